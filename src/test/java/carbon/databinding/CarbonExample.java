/*
 * Binds one Carbon edit row with a default Row as variable 1, runs the bindings, and prints the
 * label text, the field text and whether the icon got a drawable.
 */
package carbon.databinding;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sharechat.india.R;

/** Example: one Carbon row with its binding; run it with the README's command. */
@RunWith(RobolectricTestRunner.class)
public class CarbonExample {

    @Test
    public void bindARow() {
        ViewGroup row = CarbonBindingsTest.row(R.layout.edit_text_input);
        EditTextInputBinding binding = new EditTextInputBinding(null, row);
        binding.setVariable(1, new CarbonBindingsTest.Row());
        // This runs executeBindings on the calling thread when the binding reports pending work,
        // so the prints below see bound values without waiting on the main looper.
        binding.executePendingBindings();
        TextView label = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        System.out.println("label: " + label.getText());
        System.out.println("field: " + binding.editText.getText());
        System.out.println("icon:  " + (((android.widget.ImageView) row.getChildAt(0)).getDrawable() != null ? "shown" : "none"));
    }
}
