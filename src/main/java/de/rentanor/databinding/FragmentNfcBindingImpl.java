/*
 * Builds the NFC menu binding from the inflated view tree and wires the four rows to click
 * callbacks. The constructor casts each slot of the mapped view array into a field, links the two
 * included rows as child bindings and calls invalidateAll, so the first executeBindings sets the
 * headline and listeners. The setters only store a variable and mark a bit. A click arrives in
 * _internalCallbackOnClick, which reads the current nfc and extAction and dispatches on the source
 * id. mDirtyFlags is shared by the setters and executeBindings and is only read or written while
 * holding the lock on this.
 */
package de.rentanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;
import de.rentanor.R;
import de.rentanor.fragment.Fragment_nfc;
import de.rentanor.handler.IExtActionHandler;

/**
 * The NFC menu: write, read and delete call the matching method of nfc (the Fragment_nfc), help
 * opens extAction's dialog titled with the NFC string. Neither variable is observable.
 */
public class FragmentNfcBindingImpl extends FragmentNfcBinding implements de.rentanor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root (adLayout), 1 the menu, 2 to 5 the rows, 6 the headline and 7 the
        // separator included by the menu, 8 container_nfc found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the menu LinearLayout, hosts both includes; names, slot numbers and layouts are
        // parallel arrays matched by index, so all three must be changed together.
        sIncludes.setIncludes(1, 
            new String[] {"xy_singlerow_headline", "xy_singlerow_seperator"},
            new int[] {6, 7},
            new int[] {de.rentanor.R.layout.xy_singlerow_headline,
                de.rentanor.R.layout.xy_singlerow_seperator});
        // Only container_nfc is found by id; it lands in slot 8, which the constructor hands to
        // the base type as containerNfc.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_nfc, 8);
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
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    // dirty flag: 0x1 nfc, 0x2 extAction, 0x4 everything
    private long mDirtyFlags = -1L;

    public FragmentNfcBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a nine-entry array indexed by the slot numbers
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNfcBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no variable is observed, which is why onFieldChange never
        // has anything to do.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears the binding tag the root carried during mapping; the same is done for every bound
        // view below.
        this.adLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[6];
        // Links the included headline binding to this one, so it becomes a child binding of this
        // layout.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (de.rentanor.databinding.XySinglerowSeperatorBinding) bindings[7];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding, so looking the binding up from the view later finds
        // this object.
        setRootTag(root);
        // listeners
        mCallback24 = new de.rentanor.generated.callback.OnClickListener(this, 1);
        mCallback25 = new de.rentanor.generated.callback.OnClickListener(this, 2);
        mCallback26 = new de.rentanor.generated.callback.OnClickListener(this, 3);
        mCallback27 = new de.rentanor.generated.callback.OnClickListener(this, 4);
        // Replaces the initial all-ones flags with just 0x4, invalidates both includes and
        // schedules the first rebind that applies the headline and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because 0x4 already covers every view this binding sets.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit or either include still waits to rebind;
     * the lock is dropped before the includes are asked.
     */
    @Override
    public boolean hasPendingBindings() {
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
        // Returns false for ids this layout does not declare, so generic callers can tell which
        // variables took effect; a known id with the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.nfc == variableId) {
            setNfc((Fragment_nfc) variable);
        }
        else if (BR.extAction == variableId) {
            setExtAction((IExtActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Read only at click time, so no view is rebound for it.
     */
    @Override
    public void setNfc(@Nullable Fragment_nfc Nfc) {
        this.mNfc = Nfc;
        synchronized(this) {
            // Bit 0x1 selects no view change in executeBindings; it only keeps hasPendingBindings
            // true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nfc);
        super.requestRebind();
    }
    @Override
    public void setExtAction(@Nullable IExtActionHandler ExtAction) {
        // Follows the same path as setNfc with bit 0x2; extAction is likewise used only when the
        // help row is clicked.
        this.mExtAction = ExtAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.extAction);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so they use the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running meanwhile leaves its bit
        // for the next pass instead of losing it. Example: after setNfc alone the flags are 0x1,
        // 0x1 & 0x4 is 0, so no view here is touched and only the includes run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and the headline text are set once, on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView11.setText(getRoot().getResources().getString(R.string.NFC));
            this.mboundView2.setOnClickListener(mCallback24);
            this.mboundView3.setOnClickListener(mCallback25);
            this.mboundView4.setOnClickListener(mCallback26);
            this.mboundView5.setOnClickListener(mCallback27);
        }
        // The includes run their own pending bindings on every pass, after this layout's views,
        // whatever the flags were.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // nfc
        Fragment_nfc nfc = mNfc;
        // extAction
        IExtActionHandler extAction = mExtAction;

        // A click does nothing while its variable is null.
        switch(sourceId) {
            case 1: {
                if (nfc != null) {
                    nfc.writeNFCTag();
                }
                break;
            }
            case 2: {
                if (nfc != null) {
                    nfc.readNFCTag();
                }
                break;
            }
            case 3: {
                if (nfc != null) {
                    nfc.deleteNFCTag();
                }
                break;
            }
            case 4: {
                if (extAction != null) {
                    // The dialog title comes from the same R.string.NFC as the headline and is
                    // looked up at click time.
                    extAction.startAlertDialog(getRoot().getResources().getString(R.string.NFC));
                }
                break;
            }
        }
    }
}
