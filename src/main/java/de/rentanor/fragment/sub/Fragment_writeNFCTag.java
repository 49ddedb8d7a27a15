/*
 * Shows a progress screen while a background thread builds a payload from the Bluetooth address
 * and Wi-Fi option in the fragment's arguments, encrypts it with AES, waits for an NFC tag to
 * arrive in the activity's intent and writes the encrypted bytes to it as an external record.
 * onCreateView binds the Progress_Data to the layout and then starts the thread. The result is
 * reported on the UI thread with a toast, followed either by the next fragment or by popping the
 * back stack.
 */
package de.rentanor.fragment.sub;

import android.databinding.DataBindingUtil;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.rentanor.R;
import de.rentanor.data.Additionaltypes_Data;
import de.rentanor.data.BluetoothData_Data;
import de.rentanor.data.Progress_Data;
import de.rentanor.databinding.FragmentProgressBinding;
import de.rentanor.fragment.OwnFragment;
import de.rentanor.handler.CryptHandler;
import de.rentanor.handler.NfcHandler;

import java.nio.charset.Charset;

import javax.crypto.spec.SecretKeySpec;

public class Fragment_writeNFCTag extends OwnFragment {

    /**
     * Bound to the progress layout, so the title and message it holds are what the screen shows.
     */
    private Progress_Data data;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Title and a prompt asking the user to hold a tag to the device; it stays unchanged while
        // the thread waits.
        data = new Progress_Data(getString(R.string.Write), getString(R.string.waitForNFCTag));

        FragmentProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false);
        binding.setData(data);

        // Started before the view is returned; the thread reads getArguments() and getActivity(),
        // so the fragment must be attached.
        writeDataToNFC();

        return binding.getRoot();
    }

    public void writeDataToNFC() {

        Thread thread = new Thread() {
            public void run() {
                super.run();

                NfcHandler nfcHandler = new NfcHandler(getActivity());
                String adress = (new BluetoothData_Data(getArguments())).getAdress();
                // When the stored address equals "NoStart", a fixed fallback address is written
                // instead.
                byte[] myData = nfcHandler.createMessageToNFC(adress.equals("NoStart") ? "A5:47:85:69:77:69:FF" : adress, (new Additionaltypes_Data(getArguments())).isWlanOffWhilePlaying());

                //Send crypted Message
                byte[] bytesOfKey = "AES_KEY_16_BYTES".getBytes(Charset.forName("UTF-8"));
                // The key is the 16 UTF-8 bytes of the literal, and a 16-byte key selects AES-128.
                SecretKeySpec keyForCrypt = new SecretKeySpec(bytesOfKey, "AES");

                // Stays null if encryption throws; then no write is attempted and the failure
                // branch runs.
                byte[] outputEncryptMessage = null;
                try {
                    CryptHandler cryptHandler = new CryptHandler(keyForCrypt, "AES");
                    outputEncryptMessage = cryptHandler.encrypt(myData);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Clearing the intent first means a tag from an earlier intent cannot end the
                // loop; only an intent set on the activity after this point can.
                Tag myTag = null;
                //request tag

                //Reset old intent
                getActivity().setIntent(null);

                // Wait until a new intent delivers a tag
                while (myTag == null) {
                    // Once the fragment is detached no tag can reach it, so the thread ends.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        // After setIntent(null), getIntent() returns null, so this throws until a
                        // new intent is set; the empty catch makes the loop simply retry.
                        myTag = getActivity().getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    } catch (Exception ex) {

                    }
                }

                // Defaults to false, so an encryption failure is reported the same way as a failed
                // write.
                boolean writingSuccessful = false;


                if (outputEncryptMessage != null) {

                    writingSuccessful = nfcHandler.writeTag(myTag, nfcHandler.createExternalMessage(outputEncryptMessage));

                }

                // An effectively final copy is required for use inside the anonymous Runnable.
                boolean finalWritingSuccessful = writingSuccessful;
                // Toasts and fragment transactions must run on the main thread, not on this worker
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalWritingSuccessful) {
                            Toast.makeText(getContext(), getString(R.string.writingNFCSucessfull), Toast.LENGTH_SHORT).show();
                            // On success, moves on to the next fragment with no extra data.
                            callNextFragment(null);
                        } else {
                            Toast.makeText(getContext(), getString(R.string.writingNFCERror), Toast.LENGTH_SHORT).show();
                            // On failure, returns to the previous screen so the user can try
                            // again.
                            getFragmentManager().popBackStack();
                        }
                    }
                });

            }
        };
        thread.start();
    }
}
