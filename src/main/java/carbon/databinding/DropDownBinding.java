/*
 * Binds a DropDownComponent's label, selected value and icon onto an input layout, a drop-down and
 * an image view; a text marker is captured but left unbound. setVariable stores the component,
 * marks bit 0 and requests a rebind. executeBindings runs later: it takes and clears the dirty
 * flags under the lock, reads the three getters and turns the Serializable value into display text
 * with String.valueOf. The label goes to the input layout through setLabel, not to the drop-down
 * itself. The constructor's invalidateAll forces a first pass.
 */
package carbon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import carbon.widget.DropDown;
import carbon.widget.ImageView;
import carbon.widget.InputLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;

import java.io.Serializable;

import sharechat.india.R;

public final class DropDownBinding extends ViewDataBinding {
    public final DropDown dropDown;

    public final TextMarker marker;

    private final RelativeLayout layout;

    private final ImageView iconView;

    private final InputLayout inputLayout;

    // variables
    private carbon.component.DropDownComponent component;

    // values
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The marker is the only view found by id, at slot 4.
        viewsWithIds.put(R.id.carbon_marker, 4);
    }

    // bit 0: variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public DropDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 layout, 1 icon, 2 input layout, 3 drop-down, 4 marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.dropDown = (DropDown) bindings[3];
        this.dropDown.setTag(null);
        this.marker = (TextMarker) bindings[4];
        this.layout = (RelativeLayout) bindings[0];
        this.layout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.inputLayout = (InputLayout) bindings[2];
        this.inputLayout.setTag(null);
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
            // A variable of another type throws ClassCastException here, before any flag changes.
            this.component = (carbon.component.DropDownComponent) variable;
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
        carbon.component.DropDownComponent component = this.component;
        String displayedValue = null;
        String labelText = null;
        // Typed as Serializable, so any selected item is shown through its own toString.
        Serializable value = null;
        Drawable drawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null component or a null value leaves the drop-down empty.
                if (component != null) {
                    // read component.labelText
                    labelText = component.getLabelText();
                    // read component.value
                    value = component.getValue();
                    // read component.icon
                    drawable = component.getIcon();
                }
                // read String.valueOf(component.value)
                displayedValue = value == null ? null : String.valueOf(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drop-down is passed to the TextView adapter, so only its displayed text is
            // written here; its item list is not touched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dropDown, displayedValue);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
            // The input layout receives the label, so a null component clears it together with the
            // text and the icon.
            this.inputLayout.setLabel(labelText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
