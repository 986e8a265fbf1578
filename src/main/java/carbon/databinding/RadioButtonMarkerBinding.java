/*
 * Shows the string form of one untyped value in a text view next to a radio button and a text
 * marker inside a relative layout; the radio button and marker are only captured. setVariable
 * accepts any object for id 1, marks bit 0 and requests a rebind. The deferred executeBindings
 * takes out the dirty flags under the lock before writing the text. invalidateAll at the end of
 * the constructor forces the first write, so a null value clears the text from the start.
 */
package carbon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import carbon.widget.RadioButton;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import sharechat.india.R;

public final class RadioButtonMarkerBinding extends ViewDataBinding {
    public final RadioButton radioButton;

    public final TextMarker marker;

    public final TextView textView;

    private final RelativeLayout layout;

    // variables
    private Object value;

    // values
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.carbon_radioButton, 2);
        // The radio button (slot 2) and the marker (slot 3) are found by id; the text view (slot
        // 1) and the layout (slot 0) are found by binding tags.
        viewsWithIds.put(R.id.carbon_marker, 3);
    }

    // bit 0: variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public RadioButtonMarkerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 layout, 1 text view, 2 radio button, 3 marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.radioButton = (RadioButton) bindings[2];
        this.marker = (TextMarker) bindings[3];
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.layout = (RelativeLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // No cast is made, so any object, null included, is accepted.
            this.value = variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a racing setVariable's bit 0 for a later
            // pass.
            mDirtyFlags = 0;
        }
        String valueString = null;
        Object value = this.value;

        // A null value leaves the text empty.
        if ((dirtyFlags & 0x3L) != 0) {



                // read String.valueOf(value)
                valueString = value == null ? null : String.valueOf(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: Boolean true shows "true" and 3.5 shows "3.5"; the radio button's checked
            // state never changes here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, valueString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
