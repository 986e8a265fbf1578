/*
 * Binds a SearchComponent's text, hint and icon onto a search edit text and an image view in a
 * relative layout, and captures a text marker that is never written. setVariable stores the
 * component, marks bit 0 dirty and requests a rebind. The later executeBindings snapshots and
 * clears the flags under the lock, reads the three getters and writes them. There is no input
 * layout here, so the hint goes straight onto the search field. The constructor's invalidateAll
 * ensures one pass even with no component.
 */
package carbon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.SearchEditText;
import carbon.widget.TextMarker;

import sharechat.india.R;

public final class SearchEditTextBinding extends ViewDataBinding {
    public final SearchEditText searchEditText;

    public final TextMarker marker;

    private final RelativeLayout layout;

    private final ImageView iconView;

    // variables
    private carbon.component.SearchComponent component;

    // values
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the marker is found by id, at slot 3.
        viewsWithIds.put(R.id.carbon_marker, 3);
    }

    // bit 0: variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public SearchEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 layout, 1 icon, 2 search field, 3 marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.marker = (TextMarker) bindings[3];
        this.searchEditText = (SearchEditText) bindings[2];
        this.searchEditText.setTag(null);
        this.layout = (RelativeLayout) bindings[0];
        this.layout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 folds any pending bit 0 into a full rebind, which the mask below
                // still accepts.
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
            // Throws ClassCastException if the variable is not a SearchComponent, before any flag
            // is set.
            this.component = (carbon.component.SearchComponent) variable;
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
        carbon.component.SearchComponent component = this.component;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null component, text, hint and drawable stay null, which clears the
                // field, its hint and the icon.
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

            // The hint is written before the text, and both are overwritten on every pass, so
            // typed search text is replaced by the component's text. Example: text null with hint
            // "Search" gives a cleared field that shows "Search" as its hint.
            this.searchEditText.setHint(hint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, text);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the component reach the views only through
        // setVariable or invalidateAll.
        return false;
    }

}
