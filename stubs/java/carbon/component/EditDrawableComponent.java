/*
 * Stand-in for the Carbon UI library's EditDrawableComponent, which is not served here: the data of one row, with
 * just the getters that its binding in carbon.databinding reads.
 */
package carbon.component;

import android.graphics.drawable.Drawable;

public interface EditDrawableComponent {

    String getText();

    String getHint();

    Drawable getIcon();
}
