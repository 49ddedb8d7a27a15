/*
 * Decides whether NFC is usable and routes the user from there. A static check tells callers
 * whether this fragment is needed at all. onCreateView repeats the check: when NFC is ready it
 * moves straight on, when NFC is unsupported it shows a toast and returns to the first screen, and
 * when NFC is disabled it shows a dialog that leads to the system NFC settings. It inflates a
 * blank layout because it has no content of its own.
 */
package de.rentanor.fragment.sub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.rentanor.R;
import de.rentanor.databinding.FragmentBlankBinding;
import de.rentanor.fragment.OwnFragment;
import de.rentanor.handler.NfcHandler;

public class Fragment_checkNFC extends OwnFragment {

    public Fragment_checkNFC(){

    }

    /**
     * Returns true exactly when verifyNFC throws NFCNotSupported or NFCNotEnabled, that is, when
     * this fragment has something to tell the user. When NFC is ready it returns false, so the
     * caller can skip the fragment.
     */
    public static boolean checkCreateFragment(Activity activity){
        /*
        Methods to determine whether the fragment should be created or not.
        @param Activity for getting the NFC informations
        @return boolean if true the fragment should be called
         */
        try {
            NfcHandler.verifyNFC(activity);
        } catch (NfcHandler.NFCNotSupported nfcNotSupported) {
            return true;
        } catch (NfcHandler.NFCNotEnabled nfcNotEnabled) {
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBlankBinding fragmentBlankBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_blank, container, false);

        // see onResume in OwnFragment
        setShowOnlyOneTime();

        try{
            NfcHandler.verifyNFC(getActivity());
            // A null bundle means there is nothing to hand on; NFC is simply confirmed ready.
            callNextFragment(null);
        }catch (NfcHandler.NFCNotSupported nfcNotSupported){
            Toast.makeText(getContext(),getString(R.string.deviceDoesNotSupportNFC), Toast.LENGTH_LONG).show();
            goToFirst();
        } catch (NfcHandler.NFCNotEnabled nfcNotEnabled) {
            showDialog();
        }

        return fragmentBlankBinding.getRoot();
    }

    public void showDialog(){
        /*
        Shows a dialog that asks the user to enable NFC in the settings
         */

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.NFC));
        builder.setMessage(getString(R.string.enableNFCMessage));
        builder.setPositiveButton(getString(R.string.Setting),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // goToFirst runs before the settings screen opens, so when the user comes
                        // back the app is at its first screen and not at this blank fragment.
                        goToFirst();
                        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                        dialog.dismiss();
                    }
                });


        // The back key pops the back stack instead of only closing the dialog. Returning true for
        // every key means other keys are swallowed.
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

        builder.show();
    }
}
