/*
 * Stand-in for the Carbon UI library's DropDownComponent, which is not served here: the data of one row, with
 * just the getters that its binding in carbon.databinding reads.
 */
package carbon.component;

import android.graphics.drawable.Drawable;
import java.io.Serializable;

public interface DropDownComponent {

    String getLabelText();

    Serializable getValue();

    Drawable getIcon();
}
