/*
 * Bindable model for global playback settings. Its value getters read each setting from
 * SaveDataHandler on every call and copy it into the matching field, so the fields only cache the
 * last read; the value setters store the new value and notify the binding, which makes views call
 * the getters again. Several keys are built with makeVarName from a base name and a suffix, and a
 * setting's setter and getter must use the same pair. maxLevel and the frame drawable are held in
 * memory only.
 */
package de.rentanor.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;

import de.rentanor.BR;
import de.rentanor.R;
import de.rentanor.handler.SaveDataHandler;

public class Main_Data extends BaseObservable {

    Context context;
    SaveDataHandler saveDataHandler;
    private boolean startMusicInApp;
    private Drawable picture;
    private String name;
    private int volumeBT;
    private int volumeHead;
    private boolean startAfterConnectedHead;
    private boolean startAfterConnectedEveryBluetooth;
    private boolean deactiveAfterdisconnected;
    private int maxLevel;
    private Drawable rahmen;

    /**
     * maxLevel is fixed for the lifetime of this object; getMaxLevel only returns it.
     */
    public Main_Data(SaveDataHandler saveDataHandler,Context context,int maxLevel) {

        this.context = context;
        this.saveDataHandler = saveDataHandler;
        this.maxLevel = maxLevel;
        setRahmen(ResourcesCompat.getDrawable(context.getResources(), R.drawable.white, null));
    }

    /**
     * Only held in memory and notified; nothing persists the frame.
     */
    public void setRahmen(Drawable rahmen){
        this.rahmen = rahmen;
        notifyPropertyChanged(BR.rahmen);
    }

    @Bindable
    public Drawable getRahmen() {
        return rahmen;
    }

    /**
     * Uses a fresh SaveDataHandler from the context rather than the injected one, reads the
     * package saved under the st_SelectStartApp/Package key and returns its application icon; a
     * package the manager cannot find falls back to ic_not_interested.
     */
    @Bindable
    public Drawable getPicture() {
        try {
            SaveDataHandler saveDataHandler = new SaveDataHandler(context);
            String var = saveDataHandler.makeVarName("st_SelectStartApp", "Package");
            return context.getPackageManager().getApplicationIcon(saveDataHandler.getData(var,""));
        } catch (PackageManager.NameNotFoundException e) {
            return ContextCompat.getDrawable(context, R.mipmap.ic_not_interested);
        }
    }

    public void setPicture(Drawable picture) {

        notifyPropertyChanged(BR.picture);
    }

    public void setName(String name) {

        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getName() {
        saveDataHandler.putData(context.getString(R.string.noappconnection), "st_SelectStartApp");
        return saveDataHandler.getData("st_SelectStartApp",context.getString(R.string.noappconnection));
    }

    @Bindable
    public int getMaxLevel() {
        return maxLevel;
    }

    @Bindable
    public boolean isStartAfterConnectedEveryBluetooth() {
        // Defaults to true when nothing has been stored yet.
        startAfterConnectedEveryBluetooth = saveDataHandler.getData("cv_startaftereveryconnecting",true);
        return startAfterConnectedEveryBluetooth;
    }

    /**
     * Writes storage first, then notifies, so the getter re-read by the binding sees the new
     * value.
     */
    public void setStartAfterConnectedEveryBluetooth(boolean startAfterConnectedEveryBluetooth) {
        this.startAfterConnectedEveryBluetooth = startAfterConnectedEveryBluetooth;
        saveDataHandler.putData("cv_startaftereveryconnecting",startAfterConnectedEveryBluetooth);

        notifyPropertyChanged(BR.startAfterConnectedEveryBluetooth);
    }

    /**
     * Reads under the same st_SelectStartApp/StartPlay key the setter writes; an unset value
     * defaults to true.
     */
    @Bindable
    public boolean isStartMusicInApp() {
        String  var = saveDataHandler.makeVarName("st_SelectStartApp", "StartPlay");
        startMusicInApp = saveDataHandler.getData(var,true);
        return startMusicInApp;
    }

    /**
     * Storing before notifying matters, because isStartMusicInApp ignores the field and reads
     * storage again.
     */
    public void setStartMusicInApp(boolean startMusicInApp){
        this.startMusicInApp = startMusicInApp;

        String var = saveDataHandler.makeVarName("st_SelectStartApp", "StartPlay");
        saveDataHandler.putData(var,startMusicInApp);


        notifyPropertyChanged(BR.startMusicInApp);
    }


    @Bindable
    public boolean isDeactiveAfterdisconnected() {
        // Unlike the other flags, an unset value defaults to false.
        deactiveAfterdisconnected = saveDataHandler.getData("cb_DeactiveBluetooth",false);
        return deactiveAfterdisconnected;
    }

    public void setDeactiveAfterdisconnected(boolean deactiveAfterdisconnected) {
        this.deactiveAfterdisconnected = deactiveAfterdisconnected;
        saveDataHandler.putData("cb_DeactiveBluetooth",deactiveAfterdisconnected);
        notifyPropertyChanged(BR.deactiveAfterdisconnected);
    }

    public void setVolumeBT(int volumeBT) {
        this.volumeBT = volumeBT;

        // Bluetooth and headset volumes live under different base keys with the same Volume
        // suffix; both read as 0 before any write.
        String var = saveDataHandler.makeVarName("cb_SetVolumeWhileConnectBluet", "Volume");
        saveDataHandler.putData(var,volumeBT);



        notifyPropertyChanged(BR.volumeBT);
    }

    @Bindable
    public int getVolumeBT() {
        String var = saveDataHandler.makeVarName("cb_SetVolumeWhileConnectBluet","Volume");
        this.volumeBT = saveDataHandler.getData(var,0);
        return volumeBT;
    }

    /**
     * The stored value is taken as given; no clamping against maxLevel happens here.
     */
    public void setVolumeHead(int volumeHead) {
        this.volumeHead = volumeHead;
        String var = saveDataHandler.makeVarName("cb_SetVolumeWhileConnectHead", "Volume");
        saveDataHandler.putData(var,volumeHead);
        notifyPropertyChanged(BR.volumeHead);
    }

    @Bindable
    public int getVolumeHead() {
        String var = saveDataHandler.makeVarName("cb_SetVolumeWhileConnectHead","Volume");
        this.volumeHead = saveDataHandler.getData(var,0);
        return volumeHead;
    }

    /**
     * Defaults to true, read from the key the setter below writes.
     */
    @Bindable
    public boolean isStartAfterConnectedHead() {
        String var = saveDataHandler.makeVarName("cb_StartAppAfterConnectionHead", "StartPlay");
        startAfterConnectedHead = saveDataHandler.getData(var,true);
        return startAfterConnectedHead;
    }

    public void setStartAfterConnectedHead(boolean startAfterConnectedHead) {
        this.startAfterConnectedHead = startAfterConnectedHead;

        String var = saveDataHandler.makeVarName("cb_StartAppAfterConnectionHead","StartPlay");
        saveDataHandler.putData(var,startAfterConnectedHead);

        notifyPropertyChanged(BR.startAfterConnectedHead);
    }
}
