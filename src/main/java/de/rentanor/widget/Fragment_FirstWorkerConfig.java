/*
 * First fragment of the widget configuration flow. It chains a Bluetooth device list, an
 * additional-settings fragment and a Fragment_WorkerConfig, then starts the chain in its
 * container. When the last fragment reports its Data, the listener here saves the choice under
 * keys derived from the widget ID, draws the widget with the device name and icon, and wires taps
 * to Activity_ConnectWorker. The hosting activity then finishes with RESULT_OK carrying the widget
 * ID. Because the ID is read back from the arguments in onCreateView, both constructors lead to
 * the same state.
 */
package de.rentanor.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import de.rentanor.R;
import de.rentanor.databinding.FragmentmainBlankBinding;
import de.rentanor.fragment.OwnFragment;
import de.rentanor.fragment.sub.Fragment_BluetoothDevices;
import de.rentanor.fragment.sub.Fragment_additionaltypes;
import de.rentanor.handler.SaveDataHandler;
import de.rentanor.worker.Activity_ConnectWorker;

public class Fragment_FirstWorkerConfig extends OwnFragment {

    /**
     * The app widget ID being configured; it is used for the storage keys, the PendingIntent
     * request code and the result.
     */
    int widget_id;

    /**
     * Used by the framework when it recreates the fragment; widget_id then comes from the
     * arguments.
     */
    public Fragment_FirstWorkerConfig(){
    }

    /**
     * widgetId is the app widget ID; every saved key and the PendingIntent below are derived
     * from it. It is kept in the arguments too, so a recreated fragment has it.
     */
    public Fragment_FirstWorkerConfig(int widgetId){
        widget_id = widgetId;
        Bundle args = new Bundle();
        args.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        widget_id = getArguments().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
        FragmentmainBlankBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragmentmain_blank, container, false);
        Fragment_BluetoothDevices fragment_bluetoothDevices = new Fragment_BluetoothDevices();
        // Links are set from first to last (device list, then settings, then worker config) before
        // callNextFragment at the end starts the chain.
        setNextFragment(fragment_bluetoothDevices);
        Fragment_additionaltypes fragment_settings = new Fragment_additionaltypes(getString(R.string.createWidget), true);
        fragment_bluetoothDevices.setNextFragment(fragment_settings);
        Fragment_WorkerConfig fragment_workerConfig = new Fragment_WorkerConfig();
        fragment_workerConfig.setonDialogFinished(new Fragment_WorkerConfig.onDialogFinished() {
            @Override
            public void dialogFinished(Fragment_WorkerConfig.Data data) {
                SaveDataHandler saveDataHandler = new SaveDataHandler(getContext());
                // Keys are nested: a base name made from "Widget" and the ID, then one key per
                // field under that base. WidgetStartAutoWorker.onUpdate derives the same four-part
                // names to read the name, BTID and icon back.
                String widgetString = saveDataHandler.makeVarName("Widget", Integer.toString(widget_id));
                String wNameString = saveDataHandler.makeVarName(widgetString, "WidgetName");
                String wICIDString = saveDataHandler.makeVarName(widgetString, "WidgetICID");
                String wBTIDString = saveDataHandler.makeVarName(widgetString, "WidgetBTID");
                String wWLANString = saveDataHandler.makeVarName(widgetString, "WidgetWLAN");
                saveDataHandler.putData(wNameString, data.getBT_Name());
                saveDataHandler.putData(wBTIDString, data.getBT_ID());
                saveDataHandler.putData(wICIDString, data.getIc_id());
                saveDataHandler.putData(wWLANString, data.isWLAN_disabled());
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
                // config_widget is the same layout WidgetStartAutoWorker redraws, so the widget
                // looks the same before and after its first onUpdate.
                RemoteViews views = new RemoteViews(getActivity().getPackageName(), R.layout.config_widget);
                views.setTextViewText(R.id.tv_widgetSmallText, data.getBT_Name());
                views.setImageViewResource(R.id.ib_WigetImageButton, data.getIc_id());
                Intent starterIntent = new Intent(getActivity(), Activity_ConnectWorker.class);
                Bundle bundle = new Bundle();
                bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widget_id);
                starterIntent.putExtras(bundle);
                // Using the widget ID as the request code gives each widget its own PendingIntent.
                // With a shared code, FLAG_UPDATE_CURRENT would overwrite the widget ID extra held
                // by another widget's intent, since extras do not make PendingIntents distinct.
                PendingIntent pendingIntent =  PendingIntent.getActivity(getActivity(), widget_id, starterIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The same intent is attached to the layout, the image and the text, so a tap
                // anywhere on the widget starts the connect activity.
                views.setOnClickPendingIntent(R.id.ll_WidgetConfig, pendingIntent);
                views.setOnClickPendingIntent(R.id.ib_WigetImageButton, pendingIntent);
                views.setOnClickPendingIntent(R.id.tv_widgetSmallText, pendingIntent);
                appWidgetManager.updateAppWidget(widget_id, views);
                Intent resultValue = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widget_id);
                resultValue.putExtras(bundle2);
                // RESULT_OK with the widget ID tells the launcher to keep the widget. The
                // configure activity set RESULT_CANCELED at start, so leaving before this point
                // discards the widget.
                getActivity().setResult(AppCompatActivity.RESULT_OK, resultValue);
                getActivity().finish();
            }
        });
        fragment_settings.setNextFragment(fragment_workerConfig);
        setContainer(R.id.container_widget);
        callNextFragment(null, true);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
