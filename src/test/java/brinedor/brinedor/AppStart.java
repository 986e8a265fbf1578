package brinedor.brinedor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sharechat.india.R;

/**
 * The start: the host's part of a phone. It starts the server stand-in, creates the launcher
 * activity that the manifest names, prints each card's label and saves the screen as
 * target/home.png. Not part of the plain test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1300dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.server();
        Activity home = Host.launch();
        ViewGroup cards = (ViewGroup) home.findViewById(R.id.cv1).getParent();
        Host.waitFor("the icons", () -> ((ImageView) home.findViewById(R.id.icon17)).getDrawable() != null);
        System.out.println(home.getTitle() + ": " + cards.getChildCount() + " cards");
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) ((CardView) cards.getChildAt(i)).getChildAt(0);
            System.out.println("  " + ((TextView) card.getChildAt(1)).getText());
        }
        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/home.png");
    }
}
