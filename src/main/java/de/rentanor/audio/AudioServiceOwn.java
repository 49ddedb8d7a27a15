/*
 * Long-lived background service that, on its first start command, registers an AudioReceiver for
 * headset plug broadcasts and one BluetoothReceiver for both adapter state and adapter connection
 * state changes. On Android O and later every start command first posts an ongoing
 * minimal-importance notification and enters the foreground. Tapping that notification opens this
 * app's system settings page. The isRunning flag keeps repeated start commands from registering
 * the receivers again, and onDestroy unregisters both and clears it.
 */
package de.rentanor.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import de.rentanor.R;
import de.rentanor.bluetooth.BluetoothReceiver;

public final class AudioServiceOwn extends Service {

    /**
     * Both receivers are kept in fields so onDestroy can unregister the same instances.
     */
    private AudioReceiver audioReceiver;
    private BluetoothReceiver bluetoothReceiver;
    private boolean isRunning = false;

    @Override
    public void onCreate() {

        isRunning = false;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {

                String channelId = "my_app";


                // Creating a channel whose id already exists does not add a second one, so this
                // can run on every start.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Listener", NotificationManager.IMPORTANCE_MIN);


                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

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

                // A failure anywhere in building the notification is swallowed, so receiver
                // registration below still happens.
                startForeground(1, notification);

            } catch (Exception ignored) {}

        }

        if (!isRunning) {

            isRunning = true;

            // Registration runs on a new thread; with no handler given, onReceive is still called
            // on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    audioReceiver = new AudioReceiver();
                    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
                    registerReceiver(audioReceiver, intentFilter);

                    bluetoothReceiver = new BluetoothReceiver();
                    IntentFilter stateChangedFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                    // Registered once per filter, so this receiver gets both kinds of broadcast
                    // and forwards each one to BluetoothService.
                    registerReceiver(bluetoothReceiver, stateChangedFilter);

                    IntentFilter connectionStateFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
                    registerReceiver(bluetoothReceiver, connectionStateFilter);

                }
            }).start();

        }


        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and resets isRunning.
        return START_STICKY;

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {

        try {

            unregisterReceiver(audioReceiver);
            // One call removes the Bluetooth receiver from both of its filters.
            unregisterReceiver(bluetoothReceiver);
            isRunning = false;

        } catch (Exception ignored) {}

    }

}
