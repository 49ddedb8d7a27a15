/*
 * Keeps the row's ImageView and TextView in step with the drawable and text through a mask of
 * dirty bits. Each setter stores its value, sets its bit under the object's lock and requests a
 * rebind. executeBindings later takes and clears the whole mask in one locked step, then writes
 * only the changed values into the views. Construction maps the three views and calls
 * invalidateAll, so the first pass writes both views even if neither value was ever set.
 */
package de.rentanor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;

/**
 * Bound to two variables: the drawable shown in the ImageView (slot 1) and the text shown in the
 * TextView (slot 2). Slot 0 is the root LinearLayout.
 */
public class XySinglerowPicturetextBindingImpl extends XySinglerowPicturetextBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public XySinglerowPicturetextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3 views, indices 0 to 2, which the private
        // constructor unpacks; the two null tables mean nothing is included and no view is looked
        // up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XySinglerowPicturetextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: neither variable is an observable object, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to find the view while mapping; clearing it leaves the view's tag to
        // other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which lies in both masks used by executeBindings (0x5 and 0x6), so the
        // first pass writes image and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 drawable, 0x2 text, 0x4 everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x4 left by the constructor, so a new binding
            // reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id changes nothing and returns false; a value of the wrong type for a known id
        // fails the unchecked cast with ClassCastException.
        if (BR.drawable == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        // Value first, then the bit, then notify and rebind: whichever pass runs next sees both
        // the new value and its bit.
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property-change callbacks about BR.drawable; requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.drawable);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Reading and zeroing under one lock means a setter racing with this pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable drawable = mDrawable;
        java.lang.String text = mText;

        // Example: after only setDrawable the mask is 0x1; 0x1 & 0x5 is nonzero, so the image is
        // set, while 0x1 & 0x6 is 0, so the text view is untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, drawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null text is handed to the adapter as well.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
}
