/*
 * Stand-in for the Carbon UI library's RelativeLayout, which is not served here: a thin subclass of the
 * matching Android view that inflates from XML.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RelativeLayout extends android.widget.RelativeLayout {

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
