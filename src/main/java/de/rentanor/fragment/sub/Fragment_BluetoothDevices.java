/*
 * Lists the device's paired Bluetooth devices and passes the tapped one's bundle to the next
 * screen through callNextFragment. onCreateView reads the paired list once, builds the adapter
 * from it and then calls showDialog. If Bluetooth is off, the dialog offers to switch it on on a
 * worker thread, reread the list, post the new items to the adapter on the UI thread and switch
 * Bluetooth off again. The bluetoothdata field is shared by the loader and the click listener, and
 * the Visibilty object drives the progress bar through data binding.
 */
package de.rentanor.fragment.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import de.rentanor.R;
import de.rentanor.data.BluetoothData_Data;
import de.rentanor.data.Visibilty;
import de.rentanor.databinding.FragmentBluetoothdevicesBinding;
import de.rentanor.fragment.OwnFragment;
import de.rentanor.handler.BluetoothHandler;
import de.rentanor.listviews.BluetoothList;
import de.rentanor.listviews.Listview_picturetext;

import java.util.List;

public class Fragment_BluetoothDevices extends OwnFragment {
    /*
    Fragment to show the paired Bluetooth devices to save it on the NFC tags
     */
    BluetoothList bluetoothList = new BluetoothList();
    Listview_picturetext listViewAdapter;
    Visibilty visibilty = new Visibilty();
    /**
     * Written by onCreateView and by the dialog's worker thread, and read by the click listener.
     * Positions match the adapter because the adapter's items are built from this same list.
     */
    List<BluetoothData_Data> bluetoothdata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBluetoothdevicesBinding fragmentBluetoothdevicesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetoothdevices, container, false);

        //get visibillity of list or of progress bar
        fragmentBluetoothdevicesBinding.setVisibility(visibilty);
        // Read before showDialog runs, so when Bluetooth is already on the list appears at once.
        // When it is off, the dialog's thread reloads it.
        bluetoothdata = bluetoothList.bluetoothList(getContext());
        this.listViewAdapter = new Listview_picturetext((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), BluetoothList.getIListview_pictureText(bluetoothdata));

        fragmentBluetoothdevicesBinding.listview.setAdapter(listViewAdapter);
        fragmentBluetoothdevicesBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index goes straight into bluetoothdata, which holds only while the
                // adapter's items come from the current list.
                BluetoothData_Data item = bluetoothdata.get(i);
                callNextFragment(item.bundleData());
            }
        });

        // Called after the adapter exists, because the worker thread started from the dialog calls
        // listViewAdapter.setData.
        showDialog();

        return fragmentBluetoothdevicesBinding.getRoot();
    }

    public void showDialog() {
        /*
        Show a dialog that asks the user if the Bluetooth should be activated or if the fragment
        should be closed
         */
        //Checks if Bluetooth is enabled
        if (!BluetoothHandler.getBluetoothState()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.Paireddevices));
            builder.setMessage(getString(R.string.BTMustEnabledToShow));

            // With cancelling turned off, the dialog is closed only by the Yes button or by the
            // back key through the key listener below.
            builder.setCancelable(false);
            builder.setPositiveButton(
                    getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //Show a ProgressBar
                            visibilty.setVisible(true);
                            // The dialog closes before the thread starts, so the progress bar set
                            // just above is what the user sees while the list loads.
                            dialog.cancel();

                            //create new thread for paired devices
                            new Thread(){
                                @Override
                                public void run() {
                                    super.run();
                                    //enable bluetooth and get paired devices
                                    try {
                                        // This dialog appears only while Bluetooth is off.
                                        // Bluetooth is switched on just to read the paired list,
                                        // then off again, also when anything throws.
                                        BluetoothHandler.setBluetoothState(true);
                                        bluetoothdata = bluetoothList.bluetoothList(getContext());
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //set paired devices to the listview
                                                listViewAdapter.setData(BluetoothList.getIListview_pictureText(bluetoothdata));
                                            }
                                        });
                                        visibilty.setVisible(false);
                                        //disable bluetooth
                                        BluetoothHandler.setBluetoothState(false);
                                    } catch (Exception e) {
                                        visibilty.setVisible(false);
                                        BluetoothHandler.setBluetoothState(false);
                                    }
                                }
                            }.start();
                        }
                    });

            // The back key leaves this screen by popping the back stack. The listener returns true
            // for every key, so any other key is consumed and does nothing.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        getFragmentManager().popBackStack();
                    }
                    return true;
                }
            });

            try {
                builder.create().show();
            } catch (Exception e) {
                e.toString();
            }
        } else {
            //Bluetooth is enabled, hide the progress bar
            visibilty.setVisible(false);
        }
    }
}
