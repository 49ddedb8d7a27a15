/*
 * Binds the fragment_additionaltypes layout. It sets a button label, shows or hides the name field
 * and its headline from a Visibilty object, and two-way binds a device name and a WLAN flag on an
 * Additionaltypes_Data model. Setters and observed field changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and writes
 * only the views whose mask matches. Edits flow back the other way: typing in the EditText calls
 * setNameOfDevice, and a click on the CheckedTextView flips the WLAN flag. Three included layouts
 * are invalidated, polled, given the lifecycle owner and executed together with this binding.
 */
package de.rentanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;
import de.rentanor.R;

public class FragmentAdditionaltypesBindingImpl extends FragmentAdditionaltypesBinding implements de.rentanor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has eight slots: 0 is the root layout, 1 the inner layout, 2 the name
        // EditText, 3 the CheckedTextView and 4 the button. Slots 5 and 6 are the headline
        // includes inside slot 1, and slot 7 is the separator include inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"xy_singlerow_seperator"},
            new int[] {7},
            new int[] { de.rentanor.R.layout.xy_singlerow_seperator});
        sIncludes.setIncludes(1, 
            new String[] {"xy_singlerow_headline","xy_singlerow_headline"},
            new int[] {5,6},
            new int[] { de.rentanor.R.layout.xy_singlerow_headline,
                de.rentanor.R.layout.xy_singlerow_headline});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final de.rentanor.databinding.XySinglerowSeperatorBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView11;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView12;
    @NonNull
    private final android.widget.CheckedTextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameOfWidgetandroidTextAttrChanged = new InverseBindingListener() {
        // The text watcher attached in executeBindings calls this on every text change. It reads
        // the current text and pushes it into the model. If the model then notifies nameOfDevice,
        // onChangeData sets 0x10 and the same text is written back to the EditText.
        @Override
        public void onChange() {
            // Inverse of Data.NameOfDevice
            //         is Data.setNameOfDevice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameOfWidget);
            // localize variables for thread safety
            // Data != null
            boolean DataJavaLangObjectNull = false;
            // Data
            de.rentanor.data.Additionaltypes_Data Data = mData;

            DataJavaLangObjectNull = (Data) != (null);
            // When no model is set, the typed text is kept only in the EditText and is never
            // stored.
            if (DataJavaLangObjectNull) {

                Data.setNameOfDevice(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentAdditionaltypesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the eight slots listed in the static
        // block, including the binding objects for the three included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAdditionaltypesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields. Id 0 is Visibility and id 1 is Data, which
        // matches the updateRegistration calls in the setters and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // Tags used to locate the bound views during mapping are cleared once each view has been
        // captured.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.rentanor.databinding.XySinglerowSeperatorBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView3 = (android.widget.CheckedTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameOfWidget.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new de.rentanor.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings writes the fixed texts, the
        // listeners and every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask in executeBindings contains it.
                // Assigning it, rather than OR-ing, therefore still leads to all views being
                // rewritten.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated as well, so their own text and visibility are reapplied on
        // the next pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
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
        // Work still pending in any included layout counts, so this returns true even when this
        // binding's own flags are zero.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable is chosen by its BR id. An unknown id returns false so the caller can tell
        // the variable is not part of this layout. A value of the wrong type for a known id fails
        // the cast.
        if (BR.buttonName == variableId) {
            setButtonName((java.lang.String) variable);
        }
        else if (BR.Visibility == variableId) {
            setVisibility((de.rentanor.data.Visibilty) variable);
        }
        else if (BR.Data == variableId) {
            setData((de.rentanor.data.Additionaltypes_Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonName(@Nullable java.lang.String ButtonName) {
        // buttonName is a plain String and is not observed. Only bit 0x4 is set, which makes the
        // next pass rewrite the button text.
        this.mButtonName = ButtonName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonName);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable de.rentanor.data.Visibilty Visibility) {
        // Moves the observer from any earlier Visibilty to the new one, so its later changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Visibility);
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Visibility);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable de.rentanor.data.Additionaltypes_Data Data) {
        // Does the same for the model in slot 1, so notifications from the new Data reach
        // onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include is given the same owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((de.rentanor.data.Visibilty) object, fieldId);
            case 1 :
                return onChangeData((de.rentanor.data.Additionaltypes_Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(de.rentanor.data.Visibilty Visibility, int fieldId) {
        // A change of the whole object sets 0x1, and a change of only visible sets 0x8. Both bits
        // are in mask 0x49, so either way only the visibility of the two views is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(de.rentanor.data.Additionaltypes_Data Data, int fieldId) {
        // For example, a nameOfDevice change sets 0x10. That bit matches 0x72 and 0x52 but not
        // 0x62, so only the EditText text is rewritten. wlanOffWhilePlaying sets 0x20 for the
        // checkmark, and a change of the whole object sets 0x2, which is in both masks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nameOfDevice) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.wlanOffWhilePlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and asks for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonName = mButtonName;
        int VisibilityIsVisibleViewVISIBLEViewGONE = 0;
        de.rentanor.data.Visibilty Visibility = mVisibility;
        boolean VisibilityisVisible = false;
        boolean dataWlanOffWhilePlaying = false;
        java.lang.String dataNameOfDevice = null;
        de.rentanor.data.Additionaltypes_Data data = mData;

        // 0x49 combines full refresh 0x40, the visible field 0x8 and the Visibility object 0x1.
        // With a null Visibility, isVisible stays false and the views become GONE.
        if ((dirtyFlags & 0x49L) != 0) {

                if (Visibility != null) {
                    // read Visibility.isVisible()
                    VisibilityisVisible = Visibility.isVisible();
                }
            if((dirtyFlags & 0x49L) != 0) {
                if(VisibilityisVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read Visibility.isVisible() ? View.VISIBLE : View.GONE
                VisibilityIsVisibleViewVISIBLEViewGONE = ((VisibilityisVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x72 groups the model bits (object 0x2, nameOfDevice 0x10, wlan 0x20) with 0x40. The
        // inner masks then read only the getter whose field changed, and with a null model the
        // name stays null and the flag stays false.
        if ((dirtyFlags & 0x72L) != 0) {

                if ((dirtyFlags & 0x52L) != 0) {
                    if (data != null) {
                        // read Data.NameOfDevice
                        dataNameOfDevice = data.getNameOfDevice();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (data != null) {
                        // read Data.WlanOffWhilePlaying
                        dataWlanOffWhilePlaying = data.isWlanOffWhilePlaying();
                    }
                }
        }
        // Mask 0x44 means the button text is rewritten only on a full refresh or after
        // setButtonName.
        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonName);
        }
        // These writes happen only on a full refresh: the headline strings, the click listener,
        // the checkbox label and the inverse text watcher. They are set once per invalidateAll,
        // not on each variable change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView11.setText(getRoot().getResources().getString(R.string.WidgetNameEnter));
            this.mboundView12.setText(getRoot().getResources().getString(R.string.AdditionalOptions));
            this.mboundView3.setOnClickListener(mCallback5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(de.rentanor.R.string.DisableWlanWhilePlaying));
            // Only the last argument, the inverse listener, is attached, and it feeds every edit
            // back to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameOfWidget, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameOfWidgetandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Only the first headline and the name field follow Visibility. The second headline,
            // the checkbox and the button are not touched here.
            this.mboundView11.getRoot().setVisibility(VisibilityIsVisibleViewVISIBLEViewGONE);
            this.nameOfWidget.setVisibility(VisibilityIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Mask 0x62 combines the wlan bit, the model object bit and full refresh.
            this.mboundView3.setChecked(dataWlanOffWhilePlaying);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal.
            // That stops a value pushed back through the inverse listener from being reapplied to
            // the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameOfWidget, dataNameOfDevice);
        }
        // The includes run after this binding's own writes, so the headline text set above takes
        // effect in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        de.rentanor.data.Additionaltypes_Data data = mData;

        // mCallback5 calls this with sourceId 1 on each CheckedTextView click. It is the only
        // callback, so sourceId is not checked. If the model notifies wlanOffWhilePlaying after
        // the flip, bit 0x20 updates the checkmark.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.setWlanOffWhilePlaying(!(data.isWlanOffWhilePlaying()));
        }
    }
}
