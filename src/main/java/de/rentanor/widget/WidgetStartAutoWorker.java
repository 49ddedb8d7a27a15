/*
 * Redraws each configured connect widget from its saved settings and the current connection state.
 * The shared connecting ID and state are read once per update. Then, for each widget ID, the name,
 * BTID and icon saved by Fragment_FirstWorkerConfig are loaded and drawn into config_widget. The
 * icon background shows status: white when nothing is connecting or the connection is for another
 * device, yellow while connecting to this device, and green once past
 * Worker.cint_ConnectingToDeviceFinished. A tap opens Activity_ConnectWorker with the widget ID.
 */
package de.rentanor.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import de.rentanor.R;
import de.rentanor.handler.BluetoothHandler;
import de.rentanor.handler.SaveDataHandler;
import de.rentanor.worker.Activity_ConnectWorker;
import de.rentanor.worker.Worker;

public class WidgetStartAutoWorker extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        SaveDataHandler saveDataHandler = new SaveDataHandler(context);
        String connectedBTDevice = saveDataHandler.getData("str_var_ActualBTConnectingID", "");
        // The default of cint_NoConnecting means that a missing saved state draws every widget
        // white.
        int connectingState = saveDataHandler.getData("str_var_ConnectingState", Worker.cint_NoConnecting);
        for (int i = 0; i < appWidgetIds.length; i++) {
            int widgetId = appWidgetIds[i];
            // Builds the same nested key names that Fragment_FirstWorkerConfig used when saving,
            // so both sides must keep the "Widget" prefix and field names in step.
            final String widgetData = saveDataHandler.makeVarName("Widget", Integer.toString(widgetId));
            final String wNameString = saveDataHandler.makeVarName(widgetData, "WidgetName");
            final String wICIDString = saveDataHandler.makeVarName(widgetData, "WidgetICID");
            final String wBTIDString = saveDataHandler.makeVarName(widgetData, "WidgetBTID");
            String name = saveDataHandler.getData(wNameString, "");
            String btid = saveDataHandler.getData(wBTIDString, "");
            // Falls back to the layout's app icon when nothing was saved for this widget.
            int ic_id = saveDataHandler.getData(wICIDString, R.mipmap.ic_appic);

            AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.config_widget);
            views.setTextViewText(R.id.tv_widgetSmallText, name);
            views.setImageViewResource(R.id.ib_WigetImageButton, ic_id);
            if (connectingState > Worker.cint_NoConnecting) {
                // The widget also matches the device currently reported as connected, so it lights
                // up even when the saved connecting ID refers to another device.
                String actualConnectedBTID = new BluetoothHandler(context).getIDActualConnectedDevice();
                if (connectedBTDevice.equals(btid) || actualConnectedBTID.equals(btid)) {
                    // States above cint_ConnectingToDeviceFinished count as connected and draw
                    // green. That value itself, and anything between it and cint_NoConnecting,
                    // count as in progress and draw yellow.
                    if (connectingState > Worker.cint_ConnectingToDeviceFinished) {
                        views.setInt(R.id.ib_WigetImageButton, "setBackgroundResource", R.mipmap.ic_greenround);
                    } else if (connectingState <= Worker.cint_ConnectingToDeviceFinished) {
                        views.setInt(R.id.ib_WigetImageButton, "setBackgroundResource", R.mipmap.ic_yellowround);
                    }
                } else {
                    views.setInt(R.id.ib_WigetImageButton, "setBackgroundResource", R.mipmap.ic_whiteround);
                }
            } else {
                views.setInt(R.id.ib_WigetImageButton, "setBackgroundResource", R.mipmap.ic_whiteround);
            }
            Intent starterIntent = new Intent(context, Activity_ConnectWorker.class);
            Bundle bundle = new Bundle();
            bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            starterIntent.putExtras(bundle);
            // Same per-widget request code as in the configure flow, so each widget's intent keeps
            // its own widget ID extra.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, starterIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.ll_WidgetConfig, pendingIntent);
            views.setOnClickPendingIntent(R.id.ib_WigetImageButton, pendingIntent);
            views.setOnClickPendingIntent(R.id.tv_widgetSmallText, pendingIntent);
            appWidgetManager1.updateAppWidget(widgetId, views);
        }
    }


}
