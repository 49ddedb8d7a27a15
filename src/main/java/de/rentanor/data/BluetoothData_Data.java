/*
 * Describes a Bluetooth device by name, address and icon for picture-plus-text list rows. Besides
 * the Drawable it keeps an int picture id; only name, address and that id go through bundleData
 * and the Bundle constructor, so a restored object has a null picture until setPicture is called.
 */
package de.rentanor.data;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import de.rentanor.listviews.IListview_picturetext;

public class BluetoothData_Data extends BaseObservable implements IListview_picturetext {
    public static final String KEY_NAME = "BluetoothdeviceName";
    public static final String KEY_PICTUREID = "BluetoothdevicePicutre";
    public static final String KEY_ADRESS = "BluetoothdeviceAdress";

    private String name;
    private String adress;
    private Drawable picture;
    private int pictureID;





    public BluetoothData_Data(){}

    public BluetoothData_Data(Bundle bundle){
        name = bundle.getString(KEY_NAME);
        adress = bundle.getString(KEY_ADRESS);

        // A bundle without this key yields 0, and the getString calls above yield null for a
        // missing name or address.
        pictureID = bundle.getInt(KEY_PICTUREID);

    }

    public String getName(){
        return name;
    }

    public String getAdress(){
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getPicture(){
        return picture;
    }

    public void setPicture(Drawable picture) {
        this.picture = picture;
    }

    public int getPictureID() {
        return pictureID;
    }

    public void setPictureID(int pictureID) {
        this.pictureID = pictureID;
    }

    /**
     * Reads the fields at each call rather than copying them, so it mirrors later setName and
     * setPicture changes.
     */
    public IListview_picturetext getIListview_picturetext(){
        return new IListview_picturetext() {
            @Override
            public Drawable getDrawable() {
                return picture;
            }

            @Override
            public String getText() {
                return name;
            }
        };
    }

    public Bundle bundleData(){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME,name);
        bundle.putString(KEY_ADRESS, adress);
        bundle.putInt(KEY_PICTUREID, pictureID);
        return bundle;
    }

    /**
     * Delegates to the getters, so overriding getPicture or getName would change what list rows
     * show.
     */
    @Override
    public Drawable getDrawable() {
        return getPicture();
    }

    @Override
    public String getText() {
        return getName();
    }
}
