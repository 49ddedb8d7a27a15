/*
 * Drives the paired-devices screen: one observable Visibilty toggles the progress bar, and an
 * included headline binding gets its text on a full refresh. Changes set bits in mDirtyFlags;
 * executeBindings consumes them, applies the bar's visibility, then runs the headline binding's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * headline binding so the pair acts as one.
 */
package de.rentanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;
import de.rentanor.R;

/**
 * Bound to Visibility: the progress bar shows while Visibility.visible is true. The root holds the
 * "paired devices" headline row.
 */
public class FragmentBluetoothdevicesBindingImpl extends FragmentBluetoothdevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root (0) includes the headline in slot 3, slot 1 is the progress bar and
        // slot 2 the list found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The headline is inflated from R.layout.xy_singlerow_headline under slot 0, and its
        // binding object is stored in slot 3 of the array.
        sIncludes.setIncludes(0, 
            new String[] {"xy_singlerow_headline"},
            new int[] {3},
            new int[] {de.rentanor.R.layout.xy_singlerow_headline});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView01;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentBluetoothdevicesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothdevicesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0 is Visibility.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[3];
        // Registers the headline binding as a child of this one; executeBindingsOn later drives it
        // from here.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 Visibility replaced, 0x2 Visibility.visible, 0x4 everything.
                mDirtyFlags = 0x4L;
        }
        // The headline binding is invalidated too, so a full refresh also rebuilds the included
        // row.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the headline counts as well, so callers waiting on this binding also
        // wait for its child.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.Visibility is accepted; any other id returns false and changes nothing.
        if (BR.Visibility == variableId) {
            setVisibility((de.rentanor.data.Visibilty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(@Nullable de.rentanor.data.Visibilty Visibility) {
        // Slot 0 must match case 0 in onFieldChange; passing null stops observing the previous
        // object.
        updateRegistration(0, Visibility);
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Visibility);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((de.rentanor.data.Visibilty) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(de.rentanor.data.Visibilty Visibility, int fieldId) {
        // BR._all maps to the replaced bit 0x1 and BR.visible to 0x2; both lead to the same bar
        // update because the 0x7 mask covers them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and zeroed under the lock, so a change during the pass sets new bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean VisibilityisVisible = false;
        int VisibilityIsVisibleViewVISIBLEViewGONE = 0;
        de.rentanor.data.Visibilty Visibility = mVisibility;

        // 0x7 = everything | visible | Visibility replaced. A null Visibility hides the bar.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Visibility != null) {
                    // read Visibility.isVisible()
                    VisibilityisVisible = Visibility.isVisible();
                }
                // read Visibility.isVisible() ? View.VISIBLE : View.GONE
                VisibilityIsVisibleViewVISIBLEViewGONE = ((VisibilityisVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a visible change leaves flags at 0x2; 0x2 & 0x4 is 0, so the fixed headline
        // text is left alone, while 0x2 & 0x7 is non-zero and the bar is updated.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView01.setText(getRoot().getResources().getString(R.string.Paireddevices));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(VisibilityIsVisibleViewVISIBLEViewGONE);
        }
        // Runs the child's own pending bindings after this one's, so the text just set is applied
        // in the same pass.
        executeBindingsOn(mboundView01);
    }
}
