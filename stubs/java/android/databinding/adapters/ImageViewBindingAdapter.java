/*
 * Stand-in for the data-binding runtime's ImageViewBindingAdapter, which is not served here: only
 * the setImageDrawable that the Carbon row bindings call.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
