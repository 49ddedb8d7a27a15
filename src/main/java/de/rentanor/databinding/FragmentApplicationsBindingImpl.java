/*
 * Keeps the applications screen in step with two observable Visibilty objects and the fragment.
 * Setters and field-change callbacks only OR bits into mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose mask matches. A button click goes through mCallback1 into _internalCallbackOnClick, which
 * reads mFragment at that moment. The constructor wires all views and the callback before
 * invalidateAll, because that first full pass is what attaches the listener.
 */
package de.rentanor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;

/**
 * Bound to Visibility (progress bar shown and list hidden while loading), VisibilityButton (the
 * "all apps" button) and the fragment, whose getAllApps the button calls.
 */
public class FragmentApplicationsBindingImpl extends FragmentApplicationsBinding implements de.rentanor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root LinearLayout (0), the progress bar (1), the list (2) and the
        // button (3).
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a four-element array indexed by binding slot, which the
     * private constructor then casts to the view types.
     */
    public FragmentApplicationsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentApplicationsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is Visibility and index 1 is VisibilityButton.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.ListView) bindings[2]
            );
        // Clearing the tags that mapBindings used to find the views frees them; setRootTag ties
        // the root to this binding instead.
        this.button.setTag(null);
        this.listview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.rentanor.generated.callback.OnClickListener(this, 1);
        // Sets the everything bit and schedules the first executeBindings, the only kind of pass
        // that attaches mCallback1 to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 Visibility replaced, 0x2 VisibilityButton replaced, 0x4
                // fragment, 0x8 Visibility.visible, 0x10 VisibilityButton.visible, 0x20
                // everything.
                mDirtyFlags = 0x20L;
        }
        // requestRebind runs outside the lock; only the flag write is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a fragment-only 0x4 that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare; a value of the wrong type for a known
     * id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.Visibility == variableId) {
            setVisibility((de.rentanor.data.Visibilty) variable);
        }
        else if (BR.visibilityButton == variableId) {
            setVisibilityButton((de.rentanor.data.Visibilty) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((de.rentanor.fragment.sub.Fragment_Applications) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(@Nullable de.rentanor.data.Visibilty Visibility) {
        // Moves the observer from the previous Visibility to the new one in local slot 0, so later
        // visible changes arrive through onFieldChange case 0; null stops observing.
        updateRegistration(0, Visibility);
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding about the new value;
        // requestRebind then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.Visibility);
        super.requestRebind();
    }
    @Override
    public void setVisibilityButton(@Nullable de.rentanor.data.Visibilty VisibilityButton) {
        // Slot 1 here must match case 1 in onFieldChange, or VisibilityButton changes would be
        // routed to the wrong handler.
        updateRegistration(1, VisibilityButton);
        this.mVisibilityButton = VisibilityButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visibilityButton);
        super.requestRebind();
    }
    /**
     * Only bit 0x4 is raised, and no view mask contains it: the click callback reads mFragment at
     * click time.
     */
    @Override
    public void setFragment(@Nullable de.rentanor.fragment.sub.Fragment_Applications Fragment) {
        // No updateRegistration here: the fragment is not observed, so its own changes never mark
        // the binding dirty.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning false tells the base
        // class nothing relevant changed.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((de.rentanor.data.Visibilty) object, fieldId);
            case 1 :
                return onChangeVisibilityButton((de.rentanor.data.Visibilty) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(de.rentanor.data.Visibilty Visibility, int fieldId) {
        // BR._all means any property may have changed, so it is treated like replacing the object
        // (0x1); of the single properties, only BR.visible is tracked and others are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    // A visible change sets only 0x8, which the 0x29 mask still catches, so the
                    // views update without treating the object as replaced.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityButton(de.rentanor.data.Visibilty VisibilityButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change landing during this pass
        // sets fresh bits and is handled in the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same objects even
        // if a setter runs meanwhile.
        de.rentanor.data.Visibilty Visibility = mVisibility;
        boolean VisibilityisVisible = false;
        int VisibilityIsVisibleViewVISIBLEViewGONE = 0;
        int VisibilityIsVisibleViewGONEViewVISIBLE = 0;
        de.rentanor.data.Visibilty VisibilityButton = mVisibilityButton;
        boolean VisibilityButtonisVisible = false;
        int VisibilityButtonIsVisibleViewVISIBLEViewGONE = 0;

        // 0x29 = everything | visible | Visibility replaced. A null Visibility counts as not
        // loading: the progress bar is GONE and the list shows.
        if ((dirtyFlags & 0x29L) != 0) {

                if (Visibility != null) {
                    // read Visibility.isVisible()
                    VisibilityisVisible = Visibility.isVisible();
                }
                // The two values are opposites: with isVisible() true the progress bar gets
                // VISIBLE and the list GONE; with false or a null object, the reverse.
                VisibilityIsVisibleViewVISIBLEViewGONE = ((VisibilityisVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                VisibilityIsVisibleViewGONEViewVISIBLE = ((VisibilityisVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x32 = everything | visible | VisibilityButton replaced. A null VisibilityButton hides
        // the button.
        if ((dirtyFlags & 0x32L) != 0) {

                if (VisibilityButton != null) {
                    // read VisibilityButton.isVisible()
                    VisibilityButtonisVisible = VisibilityButton.isVisible();
                }
                VisibilityButtonIsVisibleViewVISIBLEViewGONE = ((VisibilityButtonisVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after invalidateAll the flags are 0x20, which matches 0x32, 0x20 and 0x29, so
        // every view is set; a later VisibilityButton visible change sets only 0x10 and updates
        // the button alone.
        if ((dirtyFlags & 0x32L) != 0) {

            this.button.setVisibility(VisibilityButtonIsVisibleViewVISIBLEViewGONE);
        }
        // The click listener is set only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        // The list and the progress bar share one mask, so after any pass that touches one, the
        // other holds the opposite state.
        if ((dirtyFlags & 0x29L) != 0) {

            this.listview.setVisibility(VisibilityIsVisibleViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(VisibilityIsVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        de.rentanor.fragment.sub.Fragment_Applications fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // sourceId is not checked, because mCallback1 (id 1) is the only listener routed here.
        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before setFragment, or after the fragment was set to null, does nothing.
        if (fragmentJavaLangObjectNull) {

            fragment.getAllApps();
        }
    }
}
