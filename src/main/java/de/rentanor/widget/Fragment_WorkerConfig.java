/*
 * Last step of the widget setup chain: it turns the settings gathered earlier into a Data object
 * and passes it to the registered onDialogFinished listener. When arguments are present,
 * onCreateView builds the Data from them at once. Otherwise, an activity result for
 * Cfg.FRAGMENT_CODE carrying an intent does the same. mListener is called directly, so
 * setonDialogFinished must run before either path.
 */
package de.rentanor.widget;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.rentanor.Cfg;
import de.rentanor.R;
import de.rentanor.data.Additionaltypes_Data;
import de.rentanor.data.BluetoothData_Data;
import de.rentanor.databinding.FragmentmainBlankBinding;
import de.rentanor.fragment.OwnFragment;

public class Fragment_WorkerConfig extends OwnFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentmainBlankBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragmentmain_blank, container, false);
        if (getArguments() != null) {
            // Both readers parse the same bundle. The name taken here comes from the additional
            // settings, whereas onActivityResult uses the Bluetooth device's own name.
            BluetoothData_Data btData = new BluetoothData_Data(getArguments());
            Additionaltypes_Data advancedData = new Additionaltypes_Data(getArguments());
            Data data = new Data();
            data.setBT_ID(btData.getAdress());
            data.setBT_Name(advancedData.getNameOfDevice());
            data.setIc_id(btData.getPictureID());
            data.setWLAN_disabled(advancedData.isWlanOffWhilePlaying());
            // Runs while the view is being created, so the listener can finish the activity before
            // this view is ever shown; Fragment_FirstWorkerConfig's listener does exactly that.
            mListener.dialogFinished(data);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Only request code Cfg.FRAGMENT_CODE is handled. A cancelled result, or one without an
            // intent, is ignored.
            case Cfg.FRAGMENT_CODE:
                if (resultCode == AppCompatActivity.RESULT_OK && intent != null) {
                    BluetoothData_Data btData = new BluetoothData_Data(intent.getExtras());
                    Additionaltypes_Data advancedData = new Additionaltypes_Data(intent.getExtras());
                    Data data = new Data();
                    data.setBT_ID(btData.getAdress());
                    data.setBT_Name(btData.getName());
                    data.setIc_id(btData.getPictureID());
                    data.setWLAN_disabled(advancedData.isWlanOffWhilePlaying());
                    mListener.dialogFinished(data);
                }
                break;
        }
    }

    /**
     * Receives the finished Data; it stays null until setonDialogFinished is called.
     */
    onDialogFinished mListener;

    public interface onDialogFinished {
        public void dialogFinished(Data data);
    }

    public void setonDialogFinished(onDialogFinished mListener) {
        this.mListener = mListener;
    }

    /**
     * An inner, non-static class, so each Data holds a reference to the Fragment_WorkerConfig that
     * created it.
     */
    public class Data {

        /**
         * Taken from BluetoothData_Data.getAdress. It is saved as the widget's BTID and later
         * compared with the connecting device's ID in WidgetStartAutoWorker.
         */
        private String BT_ID;
        private Drawable BT_picture;
        private String BT_Name;
        /**
         * A drawable resource ID that the widget shows through setImageViewResource, not a
         * Drawable object.
         */
        private int ic_id;
        private boolean WLAN_disabled;

        public Data() {

        }

        /**
         * Returns the value last passed to setWLAN_disabled.
         */
        public boolean isWLAN_disabled() {
            return WLAN_disabled;
        }

        public void setWLAN_disabled(boolean WLAN_disabled) {
            this.WLAN_disabled = WLAN_disabled;
        }

        public String getBT_ID() {
            return BT_ID;
        }

        public void setBT_ID(String BT_ID) {
            this.BT_ID = BT_ID;
        }

        public Drawable getBT_picture() {
            return BT_picture;
        }

        public void setBT_picture(Drawable BT_picture) {
            this.BT_picture = BT_picture;
        }

        public String getBT_Name() {
            return BT_Name;
        }

        public void setBT_Name(String BT_Name) {
            this.BT_Name = BT_Name;
        }

        public int getIc_id() {
            return ic_id;
        }

        public void setIc_id(int ic_id) {
            this.ic_id = ic_id;
        }
    }

}
