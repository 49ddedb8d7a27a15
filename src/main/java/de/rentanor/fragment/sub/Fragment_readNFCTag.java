package de.rentanor.fragment.sub;

import android.databinding.DataBindingUtil;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.rentanor.R;
import de.rentanor.data.Progress_Data;
import de.rentanor.databinding.FragmentProgressBinding;
import de.rentanor.fragment.OwnFragment;
import de.rentanor.handler.BluetoothHandler;
import de.rentanor.handler.NfcHandler;
import de.rentanor.handler.NfcReadingTask;

/**
 * Waits for a tag, shows a toast naming the device stored on it, then moves on.
 */
public class Fragment_readNFCTag extends OwnFragment {

    private Progress_Data data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //get progress bar
        data = new Progress_Data(getString(R.string.Read),getString(R.string.waitForNFCTag));
        FragmentProgressBinding fragmentProgressBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false);
        fragmentProgressBinding.setData(data);

        //read NFC tag
        readNFC();
        return fragmentProgressBinding.getRoot();
    }

    public void readNFC(){
        /*
        Method to read every data from the tag
         */
        new Thread(){
            @Override
            public void run() {
                super.run();
                // The new handler is not kept; only its constructor runs.
                new NfcHandler(getActivity());
                Tag nfc_tag = null;

                // Clears the current intent so an earlier tag is not reused. Only a newly
                // delivered intent ends the wait below.
                getActivity().setIntent(null);
                //wait until a tag is delivered to the activity
                while (nfc_tag == null){
                    // Once the fragment is detached no tag can reach it, so the thread ends.
                    if (getActivity() == null) {
                        return;
                    }
                    try{
                        nfc_tag = getActivity().getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    }
                    catch (Exception e){}
                }

                try{
                    // A tag without NDEF gets the nodevicedetected text below.
                    Ndef ndef = Ndef.get(nfc_tag);
                    if (ndef != null) {
                        // Uses the message cached when the tag was found, with no new read. If
                        // that message is null, getRecords throws and the catch goes on below.
                        NdefMessage ndefMessage = ndef.getCachedNdefMessage();
                        // Only the first record goes to NfcReadingTask. An empty record array
                        // throws and the catch goes on below.
                        NdefRecord[] records = ndefMessage.getRecords();
                        //Start read NFC message
                        new NfcReadingTask(new NfcReadingTask.AsyncResponse() {
                            @Override
                            public void processFinish(String[] output) {
                                // The lookup runs even for "NoStart", but its result is then
                                // replaced by the OnlyStart text. An empty name shows the
                                // nodevicedetected text.
                                String deviceId = output[0];
                                BluetoothHandler.getBluetoothState();
                                String deviceName = BluetoothHandler.getBluetoothDeviceName(deviceId);
                                if("NoStart".equals(deviceId))
                                    deviceName = getString(R.string.OnlyStart);
                                else if (deviceName.equals("")){
                                    deviceName = getString(R.string.nodevicedetected);
                                }

                                showDevice(deviceName);
                            }
                        }).execute(records[0]);
                        return;
                    }
                }catch (Exception e){}

                // Nothing to read on the tag: the same text as for a record that does not decode.
                showDevice(getString(R.string.nodevicedetected));
            }
        }.start();
    }

    /**
     * Shows the device name as a toast and closes the progress screen. Both are posted to the UI
     * thread.
     */
    private void showDevice(final String deviceName) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getContext(), getString(R.string.device) + ": "+ deviceName, Toast.LENGTH_LONG).show();
                //close progress bar
                callNextFragment(null);
            }
        });
    }
}
