/*
 * Wires the help page's three rows to extAction through click callbacks. The constructor casts the
 * mapped view slots into fields, links the headline and separator includes, creates listeners with
 * source ids 1 to 3 and invalidates everything. The first executeBindings therefore sets the
 * headline text and attaches the listeners. setExtAction only stores the handler and marks a bit,
 * and _internalCallbackOnClick reads it when a row is tapped. mDirtyFlags is read and written only
 * while holding the lock on this.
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
 * The help page: help opens extAction's dialog titled "Help", website opens the app's website,
 * rate opens the store page. extAction is read at click time only.
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding implements de.rentanor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root (adLayout), 1 the list, 2 to 4 the rows, 5 the headline and 6 the
        // separator included by the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the list LinearLayout, hosts both includes; the three arrays are matched by
        // index and must change together.
        sIncludes.setIncludes(1, 
            new String[] {"xy_singlerow_headline", "xy_singlerow_seperator"},
            new int[] {5, 6},
            new int[] {de.rentanor.R.layout.xy_singlerow_headline,
                de.rentanor.R.layout.xy_singlerow_seperator});
        // No view is looked up by id, unlike the NFC menu's container.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView11;
    @Nullable
    private final de.rentanor.databinding.XySinglerowSeperatorBinding mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // dirty flag: 0x1 extAction, 0x2 everything
    private long mDirtyFlags = -1L;

    public FragmentVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array indexed by the slot numbers from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since extAction is not observed; slot 0 becomes the inherited
        // adLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.adLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[5];
        // Links the headline include as a child binding of this one; the separator is linked the
        // same way below.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (de.rentanor.databinding.XySinglerowSeperatorBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding, so looking the binding up from the view later returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback28 = new de.rentanor.generated.callback.OnClickListener(this, 1);
        mCallback29 = new de.rentanor.generated.callback.OnClickListener(this, 2);
        mCallback30 = new de.rentanor.generated.callback.OnClickListener(this, 3);
        // Sets the flags to 0x2, invalidates both includes and schedules the pass that applies the
        // headline and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, because the full bit already covers every view this
                // binding sets.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any own bit is set or while either include still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.extAction is accepted; any other id returns false, and a wrong type for it fails
        // at the cast.
        boolean variableSet = true;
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
            // Bit 0x1 changes no view in executeBindings; it only keeps the binding pending until
            // the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extAction);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Example: after setExtAction alone the flags
        // are 0x1, 0x1 & 0x2 is 0, so the rows keep their listeners and only the includes run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and the headline text are set once, on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // The headline reuses R.string.action_help, the same string the help click passes as
            // the dialog title.
            this.mboundView11.setText(getRoot().getResources().getString(R.string.action_help));
            this.mboundView2.setOnClickListener(mCallback28);
            this.mboundView3.setOnClickListener(mCallback29);
            this.mboundView4.setOnClickListener(mCallback30);
        }
        // Both includes run their own pending bindings on every pass, after this layout's views.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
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
                    // The title is looked up from the root's resources at click time.
                    extAction.startAlertDialog(getRoot().getResources().getString(R.string.action_help));
                }
                break;
            }
            case 2: {
                if (extAction != null) {
                    // The address comes from R.string.myWebsite and is looked up when clicked.
                    extAction.callWebsite(getRoot().getResources().getString(R.string.myWebsite));
                }
                break;
            }
            case 3: {
                if (extAction != null) {
                    // Takes no argument, unlike the other two actions.
                    extAction.callGooglePlay();
                }
                break;
            }
        }
    }
}
