/*
 * Binds an ImageTextComponent's icon, title, subtitle and detail onto one image view and three
 * text views in a relative layout; three text markers are captured but never written. setVariable
 * stores the component, marks bit 0 and requests a rebind. The deferred executeBindings takes and
 * clears the flags under the object lock, reads all four getters once, then writes all four views.
 * invalidateAll, called at the end of the constructor, forces that pass to run once with whatever
 * component is set, null included.
 */
package carbon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import sharechat.india.R;

public final class DrawableMarkerBinding extends ViewDataBinding {
    public final TextMarker firstMarker;

    public final TextMarker secondMarker;

    public final TextMarker thirdMarker;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView titleText;

    private final RelativeLayout layout;

    private final ImageView iconView;

    // variables
    private carbon.component.ImageTextComponent component;

    // values
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The markers are reached by id at slots 5, 6 and 7; slots 0 to 4 hold the tagged views
        // that receive data.
        viewsWithIds.put(R.id.carbon_marker, 5);
        viewsWithIds.put(R.id.carbon_marker2, 6);
        viewsWithIds.put(R.id.carbon_marker3, 7);
    }

    // bit 0: variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public DrawableMarkerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 layout, 1 icon, 2 detail, 3 subtitle, 4 title, and 5 to 7 the markers in
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.firstMarker = (TextMarker) bindings[5];
        this.secondMarker = (TextMarker) bindings[6];
        this.thirdMarker = (TextMarker) bindings[7];
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[2];
        this.detailText.setTag(null);
        this.layout = (RelativeLayout) bindings[0];
        this.layout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        // Only tagged views get their tag cleared; the markers, found by id, are left alone.
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2 rather than OR-ing, so any pending bit 0 is folded into
                // the full rebind, which reads everything anyway.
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
            this.component = (carbon.component.ImageTextComponent) variable;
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
            // Snapshotting and clearing under the lock lets a concurrent setVariable set bit 0 for
            // the next pass, instead of being wiped after this pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        carbon.component.ImageTextComponent component = this.component;
        String subtitle = null;
        Drawable drawable = null;
        String detail = null;
        String title = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null component all four locals stay null, so every text view is cleared
                // and the icon's drawable is removed.
                if (component != null) {
                    // read component.subtitle
                    subtitle = component.getSubtitle();
                    // read component.icon
                    drawable = component.getIcon();
                    // read component.detail
                    detail = component.getDetail();
                    // read component.title
                    title = component.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written on each pass even if its value did not change; for example
            // title "Inbox", subtitle null and detail "3" show "Inbox", an empty subtitle and "3".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detail);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing needs
        // rebinding.
        return false;
    }
}
