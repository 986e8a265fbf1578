/*
 * Stand-in for the Carbon UI library's RadioButton, which is not served here: a thin subclass of the
 * matching Android view that inflates from XML.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RadioButton extends android.widget.RadioButton {

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
