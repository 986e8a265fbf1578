/*
 * Binds an EditComponent's text, hint and icon onto an edit text, its input layout and an image
 * view inside a relative layout, and captures a text marker that nothing here writes. The flow has
 * two steps. setVariable records the component, marks dirty bit 0 and calls requestRebind. The
 * deferred executeBindings sets the flags to zero under the lock before reading the getters and
 * updating the views. invalidateAll at the end of the constructor ensures one pass with the
 * initial, possibly null, component.
 */
package carbon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.InputLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;

import sharechat.india.R;

public final class EditTextInputBinding extends ViewDataBinding {
    public final EditText editText;

    public final TextMarker marker;

    private final RelativeLayout layout;

    private final ImageView iconView;

    private final InputLayout inputLayout;

    // variables
    private carbon.component.EditComponent component;

    // values
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 4 holds the marker, located by id rather than by binding tag.
        viewsWithIds.put(R.id.carbon_marker, 4);
    }

    // bit 0: variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public EditTextInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 layout, 1 icon, 2 input layout, 3 edit text, 4 marker; the casts below
        // depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.editText = (EditText) bindings[3];
        this.editText.setTag(null);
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
                // Assigning 0x2 instead of OR-ing replaces any pending bit 0; the pass still reads
                // every property, so nothing is missed.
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
            // Throws ClassCastException for a variable that is not an EditComponent.
            this.component = (carbon.component.EditComponent) variable;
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
        String text = null;
        String hint = null;
        Drawable drawable = null;
        carbon.component.EditComponent component = this.component;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read once per pass; with a null component all three views are
                // cleared.
                if (component != null) {
                    // read component.text
                    text = component.getText();
                    // read component.hint
                    hint = component.getHint();
                    // read component.icon
                    drawable = component.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: text "abc" and hint "Name" put "abc" in the field and "Name" on the layout
            // label; the field's existing contents are replaced.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, text);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
            this.inputLayout.setLabel(hint);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
