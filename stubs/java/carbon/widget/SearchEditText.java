/*
 * Stand-in for the Carbon UI library's SearchEditText, which is not served here: a thin subclass of the
 * matching Android view that inflates from XML.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchEditText extends EditText {

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
