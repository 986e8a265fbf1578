/*
 * Stand-in for the Carbon UI library's EditText, which is not served here: a thin subclass of the
 * matching Android view that inflates from XML.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
