/*
 * Binds a LabelComponent's label text onto a single text view in a relative layout; a text marker
 * is captured by id but never written. setVariable stores the component, sets dirty bit 0 and
 * requests a rebind. executeBindings runs later, takes and clears the flags under the lock, and
 * writes the label. The constructor's invalidateAll makes the first pass run whether or not a
 * component has been set.
 */
package carbon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import sharechat.india.R;

public final class MarkerTextBinding extends ViewDataBinding {
    public final TextMarker marker;

    public final TextView textView;

    private final RelativeLayout layout;

    // variables
    private carbon.component.LabelComponent component;

    // values
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The marker sits in slot 2; the layout and text view fill slots 0 and 1 from their
        // binding tags.
        viewsWithIds.put(R.id.carbon_marker, 2);
    }

    // bit 0: variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public MarkerTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 layout, 1 text view, 2 marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.marker = (TextMarker) bindings[2];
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
                // Assigns rather than ORs: the constructor's initial -1 becomes 0x2, which the
                // mask in executeBindings still catches.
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
            // A variable that is not a LabelComponent throws ClassCastException before any flag is
            // set.
            this.component = (carbon.component.LabelComponent) variable;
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
            // Clearing in the same locked block as the read keeps a concurrent setVariable from
            // being wiped; it causes its own pass.
            mDirtyFlags = 0;
        }
        carbon.component.LabelComponent component = this.component;
        String labelText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null component leaves labelText null, so the text view is cleared; a label of
                // "Title" shows "Title".
                if (component != null) {
                    // read component.labelText
                    labelText = component.getLabelText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
