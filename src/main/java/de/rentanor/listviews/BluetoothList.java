/*
 * Lists the bonded Bluetooth devices, each with a name, an address and an icon chosen from its
 * device class, and turns that list into picture-and-text rows. bluetoothList stores each icon
 * both as a Drawable and as its resource ID. It then adds a leading "only start" entry whose
 * address is "NoStart". getIListview_pictureText maps the result to row items in the same order.
 */
package de.rentanor.listviews;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import de.rentanor.R;
import de.rentanor.data.BluetoothData_Data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BluetoothList {


    /**
     * Listet alle Bluetooth Geräte auf mit Icon
     * @param context
     * @return
     */
    public ArrayList<BluetoothData_Data> bluetoothList(Context context)
    {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Only bonded devices are listed; no discovery is started. Without an adapter none are.
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter != null ? bluetoothAdapter.getBondedDevices() : new HashSet<BluetoothDevice>();

        ArrayList<BluetoothData_Data> tempList = new ArrayList<>();

        BluetoothData_Data tempbluetoothData;

        for(BluetoothDevice bluetoothDevice : pairedDevices)
        {
            tempbluetoothData = new BluetoothData_Data();
            tempbluetoothData.setName(bluetoothDevice.getName());
            tempbluetoothData.setAdress(bluetoothDevice.getAddress());
            Drawable pic;
            // The icon follows the major class. Audio/video devices get the car icon when their
            // device class is car audio and the headset icon otherwise. Computers and phones get
            // their own icons, and any other class gets the round app icon.
            if(bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO)
            {
                if(bluetoothDevice.getBluetoothClass().getDeviceClass() ==  BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO)
                {
                    pic = ContextCompat.getDrawable(context, R.mipmap.ic_car);
                    tempbluetoothData.setPictureID(R.mipmap.ic_car);
                }else{
                    pic = ContextCompat.getDrawable(context, R.mipmap.ic_headset_audio);
                    tempbluetoothData.setPictureID(R.mipmap.ic_headset_audio);
                }

            }else if (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.COMPUTER )
            {
                pic = ContextCompat.getDrawable(context, R.mipmap.ic_computer);
                tempbluetoothData.setPictureID(R.mipmap.ic_computer);
            }else if (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.PHONE)
            {
                pic = ContextCompat.getDrawable(context, R.mipmap.ic_phone);
                tempbluetoothData.setPictureID(R.mipmap.ic_phone);
            }else
            {
                pic = ContextCompat.getDrawable(context, R.mipmap.ic_appround);
                tempbluetoothData.setPictureID(R.mipmap.ic_appround);
            }
            // The Drawable and the resource ID always name the same icon, since each branch sets
            // both from one mipmap.
            tempbluetoothData.setPicture(pic);
            tempList.add(tempbluetoothData);
        }
        // The leading entry is added only when at least one bonded device exists, so with no
        // devices, or no adapter, an empty list is returned.
        if(tempList.size() > 0){
            BluetoothData_Data startonly_BT = new BluetoothData_Data();
            startonly_BT.setName(context.getString(R.string.OnlyStart));
            startonly_BT.setAdress("NoStart");
            startonly_BT.setPicture(ContextCompat.getDrawable(context, R.mipmap.ic_not_interested));
            startonly_BT.setPictureID(R.mipmap.ic_not_interested);
            tempList.add(0, startonly_BT);
        }
        return tempList;
    }

    /**
     * Builds one row item per entry in list order, so positions line up with the source list.
     */
    public static List<IListview_picturetext> getIListview_pictureText(List<BluetoothData_Data> bluetoothDatas)
    {
        List<IListview_picturetext> iListviewList = new ArrayList<>();
        for(BluetoothData_Data data : bluetoothDatas)
        {
            iListviewList.add(data.getIListview_picturetext());
        }

        return iListviewList;
    }
}
