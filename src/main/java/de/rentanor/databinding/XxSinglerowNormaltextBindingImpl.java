/*
 * Concrete binding for the plain text row. setText, or setVariable with BR.text, stores the string
 * and marks bit 0x1, while invalidateAll marks bit 0x2. executeBindings copies and clears the
 * dirty word under the instance lock, then pushes mText into the root TextView when either bit is
 * set.
 */
package de.rentanor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;

/**
 * The plain text row: its root TextView shows the text variable.
 */
public class XxSinglerowNormaltextBindingImpl extends XxSinglerowNormaltextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public XxSinglerowNormaltextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root TextView itself, with no includes or id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private XxSinglerowNormaltextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the text is a plain String, so onFieldChange has nothing to map.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 text, 0x2 everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            // A non-String under BR.text fails the cast with ClassCastException; null passes
            // through and empties the view.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a requested full rebind still happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the view gets the value current at rebind time rather
        // than at the setText call.
        java.lang.String text = mText;

        // Example: after only setText the flags are 0x1, and 0x1 & 0x3 is 1, so the text is set; a
        // pass with flags 0 skips the view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The library adapter skips the call when the view already shows an equal text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }
}
