/*
 * Offers write, read and delete actions for NFC tags, and each action builds a chain of fragments
 * before opening its first step. Each chain starts with Fragment_checkNFC when checkCreateFragment
 * returns true for the activity. Writing then goes through Bluetooth device selection and
 * additional types before the write step. The first step is opened with back stack name BACKCODE,
 * so the chain's final goToFirst pops back to this screen. A banner is loaded into the ad layout
 * when an ad method is set.
 */
package de.rentanor.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.rentanor.R;
import de.rentanor.databinding.FragmentNfcBinding;
import de.rentanor.fragment.sub.Fragment_BluetoothDevices;
import de.rentanor.fragment.sub.Fragment_additionaltypes;
import de.rentanor.fragment.sub.Fragment_checkNFC;
import de.rentanor.fragment.sub.Fragment_deleteNFCTag;
import de.rentanor.fragment.sub.Fragment_readNFCTag;
import de.rentanor.fragment.sub.Fragment_writeNFCTag;
import de.rentanor.handler.ExtActionHandler;

public class Fragment_nfc extends OwnFragment
{

    LinearLayout linearLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentNfcBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nfc, container, false);
        binding.setNfc(this);

        setContainer(R.id.container_nfc);
        linearLayout = binding.adLayout;

        ExtActionHandler actionHandler = new ExtActionHandler(getContext());
        binding.setExtAction(actionHandler);

        if(adMethod != null) {
            adMethod.callAdClass(binding.adLayout, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", getString(R.string.URLNFC));
        }


        return binding.getRoot();
    }

    public void writeNFCTag()
    {

        Fragment_BluetoothDevices bluetooth = new Fragment_BluetoothDevices();

        // The check step is placed in front of the target and given the rest of the chain as its
        // successor, so when present it opens the next step itself.
        if(Fragment_checkNFC.checkCreateFragment(getActivity()))
        {
            Fragment_checkNFC checkNFC = new Fragment_checkNFC();
            setNextFragment(checkNFC);
            checkNFC.setNextFragment(bluetooth);
        }
        else
        {
            setNextFragment(bluetooth);
        }
        // Only writing passes through the types step, which gets the write-to-tag title and false.
        Fragment_additionaltypes additionaltypes = new Fragment_additionaltypes(getString(R.string.writeToTag), false);
        bluetooth.setNextFragment(additionaltypes);
        additionaltypes.setNextFragment(new Fragment_writeNFCTag());
        callNextFragment(null, true);
    }

    public void readNFCTag()
    {
        Fragment_readNFCTag read = new Fragment_readNFCTag();

        if(Fragment_checkNFC.checkCreateFragment(getActivity()))
        {
            Fragment_checkNFC checkNFC = new Fragment_checkNFC();
            setNextFragment(checkNFC);
            checkNFC.setNextFragment(read);
        }
        else {

            setNextFragment(read);
        }

        callNextFragment(null, true);
    }

    public void deleteNFCTag()
    {
        Fragment_deleteNFCTag delete = new Fragment_deleteNFCTag();

        if(Fragment_checkNFC.checkCreateFragment(getActivity()))
        {
            Fragment_checkNFC checkNFC = new Fragment_checkNFC();
            setNextFragment(checkNFC);
            checkNFC.setNextFragment(delete);
        }
        else {

            setNextFragment(delete);
        }

        callNextFragment(null, true);
    }

    /**
     * A result arrives here only when the fragment opened directly from this one ends the chain,
     * because goToFirst reports to the target its own caller set; it is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
