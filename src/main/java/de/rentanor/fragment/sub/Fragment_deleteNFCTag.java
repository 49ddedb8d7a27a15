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
import de.rentanor.data.Progress_Data;
import de.rentanor.databinding.FragmentProgressBinding;
import de.rentanor.fragment.OwnFragment;
import de.rentanor.handler.NfcHandler;

/**
 * Shows a progress screen, waits for a tag and erases it. On success it moves on; on failure it
 * goes back.
 */
public class Fragment_deleteNFCTag extends OwnFragment {
    /*
    Fragment to delete a NFC tag
    */
    private Progress_Data data;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //get progress bar
        data = new Progress_Data(getString(R.string.Delete),getString(R.string.waitForNFCTag));
        FragmentProgressBinding fragmentProgressBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false);
        fragmentProgressBinding.setData(data);

        //delete NFC tag
        deleteNFC();
        return fragmentProgressBinding.getRoot();
    }

    public void deleteNFC(){
        /*
        Method to delete every data of the NFC tag
         */
        new Thread(){
            @Override
            public void run() {
                super.run();
                NfcHandler nfcHandler = new NfcHandler(getActivity());
                Tag nfc_tag = null;

                // Clears the current intent so an earlier tag is not reused. Only a newly
                // delivered intent carrying a tag ends the wait below.
                getActivity().setIntent(null);
                //wait until a tag is delivered to the activity
                while (nfc_tag == null){
                    // Spins until the activity's intent carries a tag. While getIntent returns
                    // null after the reset, the exception is swallowed and the loop goes on. Once
                    // the fragment is detached no tag can reach it, so the thread ends.
                    if (getActivity() == null) {
                        return;
                    }
                    try{
                        nfc_tag = getActivity().getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    }
                    catch (Exception e){}
                }
                // The result of deleteTag chooses the path below.
                boolean finalDeletesucessfull = nfcHandler.deleteTag(nfc_tag);

                //to close progress bar
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalDeletesucessfull) {
                            Toast.makeText(getContext(), getActivity().getString(R.string.deleteNFCSucessfull), Toast.LENGTH_SHORT).show();
                            callNextFragment(null);
                        } else {
                            Toast.makeText(getContext(), getActivity().getString(R.string.writingNFCERror), Toast.LENGTH_SHORT).show();
                            getFragmentManager().popBackStack();
                        }
                    }
                });
            }
        }.start();

    }
}
