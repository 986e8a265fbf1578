/*
 * Stand-in for the Carbon UI library's InputLayout, which is not served here: a vertical
 * LinearLayout that shows its label in a text line above the input that the XML puts in it.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {

    private final android.widget.TextView labelView;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelView = new android.widget.TextView(context);
        addView(labelView);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }
}
