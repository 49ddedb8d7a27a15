/*
 * Holds two bindable settings, a flag and a device name, and moves them in and out of a Bundle.
 * putExtras writes both under fixed keys and the Bundle constructor reads them back, so both sides
 * must keep using the same key strings.
 */
package de.rentanor.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;

import de.rentanor.BR;

public class Additionaltypes_Data extends BaseObservable {


    private boolean wlanOffWhilePlaying = false;

    private  String nameOfDevice = "";



    private String KEY_WlanOffWhilePlaying = "AdditionalData_wlanOffWhilePlaying";

    private String KEY_NameOfDevice = "AdditionalData_NameOfDevice";

    public Additionaltypes_Data(){

    }

    /**
     * A bundle lacking either key yields false and null, so nameOfDevice can become null here
     * although it starts as an empty string.
     */
    public Additionaltypes_Data(Bundle bundle){
        wlanOffWhilePlaying = bundle.getBoolean(KEY_WlanOffWhilePlaying);
        nameOfDevice = bundle.getString(KEY_NameOfDevice);
    }


    public void setWlanOffWhilePlaying(boolean wlanOffWhilePlaying) {
        this.wlanOffWhilePlaying = wlanOffWhilePlaying;
        notifyPropertyChanged(BR.wlanOffWhilePlaying);
    }


    public void setNameOfDevice(String nameOfDevice) {
        this.nameOfDevice = nameOfDevice;
        notifyPropertyChanged(BR.nameOfDevice);

    }

    @Bindable
    public String getNameOfDevice() {
        return nameOfDevice;
    }

    @Bindable
    public boolean isWlanOffWhilePlaying() {
        return wlanOffWhilePlaying;
    }

    public Bundle putExtras() {
        Bundle bundle = new Bundle();

        bundle.putBoolean(KEY_WlanOffWhilePlaying, wlanOffWhilePlaying);
        bundle.putString(KEY_NameOfDevice, nameOfDevice);

        return bundle;
    }
}
