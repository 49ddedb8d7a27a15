/*
 * Handles one forwarded Bluetooth broadcast per start command, then stops itself. On Android O and
 * later it first enters the foreground with the same notification as AudioServiceOwn. The intent
 * action picks the branch: an ACL disconnect clears the saved device and may disconnect and reset
 * Worker, and an ACL connect or an A2DP profile reaching connected goes to startPlayBT. When the
 * adapter switches off, Worker is reset if any connecting is active. startPlayBT checks Worker
 * state and settings, then starts a WorkerPlay for the device.
 */
package de.rentanor.bluetooth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import de.rentanor.R;
import de.rentanor.handler.BluetoothHandler;
import de.rentanor.handler.SaveDataHandler;
import de.rentanor.worker.IWorkerPlay;
import de.rentanor.worker.Worker;
import de.rentanor.worker.WorkerPlay;
import de.rentanor.worker.WorkerPlayFactory;

public class BluetoothService extends Service {

    public static final String NOTIFICATION_CHANNEL_ID = "4565";
    static boolean isRunning;
    public Thread dummyThread;
    WorkerPlay workerPlay;

    @Override
    public void onCreate() {

        isRunning = false;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // BluetoothReceiver starts this service with startForegroundService, which requires
        // startForeground within a short time or the system raises an error for the app, so this
        // runs before any broadcast handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {

                // The channel my_app is shared with AudioServiceOwn; the class constant
                // NOTIFICATION_CHANNEL_ID is not used here.
                String channelId = "my_app";

                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Listener", NotificationManager.IMPORTANCE_MIN);

                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationChannel.setShowBadge(false);

                Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsIntent.setData(Uri.parse("package:" + getPackageName()));

                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                notificationManager.createNotificationChannel(notificationChannel);

                Notification.Builder notificationBuilder = new Notification.Builder(this, channelId);

                Notification notification = notificationBuilder.setOngoing(true)
                        .setSmallIcon(R.mipmap.ic_appic)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setContentText("Tap and disable \"Show notifications\"")
                        .setContentIntent(pendingIntent)
                        .setContentTitle("Service is running in background")
                        .build();

                // Uses notification id 1, the same id AudioServiceOwn passes; a failure while
                // building the notification is swallowed and handling continues.
                startForeground(1, notification);

            } catch (Exception ignored) {}

        }

        try {

            Worker worker = new Worker(this);
            SaveDataHandler saveDataHandler = new SaveDataHandler(this);

            // A null action makes the first contains call throw; the catch skips all handling and
            // the service still stops below.
            String action = intent.getAction();

            if (action.contains(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {

                BluetoothHandler bluetooth = new BluetoothHandler(this);
                // Stores an empty id in place of the device before any state check, so this
                // happens even when nothing was playing.
                bluetooth.saveActualConnectedDevice("");

                int connectingState = worker.getConnectingState();

                // Disconnect and reset happen only above cint_StartMusicRunning and when
                // Bluetooth, not the headset, is the running connection; the Bluetooth-specific
                // key is passed where AudioReceiver passes its headset key.
                if (connectingState > Worker.cint_StartMusicRunning) {

                    /*Wenn im Moment Bluetooth-Connecting läuft*/

                    int whichConnectingRunning = worker.getWhichConnectingRunning();
                    if (whichConnectingRunning == Worker.cint_Bluetooth) {

                        worker.disconnect("cb_SetVolumeWhileConnectBluet");

                        worker.resetData();

                    }

                }
            } else if (action.contains(BluetoothDevice.ACTION_ACL_CONNECTED)) {

                // A missing device extra makes getAddress throw, and the outer catch then drops
                // the event.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                boolean startaftera2dp = new BluetoothReceiverSelecter().waitA2DPConnected(this, saveDataHandler, device.getAddress());
                // When waitA2DPConnected returns true, startPlayBT runs in package mode and only
                // if a2DPDetected confirms the device; otherwise startPlayBT is called at once
                // without package mode.
                if (startaftera2dp) {

                    BluetoothHandler bluetooth = new BluetoothHandler(this);
                    boolean isA2dpDevice = bluetooth.a2DPDetected(device);

                    if (isA2dpDevice) {
                        // -1 because an ACL event carries no previous profile state.
                        startPlayBT(true, saveDataHandler, worker, this, device.getAddress(), -1);
                    }

                } else {
                    startPlayBT(false, saveDataHandler, worker, this, device.getAddress(), -1);
                }

            } else if (action.contains(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {

                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                if (state == BluetoothProfile.STATE_CONNECTED) {

                    // Passed on as twoTimesConnecting; -1 when the extra is absent.
                    int previousState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    startPlayBT(false, saveDataHandler, worker, this, device.getAddress(), previousState);

                }

            } else if (action.contains(BluetoothAdapter.ACTION_STATE_CHANGED)) {

                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

                // Only STATE_OFF is handled, and other adapter states do nothing. Any active
                // connecting, audio or Bluetooth, is reset.
                if (state == BluetoothAdapter.STATE_OFF) {

                    if (worker.getConnectingState() != Worker.cint_NoConnecting) {

                        worker.resetData();

                    }

                }

            }

        } catch (Exception ignored) {}

        // Runs after every branch, including failed ones, so each start command handles one
        // broadcast; START_NOT_STICKY keeps the system from recreating the service without a new
        // intent.
        try {

            stopForeground(true);
            stopSelf();
            stopService(new Intent(this, BluetoothService.class));

        } catch (Exception ignored) {}

        return START_NOT_STICKY;

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {

        try {

            stopForeground(true);
            stopSelf();

        } catch (Exception ignored) {}

    }

    /**
     * Example: with a connecting state above cint_ConnectingToDeviceRunning, start is forced true,
     * so playback begins even when cv_startaftereveryconnecting is false.
     */
    public void startPlayBT(boolean withPackage,
                            SaveDataHandler saveDataHandler,
                            Worker worker,
                            Context context,
                            String id,
                            int twoTimesConnecting) {

        boolean start = false;

        /*Status setzen*/
        int connectingState = worker.getConnectingState();
        // At or below the threshold, the Wi-Fi flag in Worker is cleared along with claiming
        // Bluetooth, and start stays false so the device check and the global setting decide.
        if (connectingState <= Worker.cint_ConnectingToDeviceRunning) {

            worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
            worker.setStr_ActualWLANOnState(false);

        } else {
            start = true;
        }

        IWorkerPlay iWorkerPlay = new WorkerPlayFactory().getWorkerPlay(WorkerPlayFactory.BLUETOOTH, id, twoTimesConnecting);

        // Short-circuit: checkINDIVIDUALDevice is not called once start is already true.
        start = start || iWorkerPlay.checkINDIVIDUALDevice(context);
        // Defaults to true when unset, which on its own lets playback start on every connection.
        boolean startafterevery = saveDataHandler.getData("cv_startaftereveryconnecting", true);

        if (startafterevery || start) {

            // Package mode builds a fresh WorkerPlay source with -1 rather than reusing
            // iWorkerPlay, and leaves Wi-Fi untouched.
            if (withPackage) {

                BluetoothHandler bluetooth = new BluetoothHandler(context);
                bluetooth.saveActualConnectedDevice(id);

                workerPlay = new WorkerPlay(context, saveDataHandler,
                        new WorkerPlayFactory().getWorkerPlay(WorkerPlayFactory.BLUETOOTH, id, -1));

                workerPlay.startPackage();

            } else {

                BluetoothHandler bluetooth = new BluetoothHandler(context);
                bluetooth.saveActualConnectedDevice(id);

                worker.disableWLANWhilePlaying();

                workerPlay = new WorkerPlay(context, saveDataHandler, iWorkerPlay);
                workerPlay.run();

            }

        }

    }

}
