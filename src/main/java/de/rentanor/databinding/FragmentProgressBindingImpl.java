/*
 * Binds the waiting screen's two texts to a Progress_Data. The constructor takes the root, the
 * text view and the included headline binding from the mapped array, then invalidates everything.
 * setData stores the object and marks bit 0x1. executeBindings then reads the headline and text
 * once and pushes them into the include and the TextView. Nothing is observed, so the views change
 * only when a later setData or invalidateAll leads to another pass.
 */
package de.rentanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;
import de.rentanor.data.Progress_Data;

/**
 * Shows data's headline in the included headline row and its text below it. Progress_Data is not
 * observable, so the views change only when a new data is set.
 */
public class FragmentProgressBindingImpl extends FragmentProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 the text, 2 the headline included by the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Here the root itself, slot 0, hosts the include; its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"xy_singlerow_headline"},
            new int[] {2},
            new int[] {de.rentanor.R.layout.xy_singlerow_headline});
        // No view is looked up by id, so the three slots cover everything that is mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag: 0x1 data, 0x2 everything
    private long mDirtyFlags = -1L;

    public FragmentProgressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-entry array indexed by the slot numbers from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProgressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit for this binding; the bit values are chosen
                // separately for each binding.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any own bit is set or while the headline include still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((Progress_Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Progress_Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Unlike the menu setters, this bit does cause new texts in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the headline include as well.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: Progress_Data is not observed, so no field change can reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHeadline = null;
        java.lang.String dataText = null;
        // data is read once, so both getters use the same object even if setData runs during the
        // pass.
        Progress_Data data = mData;

        // A null data leaves both texts empty.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.headline
                    dataHeadline = data.getHeadline();
                    // read data.text
                    dataText = data.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The headline goes through the include's setText, while the body text uses the
            // standard TextView adapter.
            this.mboundView01.setText(dataHeadline);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataText);
        }
        // The include applies its new headline in its own pass, run here after this layout's
        // views.
        executeBindingsOn(mboundView01);
    }
}
