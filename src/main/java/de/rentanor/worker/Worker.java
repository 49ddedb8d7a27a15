/*
 * Drives one connection run and records its progress as an integer state, kept through
 * SaveDataHandler under fixed keys rather than in fields, so any Worker built with a context reads
 * what another wrote. startConnecting moves the state from 5 to 6, and disableWLANWhilePlaying
 * sets 9 and remembers the Wi-Fi state. WorkerPlay later writes 15 and 25, and disconnect or
 * resetData bring the state back to 0. Several steps also broadcast a refresh to both widget
 * providers so their display follows the state.
 */
package de.rentanor.worker;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import de.rentanor.handler.AudioHandler;
import de.rentanor.handler.BluetoothHandler;
import de.rentanor.handler.SaveDataHandler;
import de.rentanor.handler.WifiHandler;
import de.rentanor.widget.WidgetSpeech;
import de.rentanor.widget.WidgetStartAutoWorker;

public class Worker {
    /**
     * Key of the progress state. The cint_ values from 0 to 30 are its values, ordered so that
     * callers can test ranges such as 0 < state <= 6.
     */
    public static final String str_variableConnecting = "str_var_ConnectingState";
    public static final int cint_NoConnecting = 0;
    public static final int cint_StartDisableWlan = 9;
    /**
     * Used as a value of the separate "which connecting" key. It equals
     * cint_ConnectingToDeviceRunning, but the two are stored under different keys.
     */
    public static final int cint_Bluetooth = 5;
    public static final int cint_ConnectingToDeviceRunning = 5;
    public static final int cint_ConnectingToDeviceFinished = 6;
    public final static int cint_Audio = 10;
    public static final int cint_StartMusicRunning = 15;
    public static final int cint_Worked = 25;
    public static final int cint_DisconnectedRunning = 30;
    /**
     * Set true when Wi-Fi is to be turned off while playing; disableWLANWhilePlaying and
     * disconnect both read it.
     */
    private static final String str_ActualWLANOnState = "str_var_ActualWLANOnState";
    private static final String str_WhichConnectingRunning = "str_var_WhichConnectingRunning";
    /**
     * Wi-Fi on/off state saved by disableWLANWhilePlaying so that disconnect can restore it.
     */
    private static final String str_WLANSTATEBEFOORE = "str_var_WLANSTATEBefore";
    private SaveDataHandler saveDataHandler;
    private String VolumeName = null;
    Context context;

    public Worker(Context context) {
        this.context = context;
        this.saveDataHandler = new SaveDataHandler(context);
    }

    public int getConnectingState() {
        return saveDataHandler.getData(str_variableConnecting, cint_NoConnecting);
    }

    public void setConnectingState(int State) {
        saveDataHandler.putData( str_variableConnecting, State);
    }

    /**
     * Static form for callers, such as WorkerPlay's thread, that hold a SaveDataHandler but no
     * Worker.
     */
    public static void setConnectingState(SaveDataHandler saveDataHandler, int State) {
        saveDataHandler.putData( str_variableConnecting, State);
    }

    public int getWhichConnectingRunning() {
        return saveDataHandler.getData(str_WhichConnectingRunning, cint_NoConnecting);
    }

    public void setWhichConnectingRunning(int WhichConnecting) {
        saveDataHandler.putData( str_WhichConnectingRunning, WhichConnecting);
    }

    public void setStr_ActualWLANOnState(boolean actualWLANOnState) {
        saveDataHandler.putData(str_ActualWLANOnState, actualWLANOnState);
    }

    /**
     * run() is called directly below, so the body executes on the calling thread and the method
     * returns only after the connect attempt.
     */
    public void startConnecting (final String BTID, final boolean DisableWLANwhilePlaying) {
        Thread threadConnecting = new Thread() {
            public void run () {
                super.run();
                setConnectingState(cint_ConnectingToDeviceRunning);
                saveDataHandler.putData("str_var_ActualBTConnectingID", BTID);
                sendUpdateWidget();
                BluetoothHandler bluetoothHandler = new BluetoothHandler(context);
                bluetoothHandler.setBluetoothState(true);
                saveDataHandler.putData(str_ActualWLANOnState, DisableWLANwhilePlaying);
                try {
                    if (!BTID.equals("NoStart")) {
                        bluetoothHandler.connectToDevice(BTID);
                    } else if (BTID.equals("NoStart")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached even if connectToDevice throws, since the exception is caught above. A
                // "NoStart" id also ends here, without any connect call.
                setConnectingState(cint_ConnectingToDeviceFinished);
            }
        };
        threadConnecting.run();
    }

    public void disableWLANWhilePlaying () {
        try {
            // State 9 and the widget refresh happen even when the Wi-Fi flag is false and nothing
            // else follows.
            setConnectingState(cint_StartDisableWlan);
            sendUpdateWidget();
            if (saveDataHandler.getData(str_ActualWLANOnState, false)) {
            WifiHandler wifiHandler = new WifiHandler(context);
            boolean wlanActual = wifiHandler.getWifiState();
            // Saved before switching so that disconnect can compare; Wi-Fi is turned off only when
            // it was on.
            saveDataHandler.putData(str_WLANSTATEBEFOORE, wlanActual);
            if (wlanActual) {
                wifiHandler.setWifiState(!wlanActual);
            }
        }
        } catch (Exception ex) {
                ex.printStackTrace();
        }
    }

    public boolean disableBTAfterDisconnect () {
        // User option. When true, Bluetooth is switched off and true is returned so callers know
        // the adapter went off.
        boolean deactiveBluetooth = saveDataHandler.getData("cb_DeactiveBluetooth",false);
        if (deactiveBluetooth) {
            BluetoothHandler bluetoothHandler = new BluetoothHandler(context);
            bluetoothHandler.setBluetoothState(false);
            return true;
        } else {
            return false;
        }

    }

    public void disconnect(String BTID) {
        AudioHandler audioHandler = new AudioHandler(context);
        setConnectingState(cint_DisconnectedRunning);
        saveDataHandler.putData("str_var_ActualBTConnectingID", "");
        // Bluetooth and Wi-Fi are restored only for a Bluetooth run; every run ends with both keys
        // at 0.
        if (getWhichConnectingRunning() == cint_Bluetooth) {
            sendUpdateWidget();
            boolean deactiveBluetooth = disableBTAfterDisconnect();
            if (saveDataHandler.getData(str_ActualWLANOnState, false)) {
                WifiHandler wifiHandler = new WifiHandler(context);
                boolean WLANOnActual = wifiHandler.getWifiState();
                // Relies on the value saved by disableWLANWhilePlaying; when none was saved, the
                // default is false. Example: Wi-Fi that was on before and is off now gets turned
                // back on.
                boolean WLANOnBefore = saveDataHandler.getData(str_WLANSTATEBEFOORE, false);
                if (WLANOnActual != WLANOnBefore) {
                    wifiHandler.setWifiState(WLANOnBefore);
                }
            }
        }

        setConnectingState(cint_NoConnecting);
        setWhichConnectingRunning(cint_NoConnecting);
    }

    public void checkNoConnecting() {
        // Clears leftover state only when something is recorded, yet no headphone is plugged in
        // and Bluetooth is off, so later callers see idle (0) again.
        if (getConnectingState() != Worker.cint_NoConnecting || getWhichConnectingRunning() != cint_NoConnecting) {
            AudioHandler audioHandler = new AudioHandler(context);
            BluetoothHandler bluetoothHandler = new BluetoothHandler(context);
            if (! audioHandler.isHeadphoneConnected() && ! BluetoothHandler.getBluetoothState()) {
                resetData();
            }
        }
    }

    public void resetData() {
        setConnectingState(Worker.cint_NoConnecting);
        setWhichConnectingRunning(Worker.cint_NoConnecting);
        saveDataHandler.putData("str_var_ActualBTConnectingID", "");
        sendUpdateWidget();
    }

    public void sendUpdateWidget() {
        Thread t = new Thread() {
            public void run() {
                super.run();
                Intent intentRefresh = new Intent(context, WidgetStartAutoWorker.class);
                intentRefresh.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int ids[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetStartAutoWorker.class));
                intentRefresh.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intentRefresh);
            }
        };

        Thread t1 = new Thread() {
            public void run(){
                super.run();
                Intent intentRefresh = new Intent(context, WidgetSpeech.class);
                intentRefresh.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int ids[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetSpeech.class));
                intentRefresh.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intentRefresh);
            }
        };
        // run() is called directly on both threads, so the broadcasts go out one after the other
        // on the calling thread, speech widget first.
        t1.run();
        t.run();
    }

}
