/*
 * Binds a CheckableComponent's label text and checked state onto a check box and a text view
 * inside a relative layout; a text marker is only looked up. setVariable stores the component,
 * sets dirty bit 0 and requests a rebind. executeBindings runs later: it takes and clears the
 * flags under the lock, reads both properties and writes them together. The constructor ends with
 * invalidateAll, so the first pass writes the views even before any component is set.
 */
package carbon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import carbon.widget.CheckBox;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import sharechat.india.R;

public final class CheckBoxTextBinding extends ViewDataBinding {
    public final CheckBox checkBox;

    public final TextView textView;

    public final TextMarker marker;

    private final RelativeLayout layout;

    // variables
    private carbon.component.CheckableComponent component;

    // values
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the marker is found by id, at slot 3; the check box (slot 1) and text view (slot 2)
        // are found through their binding tags because they receive values.
        viewsWithIds.put(R.id.carbon_marker, 3);
    }

    // bit 0: variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public CheckBoxTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root layout, 1 check box, 2 text view, 3 marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.marker = (TextMarker) bindings[3];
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
            // A variable of another type throws ClassCastException here, before any flag is set.
            this.component = (carbon.component.CheckableComponent) variable;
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
            mDirtyFlags = 0;
        }
        String labelText = null;
        // These are the defaults used when the component is null: the box is unchecked and the
        // text is null.
        boolean checked = false;
        carbon.component.CheckableComponent component = this.component;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters are read only inside a pass, so a later change to the component's
                // own properties shows up only after invalidateAll or a new setVariable.
                if (component != null) {
                    // read component.labelText
                    labelText = component.getLabelText();
                    // read component.checked
                    checked = component.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a component with label "Wi-Fi" and checked true ticks the box and shows
            // "Wi-Fi"; setting null afterwards unticks it and clears the text.
            this.checkBox.setChecked(checked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a property change on the component never triggers a rebind by
        // itself.
        return false;
    }
}
