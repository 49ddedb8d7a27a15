package de.rentanor.fragment.sub;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.rentanor.R;
import de.rentanor.data.Additionaltypes_Data;
import de.rentanor.data.BluetoothData_Data;
import de.rentanor.data.Visibilty;
import de.rentanor.databinding.FragmentAdditionaltypesBinding;
import de.rentanor.fragment.OwnFragment;

/**
 * Collects extra settings for a type before it is saved. It may take a device name from its
 * arguments.
 */
public class Fragment_additionaltypes extends OwnFragment {
    /*
    Fragment for additional information of the types. Some activities must be configured before
    they can be saved on the NFC tag.
    */

    String buttonName;
    boolean showNameEdit;

    Visibilty visibilty;
    Additionaltypes_Data data = new Additionaltypes_Data();

    public Fragment_additionaltypes() {
        /*
        Constructor the framework needs to recreate the fragment. The button name stays null and
        the name editor hidden.
         */
    }

    public Fragment_additionaltypes(String buttonName, boolean showNameEdit) {
        /*
        Constructor
        @param buttonName is the button Name of the activity of the xml file
        @param showNameEdit: enable/disable the name editor of the screen
         */
        this.buttonName = buttonName;
        this.showNameEdit = showNameEdit;

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //show or hide the name editor
        visibilty = new Visibilty();
        // Created again in every onCreateView, so each new view gets the flag given to the
        // constructor.
        visibilty.setVisible(this.showNameEdit);

        // When arguments are present, they are read as BluetoothData_Data, and only the name is
        // copied into data.
        if(getArguments() != null) {
            BluetoothData_Data bluetoothData_data = new BluetoothData_Data(getArguments());
            data.setNameOfDevice(bluetoothData_data.getName());
        }

        FragmentAdditionaltypesBinding fragmentAdditionaltypesBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_additionaltypes, container, false);

        //get Additionaltypes_Data class to the binding
        fragmentAdditionaltypesBinding.setData(data);

        //get onClickListener to the button of the xml file
        fragmentAdditionaltypesBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle is built from data's state at click time, not when the view was
                // created.
                callNextFragment(data.putExtras());
            }
        });

        //get visibility and Button Name for the xml file
        fragmentAdditionaltypesBinding.setVisibility(visibilty);
        // The button label comes from the constructor, not from resources.
        fragmentAdditionaltypesBinding.setButtonName(buttonName);

        return fragmentAdditionaltypesBinding.getRoot();
    }
}
