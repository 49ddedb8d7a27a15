/*
 * Builds the start screen: it binds Main_Data and this fragment's actions to the layout, loads a
 * banner when an ad method is set, and shows a welcome dialog until the user dismisses it once.
 * Its actions open the NFC screen, the widget video screen or an app picker in container_main. The
 * picker stores the chosen app in SaveDataHandler through an ISaveApplications_Data callback. Its
 * chain result reaches onActivityResult here, which clears the displayed name and picture.
 */
package de.rentanor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.rentanor.Cfg;
import de.rentanor.R;
import de.rentanor.data.ISaveApplications_Data;
import de.rentanor.data.Main_Data;
import de.rentanor.databinding.FragmentMainBinding;
import de.rentanor.fragment.sub.Fragment_Applications;
import de.rentanor.fragment.sub.Fragment_WidgetVideo;
import de.rentanor.handler.AudioHandler;
import de.rentanor.handler.OwnHtml;
import de.rentanor.handler.SaveDataHandler;

public class Fragment_main extends OwnFragment
{

    Fragment_nfc fragment_nfc;
    Fragment_WidgetVideo fragment_widgetVideo;
    Main_Data data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FragmentMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);

        // Both sub-screens are created anew on each view creation, and the NFC screen gets the ad
        // method this fragment holds at that moment.
        fragment_nfc = new Fragment_nfc();
        fragment_nfc.setIAdMethod(adMethod);
        fragment_widgetVideo = new Fragment_WidgetVideo();

        setContainer(R.id.container_main);
        AudioHandler audioHandler = new AudioHandler(getContext());
        data = new Main_Data(new SaveDataHandler(getContext()), getContext(), audioHandler.getMaximalLevel());
        binding.setData(data);
        binding.setActions(this);

        if(adMethod != null) {
            adMethod.callAdClass(binding.adLayout, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", getString(R.string.URLSetting));
        }

        // The flag defaults to false, so the dialog appears until one of the two dismiss paths
        // below stores true.
        if(!(new SaveDataHandler(getContext()).getData("m_FirstAppUse", false)))
        {
            showDialogFirst();
        }

        return binding.getRoot();
    }

    public void callNFC()
    {
        // callNextFragment(null) adds an unnamed back stack entry, so Back returns here, but a
        // later goToFirst pop to BACKCODE passes over it.
        setNextFragment(fragment_nfc);
        callNextFragment(null);
    }
    public void callVideo()
    {
        setNextFragment(fragment_widgetVideo);
        callNextFragment(null);
    }

    public void getApplication()
    {
        ISaveApplications_Data save = new ISaveApplications_Data()
        {
            @Override
            public void saveName(String name) {
                new SaveDataHandler(getContext()).putData("st_SelectStartApp", name);
            }

            @Override
            public void savePackageName(String packageName) {

                SaveDataHandler handler = new SaveDataHandler(getContext());
                // The package name goes under a key that makeVarName derives from the same base
                // name, next to the display name.
                handler.putData(handler.makeVarName("st_SelectStartApp", "Package"), packageName);
                data.setRahmen(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.white, null));
            }
        };

        // Opened with back stack name BACKCODE, so the picker's goToFirst reports to
        // onActivityResult here and pops back to this screen.
        setNextFragment(new Fragment_Applications(save));
        callNextFragment(null, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a completed chain opened from here clears the name and picture; other request codes
        // or results leave data unchanged.
        if(requestCode == Cfg.FRAGMENT_CODE && resultCode == Activity.RESULT_OK)
        {
            this.data.setName("");
            this.data.setPicture(null);
        }
    }

    private void showDialogFirst()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Welcome));
        builder.setMessage(OwnHtml.fromHtml(getString(R.string.WelcomeText)));
        builder.setCancelable(true);
        // Cancel and OK do the same two things, so either way of dismissing ends the first-use
        // state.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                new SaveDataHandler(getContext()).putData("m_FirstAppUse", true);
                data.setRahmen(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.rahmen, null));
            }
        });
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new SaveDataHandler(getContext()).putData("m_FirstAppUse", true);
                data.setRahmen(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.rahmen, null));
            }
        });
        // An exception while showing is swallowed and leaves the first-use flag unset, so the
        // dialog is tried again on the next view creation.
        try {
            builder.create().show();
        }
        catch(Exception e)
        {
            e.toString();
        }
    }

}
