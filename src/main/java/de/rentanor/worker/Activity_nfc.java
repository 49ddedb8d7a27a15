/*
 * Reacts to an NFC tag by reading the first record of the first NDEF message. When no connection
 * is in progress, it starts the audio service and hands the record to NfcReadingTask. The task's
 * callback receives a device id and a Wi-Fi flag, checks the device, starts a Bluetooth connection
 * through Worker, and then closes the screen at once or after 1.5 seconds. Every other path
 * finishes the activity, and Fragment_AppSymbol is shown on all of them.
 */
package de.rentanor.worker;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import de.rentanor.R;
import de.rentanor.audio.AudioServiceOwn;
import de.rentanor.handler.BluetoothHandler;
import de.rentanor.handler.NfcReadingTask;

import java.util.Timer;
import java.util.TimerTask;

public class Activity_nfc extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(
                NfcAdapter.EXTRA_NDEF_MESSAGES);
        // Only the first message and its first record are used; any further records on the tag are
        // ignored.
        NdefMessage msg = (NdefMessage) rawMsgs[0];
        NdefRecord[] records = msg.getRecords();
        NdefRecord record = records[0];
// Start Service if not started yet
    try {
        if (record != null) {
            final Worker worker = new Worker(getApplicationContext());
            // Any state other than 0 means a connect is already running or done, so the tag is
            // ignored and the screen closes.
            if (worker.getConnectingState() == Worker.cint_NoConnecting) {
                try {
                    Thread t = new Thread(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(getApplicationContext(), AudioServiceOwn.class);
                            intent.putExtra("Activity", 1);
                            getApplicationContext().startService(intent);
                        }
                    });
                    t.start();
                } catch (Exception ex) {
                }

                new NfcReadingTask(new NfcReadingTask.AsyncResponse() {
                    public void processFinish(String[] output) {
                        // output[0] holds the device id or the words "Error" or "NoStart".
                        // output[1] is the Wi-Fi flag; a failure reading it leaves false.
                        String MYBTDeviceID = output[0];
                        boolean DisableWlanWhilePlaying = false;
                        try {
                            DisableWlanWhilePlaying = Boolean.parseBoolean(output[1]);
                        } catch (Exception ex) {
                        }
                        if (!MYBTDeviceID.equals("Error")) {
                            BluetoothHandler bluetoothHandler = new BluetoothHandler(getApplicationContext());
                            // "NoStart" skips the list check, and Worker.startConnecting then only
                            // sets the state and turns Bluetooth on, without connecting. Any other
                            // id must be known to BluetoothHandler, otherwise a toast is shown and
                            // the screen closes.
                            if (output[0].equals("NoStart") || bluetoothHandler.checkDeviceIsInList(MYBTDeviceID)) {
                                worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
                                worker.startConnecting(MYBTDeviceID, DisableWlanWhilePlaying);
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.bluetoothDeviceNotInlist), Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } else {
                            finish();
                        }
                        // These finish calls run inside the callback, after startConnecting has
                        // returned.
                        if (getPackageName().equals("rentanor.autoplaypro")) {
                            finish();
                        } else {
                            Timer timer1;
                            timer1 = new Timer();
                            timer1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    }

                }).execute(record);
            } else {
                finish();
            }
        } else {
            finish();
        }
    } catch (Exception ex) {
        String str = ex.toString();
    }

        // Set up on every path, including those that already called finish(), because finish()
        // does not end onCreate.
        FragmentManager fm = getFragmentManager();
        setFragment(new Fragment_AppSymbol(), fm);
    }

    protected void setFragment(Fragment_AppSymbol fragment, FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(android.R.id.content, fragment);
        ft.commit();
    }

    @Override
    protected void onStop () {
        super.onStop();
    }


    /**
     * Empty, so Back does nothing; the screen closes through the finish calls set up in onCreate.
     */
    @Override
    public void onBackPressed() {
    }
}
