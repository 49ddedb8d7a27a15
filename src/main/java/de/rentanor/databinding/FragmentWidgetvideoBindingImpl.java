/*
 * Binds the widget help screen, a LinearLayout holding an included headline row and two clickable
 * text rows, to an IExtActionHandler. The constructor unpacks the four mapped views, creates two
 * click stubs with source ids 1 and 2, and calls invalidateAll, so the first executeBindings sets
 * the headline string and attaches both listeners. A later setExtAction only stores the handler
 * and marks bit 0x1, which changes no view. A click lands in _internalCallbackOnClick, which picks
 * the branch by source id. Every read and write of mDirtyFlags holds the instance lock.
 */
package de.rentanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;
import de.rentanor.R;
import de.rentanor.handler.IExtActionHandler;

/**
 * Help on creating a widget: help opens extAction's dialog titled "Create widget", website opens
 * the video page. extAction is read at click time only.
 */
public class FragmentWidgetvideoBindingImpl extends FragmentWidgetvideoBinding implements de.rentanor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 and 2 the rows, 3 the headline included by the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Only the root (index 0) has an include; the headline row fills slot 3 as its own binding
        // object rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"xy_singlerow_headline"},
            new int[] {3},
            new int[] {de.rentanor.R.layout.xy_singlerow_headline});
        // Null because no view is looked up by id alone; slots 0 to 3 are filled by tags and the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Contained binding of the headline; invalidation, pending state and lifecycle owner are
     * passed on to it.
     */
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    // dirty flag: 0x1 extAction, 0x2 everything
    private long mDirtyFlags = -1L;

    public FragmentWidgetvideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-element array by slot index, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetvideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: extAction is a plain handler, so onFieldChange never has
        // anything to mark.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[3];
        // Registers the headline as a child so the rebind cycle and executeBindingsOn reach it.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding in the root's tag so the library can find it again from the view.
        setRootTag(root);
        // listeners
        mCallback31 = new de.rentanor.generated.callback.OnClickListener(this, 1);
        mCallback32 = new de.rentanor.generated.callback.OnClickListener(this, 2);
        // Starting fully dirty makes the first executeBindings set the headline text and both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, because 0x2 already covers all work here; a pending 0x1 alone
                // changes no view.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included headline as well, so it re-applies its text on the next pass.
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
        // Still pending when only the headline has work, for example after its own setText.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.extAction is accepted; any other id leaves state unchanged and returns false.
        if (BR.extAction == variableId) {
            setExtAction((IExtActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtAction(@Nullable IExtActionHandler ExtAction) {
        this.mExtAction = ExtAction;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings does not test; the handler is used only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extAction);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
            // Copies and clears the flags under the lock, so a setter that runs after this marks a
            // fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Listeners and the headline text are set once, on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // The headline shows R.string.createWidget, the same string that case 1 passes as the
            // dialog title.
            this.mboundView01.setText(getRoot().getResources().getString(R.string.createWidget));
            this.mboundView1.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback32);
        }
        // Runs the headline's own pending bindings on every pass, whatever this binding's dirty
        // bits were.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // extAction
        IExtActionHandler extAction = mExtAction;

        // A click does nothing while extAction is null.
        switch(sourceId) {
            case 1: {
                if (extAction != null) {
                    extAction.startAlertDialog(getRoot().getResources().getString(R.string.createWidget));
                }
                break;
            }
            case 2: {
                if (extAction != null) {
                    extAction.callWebsite(getRoot().getResources().getString(R.string.URLVideo));
                }
                break;
            }
        }
    }
}
