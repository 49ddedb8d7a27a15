/*
 * Keeps the main screen's views in step with a Main_Data object and sends the screen's clicks and
 * seek bar moves back to it or to a Fragment_main. setData subscribes to the data object, and
 * onFieldChange turns each property change into one bit in mDirtyFlags before asking for a rebind.
 * executeBindings then takes those bits and reads only the changed properties. It updates only the
 * views tied to those properties, then runs the six included headline and separator bindings.
 * Click and progress listeners carry a source id, which the two _internalCallback methods use to
 * pick the Main_Data setter or Fragment_main method to call.
 */
package de.rentanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.rentanor.BR;
import de.rentanor.R;
import de.rentanor.fragment.Fragment_main;

/**
 * Acts as its own click and progress listener, so each callback object built in the constructor
 * reports back here with a fixed source id instead of holding its own logic.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements de.rentanor.generated.callback.OnClickListener.Listener, de.rentanor.generated.callback.OnProgressChanged.Listener {

    /**
     * Maps each of the 25 binding slots to the include tags found in the layout, so mapBindings
     * can put the included sub-bindings at slots 18 to 23 of the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 25 matches the slot count passed to mapBindings in the public constructor;
        // both must grow together if the layout gains bound views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(25);
        // The two separator includes inside the view at slot 1 land in slots 19 and 22; the
        // constructor reads them back from those exact indexes as mboundView1 and mboundView14.
        sIncludes.setIncludes(1, 
            new String[] {"xy_singlerow_seperator", "xy_singlerow_seperator"},
            new int[] {19, 22},
            new int[] {de.rentanor.R.layout.xy_singlerow_seperator,
                de.rentanor.R.layout.xy_singlerow_seperator});
        sIncludes.setIncludes(2, 
            new String[] {"xy_singlerow_headline"},
            new int[] {18},
            new int[] {de.rentanor.R.layout.xy_singlerow_headline});
        sIncludes.setIncludes(7, 
            new String[] {"xy_singlerow_headline", "xy_singlerow_headline"},
            new int[] {20, 21},
            new int[] {de.rentanor.R.layout.xy_singlerow_headline,
                de.rentanor.R.layout.xy_singlerow_headline});
        sIncludes.setIncludes(14, 
            new String[] {"xy_singlerow_headline"},
            new int[] {23},
            new int[] {de.rentanor.R.layout.xy_singlerow_headline});
        // Views that have an id but no bindings go in this table, so mapBindings can put the
        // container_main FrameLayout at slot 24 for the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_main, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.SeekBar mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView141;
    @NonNull
    private final android.widget.Switch mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.SeekBar mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.CheckedTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.Switch mboundView8;
    @NonNull
    private final android.widget.CheckedTextView mboundView9;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView21;
    @Nullable
    private final de.rentanor.databinding.XySinglerowSeperatorBinding mboundView1;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView71;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView72;
    @Nullable
    private final de.rentanor.databinding.XySinglerowSeperatorBinding mboundView14;
    @Nullable
    private final de.rentanor.databinding.XySinglerowHeadlineBinding mboundView142;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback23;
    @Nullable
    private final android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * One bit per thing that can change: 0x1 is the data object itself, 0x2 is actions, 0x4 to
     * 0x800 are single Main_Data properties, and 0x1000 means everything. Starts as all ones until
     * the constructor's invalidateAll sets it to 0x1000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Scans the inflated root once into a 25-slot array, then hands the array to the private
     * constructor, which picks the views out by index.
     */
    public FragmentMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches; setData uses slot 0 for
        // Main_Data. The slot 1, 0 and 24 views become the superclass fields Content, adLayout and
        // the FrameLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[24]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again
        // once binding has located it.
        this.Content.setTag(null);
        this.adLayout.setTag(null);
        // Included layouts come back as their own binding objects. setContainedBinding links each
        // one to this binding as its parent, which is why every lifecycle and invalidation call
        // below is repeated for all six children.
        this.mboundView1 = (de.rentanor.databinding.XySinglerowSeperatorBinding) bindings[19];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.SeekBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (de.rentanor.databinding.XySinglerowSeperatorBinding) bindings[22];
        setContainedBinding(this.mboundView14);
        this.mboundView141 = (android.widget.LinearLayout) bindings[14];
        this.mboundView141.setTag(null);
        this.mboundView142 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[23];
        setContainedBinding(this.mboundView142);
        this.mboundView15 = (android.widget.Switch) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.SeekBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[18];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[20];
        setContainedBinding(this.mboundView71);
        this.mboundView72 = (de.rentanor.databinding.XySinglerowHeadlineBinding) bindings[21];
        setContainedBinding(this.mboundView72);
        this.mboundView8 = (android.widget.Switch) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckedTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Sets the root view's tag to point at this binding, so the binding can be looked up from
        // the root view later.
        setRootTag(root);
        // listeners
        mCallback15 = new de.rentanor.generated.callback.OnClickListener(this, 1);
        // Progress listeners use ids 5 and 9 and click listeners use 1 to 4 and 6 to 8. The
        // numbers must match the case labels in the two _internalCallback methods, or an event
        // reaches no handler.
        mCallback23 = new de.rentanor.generated.callback.OnProgressChanged(this, 9);
        mCallback19 = new de.rentanor.generated.callback.OnProgressChanged(this, 5);
        mCallback16 = new de.rentanor.generated.callback.OnClickListener(this, 2);
        mCallback17 = new de.rentanor.generated.callback.OnClickListener(this, 3);
        mCallback21 = new de.rentanor.generated.callback.OnClickListener(this, 7);
        mCallback20 = new de.rentanor.generated.callback.OnClickListener(this, 6);
        mCallback22 = new de.rentanor.generated.callback.OnClickListener(this, 8);
        mCallback18 = new de.rentanor.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings fills every view and attaches every
        // listener; listeners are only attached under the 0x1000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets 0x1000 only. Every view-update mask in executeBindings includes 0x1000, so this one
        // bit is enough to refresh all views.
        synchronized(this) {
                mDirtyFlags = 4096L;
        }
        // The children keep their own dirty state, so each must be invalidated on its own or their
        // headline texts would not be redrawn.
        mboundView21.invalidateAll();
        mboundView1.invalidateAll();
        mboundView71.invalidateAll();
        mboundView72.invalidateAll();
        mboundView14.invalidateAll();
        mboundView142.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView142.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((de.rentanor.data.Main_Data) variable);
        }
        else if (BR.actions == variableId) {
            setActions((Fragment_main) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable de.rentanor.data.Main_Data Data) {
        // Subscribes to Data in observable slot 0 and drops any earlier object from that slot.
        // Later property changes on Data therefore come back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every data mask in executeBindings, so a new data object, or null,
            // rereads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable Fragment_main Actions) {
        // No view is drawn from actions: bit 0x2 is left out of the 0x1ffd mask in
        // executeBindings. The click handler reads mActions at click time instead, so a new value
        // takes effect on the next click without redrawing anything.
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView71.setLifecycleOwner(lifecycleOwner);
        this.mboundView72.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
        this.mboundView142.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other slot id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((de.rentanor.data.Main_Data) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a Main_Data property id into its dirty bit and returns true so a rebind follows. For
     * example, a name change sets 0x10, which in executeBindings matches only the 0x1011 group, so
     * only the name text is updated.
     */
    private boolean onChangeData(de.rentanor.data.Main_Data Data, int fieldId) {
        // BR._all means the object reported that all of its properties changed, so it is treated
        // like a new data object (bit 0x1).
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
        else if (fieldId == BR.picture) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.startMusicInApp) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.startAfterConnectedEveryBluetooth) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.deactiveAfterdisconnected) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.volumeBT) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.maxLevel) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.startAfterConnectedHead) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.volumeHead) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so any change that arrives while views
        // are being set adds its bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at a default (0, false or null); when data is null these defaults are
        // what the views receive.
        int checkedTextViewAndroidColorMboundView6JavaLangObjectNullColorPrimaryDarkColorPrimaryDarkBackround = 0;
        boolean dataStartAfterConnectedHead = false;
        boolean dataStartAfterConnectedEveryBluetooth = false;
        int dataVolumeHead = 0;
        int dataGetVolumeBTInt0 = 0;
        int dataMaxLevel = 0;
        java.lang.String dataName = null;
        int dataGetVolumeBTInt0Int0ColorPrimaryDarkBackroundColorAccent = 0;
        int checkedTextViewAndroidColorMboundView9ColorPrimaryDarkColorPrimaryDarkBackround = 0;
        int dataGetVolumeHeadInt0Int0ColorPrimaryDarkBackroundColorAccent = 0;
        boolean dataDeactiveAfterdisconnected = false;
        boolean dataStartMusicInApp = false;
        boolean headChecked = false;
        boolean deactiveCB = false;
        // mData and mActions are copied once, so the whole pass works on one object even if a
        // setter runs on another thread.
        de.rentanor.data.Main_Data data = mData;
        int headVisibility = 0;
        Fragment_main actions = mActions;
        boolean volumeBTZero = false;
        android.graphics.drawable.Drawable dataRahmen = null;
        android.graphics.drawable.Drawable dataPicture = null;
        boolean volumeHeadZero = false;

        // 0x1ffd is every bit that reads Main_Data (0x1, 0x4 to 0x800, 0x1000). It leaves out only
        // 0x2, so a pass that follows setActions alone reads no data.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Each group mask is 0x1000 plus 0x1 plus one property bit. For example, dirty 0x4
            // matches 0x1005 here but misses 0x1041 and the rest, so only getRahmen is called.
            if ((dirtyFlags & 0x1005L) != 0) {

                    if (data != null) {
                        // read data.rahmen
                        dataRahmen = data.getRahmen();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (data != null) {
                        // read data.startAfterConnectedEveryBluetooth
                        dataStartAfterConnectedEveryBluetooth = data.isStartAfterConnectedEveryBluetooth();
                    }
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                    if (data != null) {
                        // read data.picture
                        dataPicture = data.getPicture();
                    }
            }
        // The headphone option drives three views: the switch's checked state, and whether the
        // volume text and seek bar are shown. INVISIBLE hides them but keeps their space in the
        // layout.
        if ((dirtyFlags & 0x1401L) != 0) {

                if (data != null) {
                    // read data.startAfterConnectedHead
                    dataStartAfterConnectedHead = data.isStartAfterConnectedHead();
                }
            if((dirtyFlags & 0x1401L) != 0) {
                if(dataStartAfterConnectedHead) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                headChecked = dataStartAfterConnectedHead;
                headVisibility = ((dataStartAfterConnectedHead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // A headset volume of 0 colours the text colorPrimaryDarkBackround, and any other value
        // colours it colorAccent. With data null the volume stays 0, so the text takes the first
        // colour.
        if ((dirtyFlags & 0x1101L) != 0) {

                if (data != null) {
                    // read data.getVolumeBT()
                    dataGetVolumeBTInt0 = data.getVolumeBT();
                }


                // read data.getVolumeBT() == 0
                volumeBTZero = (dataGetVolumeBTInt0) == (0);
            if((dirtyFlags & 0x1101L) != 0) {
                if(volumeBTZero) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read (data.getVolumeBT() == 0) ? @color/colorPrimaryDarkBackround : @color/colorAccent
                dataGetVolumeBTInt0Int0ColorPrimaryDarkBackroundColorAccent = ((volumeBTZero) ? (getColorFromResource(mboundView10, R.color.colorPrimaryDarkBackround)) : (getColorFromResource(mboundView10, R.color.colorAccent)));
        }
        // The same maximum level is used later as the maximum of both seek bars, so the two volume
        // scales stay the same length.
        if ((dirtyFlags & 0x1201L) != 0) {

                if (data != null) {
                    // read data.maxLevel
                    dataMaxLevel = data.getMaxLevel();
                }
        }
        // The in-app music check box shows its state both as checked and as text colour:
        // colorPrimaryDark when on, colorPrimaryDarkBackround when off.
        if ((dirtyFlags & 0x1021L) != 0) {

                if (data != null) {
                    // read data.startMusicInApp
                    dataStartMusicInApp = data.isStartMusicInApp();
                }
            if((dirtyFlags & 0x1021L) != 0) {
                if(dataStartMusicInApp) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read (data.startMusicInApp) ? @color/colorPrimaryDark : @color/colorPrimaryDarkBackround
                checkedTextViewAndroidColorMboundView6JavaLangObjectNullColorPrimaryDarkColorPrimaryDarkBackround = ((dataStartMusicInApp) ? (getColorFromResource(mboundView6, R.color.colorPrimaryDark)) : (getColorFromResource(mboundView6, R.color.colorPrimaryDarkBackround)));
        }
        // The same zero test as for Bluetooth volume, applied to the headphone volume text view.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (data != null) {
                    // read data.volumeHead
                    dataVolumeHead = data.getVolumeHead();
                }


                // read (data.volumeHead) == 0
                volumeHeadZero = (dataVolumeHead) == (0);
            if((dirtyFlags & 0x1801L) != 0) {
                if(volumeHeadZero) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read (data.volumeHead == 0) ? @color/colorPrimaryDarkBackround : @color/colorAccent
                dataGetVolumeHeadInt0Int0ColorPrimaryDarkBackroundColorAccent = ((volumeHeadZero) ? (getColorFromResource(mboundView16, R.color.colorPrimaryDarkBackround)) : (getColorFromResource(mboundView16, R.color.colorAccent)));
        }
        // The disconnect-deactivation check box follows the same checked and colour pattern as the
        // in-app music check box.
        if ((dirtyFlags & 0x1081L) != 0) {

                if (data != null) {
                    // read data.deactiveAfterdisconnected
                    dataDeactiveAfterdisconnected = data.isDeactiveAfterdisconnected();
                }
            if((dirtyFlags & 0x1081L) != 0) {
                if(dataDeactiveAfterdisconnected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                deactiveCB = dataDeactiveAfterdisconnected;


                // read data.deactiveAfterdisconnected ? @color/colorPrimaryDark : @color/colorPrimaryDarkBackround
                checkedTextViewAndroidColorMboundView9ColorPrimaryDarkColorPrimaryDarkBackround = ((dataDeactiveAfterdisconnected) ? (getColorFromResource(mboundView9, R.color.colorPrimaryDark)) : (getColorFromResource(mboundView9, R.color.colorPrimaryDarkBackround)));
        }
        // The name text view is updated only when the name bit is set, or when data or everything
        // is dirty.
        if ((dirtyFlags & 0x1011L) != 0) {

                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        }
        // Progress is set after the colour and before the maximum. If the maximum was changed in
        // the same pass, the view clamps progress against the maximum it had at that point.
        if ((dirtyFlags & 0x1101L) != 0) {

            this.mboundView10.setTextColor(dataGetVolumeBTInt0Int0ColorPrimaryDarkBackroundColorAccent);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView11, dataGetVolumeBTInt0);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.mboundView11.setMax(dataMaxLevel);
            this.mboundView17.setMax(dataMaxLevel);
        }
        // Listeners and fixed texts only change when everything is dirty. This happens in the
        // constructor and after a call to invalidateAll, so they are not reset on each data
        // change.
        if ((dirtyFlags & 0x1000L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView11, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, mCallback19
                    , (android.databinding.InverseBindingListener)null);
            this.mboundView12.setOnClickListener(mCallback20);
            this.mboundView13.setOnClickListener(mCallback21);
            // The included headline bindings get their text from string resources here; each child
            // then shows it when executeBindingsOn runs it below.
            this.mboundView142.setText(getRoot().getResources().getString(R.string.headphone));
            this.mboundView15.setOnClickListener(mCallback22);
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView17, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, mCallback23
                    , (android.databinding.InverseBindingListener)null);
            this.mboundView21.setText(getRoot().getResources().getString(R.string.app));
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView71.setText(getRoot().getResources().getString(R.string.Bluetooth));
            this.mboundView72.setText(getRoot().getResources().getString(R.string.ConnectBTWith));
            this.mboundView8.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback18);
        }
        // The headphone switch, the headphone volume text and the headphone seek bar all follow
        // one flag, so they change together.
        if ((dirtyFlags & 0x1401L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, headChecked);
            this.mboundView16.setVisibility(headVisibility);
            this.mboundView17.setVisibility(headVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView16.setTextColor(dataGetVolumeHeadInt0Int0ColorPrimaryDarkBackroundColorAccent);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView17, dataVolumeHead);
        }
        // A null drawable from a missing data object is passed through as is, so it goes to the
        // background adapter unchanged.
        if ((dirtyFlags & 0x1005L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, dataRahmen);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, dataPicture);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            this.mboundView6.setChecked(dataStartMusicInApp);
            this.mboundView6.setTextColor(checkedTextViewAndroidColorMboundView6JavaLangObjectNullColorPrimaryDarkColorPrimaryDarkBackround);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, dataStartAfterConnectedEveryBluetooth);
        }
        // deactiveCB is the same value as dataDeactiveAfterdisconnected, kept in a separate local.
        if ((dirtyFlags & 0x1081L) != 0) {

            this.mboundView9.setChecked(deactiveCB);
            this.mboundView9.setTextColor(checkedTextViewAndroidColorMboundView9ColorPrimaryDarkColorPrimaryDarkBackround);
        }
        // Children run last, so texts set on them above in this pass are drawn in the same frame.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView72);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView142);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety

        switch(sourceId) {
            // Id 9 is the headphone seek bar (mboundView17); a null data object makes the move a
            // no-op.
            case 9: {
                // data
                de.rentanor.data.Main_Data data = mData;

                boolean dataNotNull = false;

                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    data.setVolumeHead(callbackArg_1);
                }
                break;
            }
            // Id 5 is the Bluetooth seek bar (mboundView11), whose progress goes to setVolumeBT.
            case 5: {
                // data
                de.rentanor.data.Main_Data data = mData;

                boolean dataNotNull = false;

                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    data.setVolumeBT(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        de.rentanor.data.Main_Data data = mData;
        // !data.isStartMusicInApp()
        boolean dataStartMusicInApp = false;
        // data != null
        boolean dataNotNull = false;
        // actions != null
        boolean actionsNotNull = false;
        // !data.isStartAfterConnectedEveryBluetooth()
        boolean dataStartAfterConnectedEveryBluetooth = false;
        // actions
        Fragment_main actions = mActions;
        // !data.isStartAfterConnectedHead()
        boolean dataStartAfterConnectedHead = false;
        // !data.isDeactiveAfterdisconnected()
        boolean dataDeactiveAfterdisconnected = false;

        switch(sourceId) {
            // Id 1 is the click on the framed container mboundView3.
            case 1: {
                // actions != null
                actionsNotNull = (actions) != (null);
                if (actionsNotNull) {
                    actions.getApplication();
                }
                break;
            }
            // Id 2 is the in-app music check box. For example, true becomes false through
            // setStartMusicInApp, and the check box is redrawn through bit 0x20 only if Main_Data
            // then reports the change.
            case 2: {
                // data != null
                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    // read !data.isStartMusicInApp()
                    dataStartMusicInApp = !data.isStartMusicInApp();
                    data.setStartMusicInApp(dataStartMusicInApp);
                }
                break;
            }
            // Id 3 is the switch for starting after any Bluetooth connection (mboundView8).
            case 3: {
                // data != null
                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    // read !data.isStartAfterConnectedEveryBluetooth()
                    dataStartAfterConnectedEveryBluetooth = !data.isStartAfterConnectedEveryBluetooth();
                    data.setStartAfterConnectedEveryBluetooth(dataStartAfterConnectedEveryBluetooth);
                }
                break;
            }
            // Ids 7 and 6 are the text views mboundView13 and mboundView12, which call callNFC and
            // callVideo on the fragment.
            case 7: {
                // actions != null
                actionsNotNull = (actions) != (null);
                if (actionsNotNull) {
                    actions.callNFC();
                }
                break;
            }
            case 6: {
                // actions != null
                actionsNotNull = (actions) != (null);
                if (actionsNotNull) {
                    actions.callVideo();
                }
                break;
            }
            // Id 8 is the headphone switch. Flipping it also decides, through bit 0x400, whether
            // the headphone volume views are shown.
            case 8: {
                // data != null
                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    // read !data.isStartAfterConnectedHead()
                    dataStartAfterConnectedHead = !data.isStartAfterConnectedHead();
                    data.setStartAfterConnectedHead(dataStartAfterConnectedHead);
                }
                break;
            }
            // Id 4 is the check box for deactivating after disconnect (mboundView9).
            case 4: {
                // data != null
                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    // read !data.isDeactiveAfterdisconnected()
                    dataDeactiveAfterdisconnected = !data.isDeactiveAfterdisconnected();
                    data.setDeactiveAfterdisconnected(dataDeactiveAfterdisconnected);
                }
                break;
            }
        }
    }
}
