/*
 * Handles a tap on a connect widget. It first makes sure the audio service is running. Then it
 * either starts a Bluetooth connection to the speaker saved for that widget or, if a connection is
 * already in progress or done, tears it down or toggles playback. The branch taken depends on the
 * progress state stored through Worker, which earlier taps or the service left there. Meanwhile
 * Fragment_AppSymbol is shown, and a timer closes the screen after 1.5 seconds.
 */
package de.rentanor.worker;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import de.rentanor.audio.AudioServiceOwn;
import de.rentanor.handler.AudioHandler;
import de.rentanor.handler.AudioPlayHandler;
import de.rentanor.handler.BluetoothHandler;
import de.rentanor.handler.SaveDataHandler;

import java.util.Timer;
import java.util.TimerTask;

public class Activity_ConnectWorker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extrasBundle = getIntent().getExtras();

// Start Service if not started yet
            try {
                    // The service is started twice: once here with an "Activity" extra of 1, and
                    // once from a new thread without extras. Each start is wrapped so that a
                    // failure does not stop the connect logic below.
                    Intent intentService = new Intent(getApplicationContext(), AudioServiceOwn.class);
                    intentService.putExtra("Activity", 1);
                    getApplicationContext().startService(intentService);
            } catch (Exception ex) {
                String str = ex.toString();
            }

            try {
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        Intent intentService = new Intent(getApplicationContext(), AudioServiceOwn.class);
                        getApplicationContext().startService(intentService);
                    }
                });
                t.start();
            } catch (Exception ex) {}

// start Connecting to speaker
try {
    if (extrasBundle != null) {
        SaveDataHandler saveDataHandler = new SaveDataHandler(getApplicationContext());
        Worker worker = new Worker(getApplicationContext());
        // A missing widget id gives INVALID_APPWIDGET_ID; the keys are then built from that value
        // and the saved device id defaults to empty.
        int widgetId = extrasBundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        String widgetPrefix = saveDataHandler.makeVarName("Widget", Integer.toString(widgetId));
        String MYBTDeviceID = saveDataHandler.getData(saveDataHandler.makeVarName(widgetPrefix, "WidgetBTID"), "");
        String connectingID = saveDataHandler.getData("str_var_ActualBTConnectingID", "");
        // State 0 means idle, so the run is flagged as Bluetooth and a connect to the widget's
        // device starts. startConnecting works on this thread and returns only after the connect
        // attempt.
        if (worker.getConnectingState() == Worker.cint_NoConnecting) {
                boolean DisableWlanWhilePlaying = saveDataHandler.getData(saveDataHandler.makeVarName(widgetPrefix, "WidgetWLAN"), false);
                worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
                worker.startConnecting(MYBTDeviceID, DisableWlanWhilePlaying);
            } else {
                BluetoothHandler bluetoothHandler = new BluetoothHandler(getApplicationContext());
                boolean MYactualConnected = MYBTDeviceID.equals(bluetoothHandler.getIDActualConnectedDevice());
                // Another device is connecting or connected, so this widget leaves it alone and
                // only closes.
                if (!MYBTDeviceID.equals(connectingID) && ! MYactualConnected) {
                    finish();
                } else {
                    int actualState = worker.getConnectingState();
                    // Example: state 5 (connecting) or 6 (connect step finished) lands here.
                    // Bluetooth is switched off if the user option asks for it, and the stored
                    // state is cleared either way. States such as 15 or 25 go to the next branch.
                    if (actualState > 0 && actualState <= Worker.cint_ConnectingToDeviceFinished) {
                        worker.disableBTAfterDisconnect();
                        worker.resetData();
                    } else if (actualState > Worker.cint_ConnectingToDeviceFinished) {
                    // Once the music step has begun, the tap pauses playback. If the option turns
                    // Bluetooth off, the state is reset; otherwise play/pause is pushed again when
                    // AudioHandler reports no music active.
                    AudioPlayHandler.pushPause(getApplicationContext());
                    boolean deactiveBluetooth = worker.disableBTAfterDisconnect();
                    if (deactiveBluetooth) {
                        worker.resetData();
                    } else if (!new AudioHandler(getApplicationContext()).isMusicActive()) {
                        AudioPlayHandler.pushPlayPause(getApplicationContext());
                    }
                }
                finish();
            }
        }
    } else {
        finish();
    }
            } catch (Exception e) {
                // A failure is shown as a toast, as in AudioReceiver.
                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            }
// end start connecting to speaker

        if (getPackageName().equals("rentanor.autoplaypro")) {
            finish();
        }

        // finish() does not return from onCreate, so the fragment and timer below are still set up
        // after any earlier finish call.
        FragmentManager fm = getFragmentManager();
        setFragment(new Fragment_AppSymbol(), fm);
        Timer timer1;
        timer1 = new Timer();
        // Closes the screen 1.5 s after start, whichever branch ran above.
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    protected void setFragment(Fragment_AppSymbol fragment, FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(android.R.id.content, fragment);
        ft.commit();
    }


    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
