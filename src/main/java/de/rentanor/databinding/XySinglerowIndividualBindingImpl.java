package de.rentanor.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;

/**
 * Bound to individualData and Visibility. The name field writes back into individualData, a click
 * on the autoplay row asks individualData to flip startPlay, and the volume bar writes its
 * progress back. The picture's click is set by the list adapter, so the binding leaves it alone.
 */
public class XySinglerowIndividualBindingImpl extends XySinglerowIndividualBinding implements de.rentanor.generated.callback.OnClickListener.Listener, de.rentanor.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root (0), name field (1), picture (2), app name (3), autoplay row (4),
        // volume bar (5), wear spinner (6). No includes.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckedTextView mboundView4;
    @NonNull
    private final android.widget.SeekBar mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the name and writes it back into individualData. While no
        // individualData is set, the typed text is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of individualData.bTName
            //         is individualData.setBTName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // individualData != null
            boolean individualDataJavaLangObjectNull = false;
            // individualData
            de.rentanor.data.Individual_Data individualData = mIndividualData;

            individualDataJavaLangObjectNull = (individualData) != (null);
            if (individualDataJavaLangObjectNull) {

                individualData.setBTName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public XySinglerowIndividualBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private XySinglerowIndividualBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is individualData and index 1 is Visibility.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[6]
            );
        this.ivPictureText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.SeekBar) bindings[5];
        this.mboundView5.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.rentanor.generated.callback.OnClickListener(this, 1);
        mCallback2 = new de.rentanor.generated.callback.OnProgressChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 individualData replaced, 0x2 Visibility replaced, 0x4 rahmen,
                // 0x8 bTName, 0x10 picture, 0x20 app_Name, 0x40 startPlay, 0x80 volume, 0x100
                // Visibility.visible, 0x200 everything.
                mDirtyFlags = 0x200L;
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
        if (BR.individualData == variableId) {
            setIndividualData((de.rentanor.data.Individual_Data) variable);
        }
        else if (BR.Visibility == variableId) {
            setVisibility((de.rentanor.data.Visibilty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndividualData(@Nullable de.rentanor.data.Individual_Data IndividualData) {
        updateRegistration(0, IndividualData);
        this.mIndividualData = IndividualData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.individualData);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable de.rentanor.data.Visibilty Visibility) {
        updateRegistration(1, Visibility);
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Visibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIndividualData((de.rentanor.data.Individual_Data) object, fieldId);
            case 1 :
                return onChangeVisibility((de.rentanor.data.Visibilty) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property of individualData to its dirty bit. wear_Number is not bound
     * here (the adapter keeps the spinner's selection), so it returns false like any unknown id.
     */
    private boolean onChangeIndividualData(de.rentanor.data.Individual_Data IndividualData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.rahmen) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.bTName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.picture) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.app_Name) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.startPlay) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.volume) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(de.rentanor.data.Visibilty Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.rentanor.data.Individual_Data individualData = mIndividualData;
        de.rentanor.data.Visibilty Visibility = mVisibility;
        android.graphics.drawable.Drawable individualDataRahmen = null;
        java.lang.String individualDataBTName = null;
        android.graphics.drawable.Drawable individualDataPicture = null;
        java.lang.String individualDataAppName = null;
        boolean individualDataStartPlay = false;
        int individualDataVolume = 0;
        int individualDataMaxLevel = 0;
        boolean VisibilityisVisible = false;
        int VisibilityIsVisibleViewVISIBLEViewGONE = 0;

        // 0x2fd = everything | individualData replaced | each of its properties. Each value is
        // read only when its own mask matches. A null individualData leaves the defaults: no
        // frame, no name, no picture, unchecked and a volume of 0.
        if ((dirtyFlags & 0x2fdL) != 0) {

            if ((dirtyFlags & 0x205L) != 0) {

                    if (individualData != null) {
                        // read individualData.rahmen
                        individualDataRahmen = individualData.getRahmen();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (individualData != null) {
                        // read individualData.bTName
                        individualDataBTName = individualData.getBTName();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (individualData != null) {
                        // read individualData.picture
                        individualDataPicture = individualData.getPicture();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (individualData != null) {
                        // read individualData.app_Name
                        individualDataAppName = individualData.getApp_Name();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (individualData != null) {
                        // read individualData.startPlay
                        individualDataStartPlay = individualData.isStartPlay();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (individualData != null) {
                        // read individualData.volume
                        individualDataVolume = individualData.getVolume();
                    }
            }
            // maxLevel is not observable; it is read again only when individualData is replaced.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (individualData != null) {
                        // read individualData.maxLevel
                        individualDataMaxLevel = individualData.getMaxLevel();
                    }
            }
        }
        // 0x302 = everything | visible | Visibility replaced. A null Visibility hides the spinner.
        if ((dirtyFlags & 0x302L) != 0) {

                if (Visibility != null) {
                    // read Visibility.isVisible()
                    VisibilityisVisible = Visibility.isVisible();
                }
                // read Visibility.isVisible() ? View.VISIBLE : View.GONE
                VisibilityIsVisibleViewVISIBLEViewGONE = ((VisibilityisVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, individualDataRahmen);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, individualDataBTName);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPictureText, individualDataPicture);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, individualDataAppName);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // A refused switch-on leaves startPlay unchanged, so the check mark stays off; only
            // the frame (rahmen) turns red.
            this.mboundView4.setChecked(individualDataStartPlay);
        }
        // The maximum is set before the progress, so a volume above the default maximum of 100
        // is not cut down.
        if ((dirtyFlags & 0x201L) != 0) {

            this.mboundView5.setMax(individualDataMaxLevel);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView5, individualDataVolume);
        }
        // One-time setup on full invalidation, after the first values are in the views: the
        // watcher that feeds name edits back, the autoplay click and the volume listener.
        if ((dirtyFlags & 0x200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback1);
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView5, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, mCallback2
                    , (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.spinner.setVisibility(VisibilityIsVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // individualData
        de.rentanor.data.Individual_Data individualData = mIndividualData;
        // individualData != null
        boolean individualDataJavaLangObjectNull = false;

        // mCallback2 (id 2) is the only progress listener. callbackArg_1 is the new progress;
        // nothing happens while individualData is null.
        individualDataJavaLangObjectNull = (individualData) != (null);
        if (individualDataJavaLangObjectNull) {

            individualData.setVolume(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // individualData
        de.rentanor.data.Individual_Data individualData = mIndividualData;
        // individualData != null
        boolean individualDataJavaLangObjectNull = false;
        // !individualData.isStartPlay()
        boolean individualDataStartPlay = false;

        // mCallback1 (id 1) is the only click listener. The new state is the negation of the
        // model's, and setStartPlay may refuse it (no app chosen).
        individualDataJavaLangObjectNull = (individualData) != (null);
        if (individualDataJavaLangObjectNull) {

            // read !individualData.isStartPlay()
            individualDataStartPlay = !individualData.isStartPlay();
            individualData.setStartPlay(individualDataStartPlay);
        }
    }
}
