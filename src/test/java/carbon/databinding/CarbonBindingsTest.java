/*
 * Checks the data-binding classes for the carbon row layouts. Each binding is built over an
 * inflated row and given a component under variable id 1. Once the pending rebind has run, its
 * views must show that component's values. One Row object implements every component interface, so
 * it feeds all the bindings. Two bindings instead take a plain value, an int or a char, and show
 * it as text. The other tests cover refusing other ids, clearing on null and placing the hint.
 */
package carbon.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import carbon.component.CheckableComponent;
import carbon.component.DropDownComponent;
import carbon.component.EditComponent;
import carbon.component.EditDrawableComponent;
import carbon.component.ImageTextComponent;
import carbon.component.LabelComponent;
import carbon.component.SearchComponent;
import sharechat.india.R;

@RunWith(RobolectricTestRunner.class)
public class CarbonBindingsTest {

    /** One row's data, for every kind of row. */
    static final class Row implements LabelComponent, CheckableComponent, ImageTextComponent, DropDownComponent,
            EditComponent, EditDrawableComponent, SearchComponent {
        /**
         * One shared drawable, so assertSame shows that the binding put this very object into the
         * row's icon view.
         */
        static final Drawable ICON = new ColorDrawable(0xff1976d2);

        public String getLabelText() { return "label"; }
        public boolean isChecked() { return true; }
        public String getTitle() { return "title"; }
        public String getSubtitle() { return "subtitle"; }
        public String getDetail() { return "detail"; }
        /**
         * Shown by the drop-down as the text "7".
         */
        public Serializable getValue() { return 7; }
        public String getText() { return "text"; }
        /**
         * The edit and input rows show this as their label, not as the field's hint.
         */
        public String getHint() { return "hint"; }
        public Drawable getIcon() { return Row.ICON; }
    }

    static ViewGroup row(int layout) {
        // Inflated with no parent, so the returned root is the layout's own top view, which the
        // binding constructors take.
        return (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    /** An input row's binding with a Row set and bound. */
    private static EditTextInputBinding bound(ViewGroup inputRow) {
        EditTextInputBinding input = new EditTextInputBinding(null, inputRow);
        input.setVariable(1, new Row());
        // Runs the rebind now, without idling the main looper.
        input.executePendingBindings();
        return input;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The label line that an InputLayout shows above its input. */
    private static String label(ViewGroup root) {
        // An InputLayout keeps its label as child 0 of its second child.
        return text(((ViewGroup) root.getChildAt(1)).getChildAt(0));
    }

    private static Drawable icon(ViewGroup root) {
        // These rows keep their icon's ImageView as the root's first child.
        return ((ImageView) root.getChildAt(0)).getDrawable();
    }

    @Test
    public void eachBindingShowsItsComponentInItsRow() {
        Row data = new Row();
        ViewGroup markerRow = row(R.layout.marker_text);
        MarkerTextBinding marker = new MarkerTextBinding(null, markerRow);
        ViewGroup checkRow = row(R.layout.check_box_text);
        CheckBoxTextBinding check = new CheckBoxTextBinding(null, checkRow);
        CheckBoxMarkerBinding checkMarker = new CheckBoxMarkerBinding(null, row(R.layout.check_box_marker));
        RadioButtonMarkerBinding radio = new RadioButtonMarkerBinding(null, row(R.layout.radio_button_marker));
        ViewGroup drawableRow = row(R.layout.drawable_marker);
        DrawableMarkerBinding drawable = new DrawableMarkerBinding(null, drawableRow);
        ViewGroup dropRow = row(R.layout.drop_down);
        DropDownBinding drop = new DropDownBinding(null, dropRow);
        ViewGroup editRow = row(R.layout.edit_text_drawable);
        EditTextDrawableBinding edit = new EditTextDrawableBinding(null, editRow);
        ViewGroup inputRow = row(R.layout.edit_text_input);
        EditTextInputBinding input = new EditTextInputBinding(null, inputRow);
        ViewGroup searchRow = row(R.layout.search_edit_text);
        SearchEditTextBinding search = new SearchEditTextBinding(null, searchRow);

        for (android.databinding.ViewDataBinding binding : new android.databinding.ViewDataBinding[] {marker, check,
                drawable, drop, edit, input, search}) {
            // setVariable returns true when the id is one this binding knows.
            assertTrue(binding.setVariable(1, data));
        }
        // The check-box marker row takes a plain int and shows it as text.
        assertTrue(checkMarker.setVariable(1, 42));
        // The radio-button marker row takes a char.
        assertTrue(radio.setVariable(1, 'x'));
        // the rebind that each setVariable requested runs on the main looper
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("label", text(marker.textView));
        assertSame(markerRow.findViewById(R.id.carbon_marker), marker.marker);
        assertEquals("label", text(check.textView));
        assertTrue(check.checkBox.isChecked());
        // The binding stores itself as the root view's tag.
        assertSame(check, checkRow.getTag());
        assertEquals("42", text(checkMarker.textView));
        assertEquals("x", text(radio.textView));
        // The three texts are joined with spaces so one assertion covers all of them.
        assertEquals("title subtitle detail", text(drawable.titleText) + " " + text(drawable.subtitleText) + " " + text(drawable.detailText));
        assertSame(drawableRow.findViewById(R.id.carbon_marker3), drawable.thirdMarker);
        assertSame(Row.ICON, icon(drawableRow));
        assertEquals("7", text(drop.dropDown));
        assertEquals("label", label(dropRow));
        assertSame(Row.ICON, icon(dropRow));
        assertEquals("text", text(edit.editText));
        assertEquals("hint", label(editRow));
        assertEquals("text", text(input.editText));
        assertSame(Row.ICON, icon(inputRow));
        assertEquals("text", text(search.searchEditText));
        assertEquals("hint", search.searchEditText.getHint().toString());
        assertSame(Row.ICON, icon(searchRow));
    }

    @Test
    public void aVariableIdOtherThanOneIsRefused() {
        MarkerTextBinding marker = new MarkerTextBinding(null, row(R.layout.marker_text));
        // Running the first rebind leaves nothing pending, so the next check sees only what
        // setVariable(2) itself does.
        marker.executePendingBindings();
        // Any other id returns false and schedules no rebind, so the text stays empty.
        assertFalse(marker.setVariable(2, new Row()));
        assertFalse(marker.hasPendingBindings());
        assertEquals("", text(marker.textView));
    }

    @Test
    public void aNullComponentOrValueClearsTheRow() {
        ViewGroup inputRow = row(R.layout.edit_text_input);
        EditTextInputBinding input = bound(inputRow);
        // Setting null after a full bind must blank the text and label and remove the icon.
        input.setVariable(1, null);
        input.executePendingBindings();
        assertEquals("", text(input.editText));
        assertEquals("", label(inputRow));
        assertNull(icon(inputRow));

        DropDownBinding drop = new DropDownBinding(null, row(R.layout.drop_down));
        // Never given a value, the drop-down shows an empty string.
        drop.executePendingBindings();
        assertEquals("", text(drop.dropDown));
        CheckBoxMarkerBinding checkMarker = new CheckBoxMarkerBinding(null, row(R.layout.check_box_marker));
        checkMarker.setVariable(1, null);
        checkMarker.executePendingBindings();
        // A null value shows as empty text, not as "null".
        assertEquals("", text(checkMarker.textView));
    }

    @Test
    public void theHintGoesToTheInputLayoutsLabelNotToTheField() {
        ViewGroup inputRow = row(R.layout.edit_text_input);
        EditTextInputBinding input = bound(inputRow);
        assertEquals("hint", label(inputRow));
        // The input field keeps no hint of its own; the hint appears only as the InputLayout's
        // label.
        assertNull(input.editText.getHint());
    }
}
