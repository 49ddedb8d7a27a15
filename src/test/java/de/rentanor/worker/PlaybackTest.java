/*
 * Drives the playback path end to end under Robolectric. Headset-plug and Bluetooth broadcasts go
 * through the registered receivers and BluetoothService into Worker, which sets the music volume,
 * sends media-button presses, launches an app and switches Wi-Fi and Bluetooth, then resets on
 * disconnect. Each test seeds global settings through SaveDataHandler keys and per-device rows
 * through SQLHandle. It then asserts on AudioManager, WifiManager, the shadow application's
 * broadcast and activity queues, and Worker's state getters. setUp runs before every test: it
 * reopens the static SQL handle, installs two launchable packages and fixes the starting music
 * volume at 3, which several assertions compare against.
 */
package de.rentanor.worker;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.ParcelUuid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.function.BooleanSupplier;

import de.rentanor.audio.AudioServiceOwn;
import de.rentanor.bluetooth.BluetoothReceiverSelecter;
import de.rentanor.bluetooth.BluetoothService;
import de.rentanor.handler.BluetoothHandler;
import de.rentanor.handler.SaveDataHandler;
import de.rentanor.sql.SQLHandle;
import rentaNor.AutoPlay.MainActiv.MainActivity;

import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Headphones and Bluetooth start the music. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * The three addresses differ only in the last byte; CAR and OTHER get rows through saveRow in
     * the tests that need them, while SPEAKER never does, so it exercises the fallback to global
     * settings.
     */
    static final String CAR = "00:11:22:33:44:55";     // saved row with its own app and volume
    static final String SPEAKER = "00:11:22:33:44:66"; // paired, no row
    static final String OTHER = "00:11:22:33:44:77";   // row left at "default_" / 0

    /**
     * These fields are rebuilt by setUp before every test, so each test starts from fresh objects
     * apart from the static SQL handle.
     */
    Application app;
    SaveDataHandler prefs;
    AudioManager audio;
    WifiManager wifi;
    Worker worker;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SQLHandle.getInstance(app).closeDb(); // the handle is static: reopen it in this test's files
        prefs = new SaveDataHandler(app);
        audio = app.getSystemService(AudioManager.class);
        wifi = app.getSystemService(WifiManager.class);
        worker = new Worker(app);
        // Registers two packages with a launcher activity so the package manager can resolve a
        // launch intent for either: com.example.player is the global start app set just below, and
        // com.example.own is the one stored in device rows.
        for (String pkg : new String[]{"com.example.player", "com.example.own"}) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        prefs.putData("st_SelectStartAppPackage", "com.example.player");
        // Volume 3 is the baseline: tests assert it is unchanged when nothing should play, and
        // setVolume stores it as the volume before the change.
        audio.setStreamVolume(STREAM_MUSIC, 3, 0);
    }

    /**
     * Polls up to 200 times, draining the main looper and sleeping 50 ms between checks, so
     * background work that posts back to the main thread gets about 10 seconds to meet the
     * condition; the final assertTrue fails the test if it never does.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private int playPresses() {
        int n = 0;
        // Counts every media-button broadcast addressed to the global player package since the
        // start of the test, so the count is cumulative unless the broadcast list is cleared; for
        // example, four such broadcasts count as two presses.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_BUTTON.equals(i.getAction()) && "com.example.player".equals(i.getPackage())) n++;
        }
        return n / 2; // key down and key up
    }

    /** Sends the broadcast as Android does and runs the BluetoothService start it leads to. */
    private void bluetoothBroadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Intent start;
        // Robolectric only records startService calls, so each queued start is checked to target
        // BluetoothService and then created and started by hand; the loop drains the queue in case
        // one broadcast starts the service more than once.
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(BluetoothService.class.getName(), start.getComponent().getClassName());
            Robolectric.buildService(BluetoothService.class, start).create().startCommand(0, 1);
        }
    }

    /**
     * Creates a device row keyed by the address and fills its package, start-play and volume
     * columns, all passed as strings such as "false" and "9".
     */
    private void saveRow(String id, String pkg, String startPlay, String volume) {
        SQLHandle sql = SQLHandle.getInstance(app);
        sql.createRow("Car", id);
        sql.putData(id, SQLHandle.DATABASE_PACKAGE, pkg);
        sql.putData(id, SQLHandle.DATABASE_STARTPLAY, startPlay);
        sql.putData(id, SQLHandle.DATABASE_VOLUME, volume);
    }

    @Test
    public void headphonesPluggedStartTheChosenAppAndUnpluggedStop() throws Exception {
        prefs.putData("st_SelectStartAppStartPlay", true);
        prefs.putData("cb_SetVolumeWhileConnectHeadVolume", 7);
        prefs.putData("cb_StartAppAfterConnectionHeadStartPlay", false);

        // Launching MainActivity queues a start of AudioServiceOwn, which the test runs itself; it
        // then waits until a receiver for headset plug events exists, since a plug broadcast sent
        // earlier would reach no receiver.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AudioServiceOwn.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(AudioServiceOwn.class, start).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_HEADSET_PLUG)));

        // start on headphones off: nothing happens
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // With the start-after-headphones option false, the plug event leaves the volume at the
        // baseline 3 and the connecting state at 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals(0, worker.getConnectingState());

        prefs.putData("cb_StartAppAfterConnectionHeadStartPlay", true);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // With the option on, the next plug event must press play; the test then marks music as
        // active before waiting for cint_Worked, and allows at most two presses, that is four key
        // events.
        waitFor(() -> playPresses() > 0);
        shadowOf(audio).setIsMusicActive(true);
        waitFor(() -> worker.getConnectingState() == Worker.cint_Worked);
        assertTrue(playPresses() <= 2);
        // The headphone volume 7 is applied, and the replaced baseline 3 is kept under
        // cb_SetVolumeWhileConnectHeadBefore.
        assertEquals(7, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals(3, prefs.getData("cb_SetVolumeWhileConnectHeadBefore", -1));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.example.player", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // Unplugging, state 0, resets both the connecting state and the running connection type to
        // 0.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, worker.getConnectingState());
        assertEquals(0, worker.getWhichConnectingRunning());
    }

    @Test
    public void bluetoothConnectedPlaysWithWifiOffAndDisconnectedRestores() throws Exception {
        prefs.putData("st_SelectStartAppStartPlay", false);
        prefs.putData("cb_SetVolumeWhileConnectBluetVolume", 4);
        prefs.putData("cb_DeactiveBluetooth", true);
        saveRow(CAR, "com.example.own", "false", "9");
        // Wi-Fi starts on and the adapter starts enabled, so the assertions after connect and
        // disconnect can see each being switched.
        wifi.setWifiEnabled(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        // as a widget or a tag starts the connection, with the Wi-Fi option
        worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
        // The second argument turns on the Wi-Fi option; CAR's row supplies volume 9 and
        // com.example.own in place of the global volume 4 and start app.
        worker.startConnecting(CAR, true);

        BluetoothDevice car = ShadowBluetoothDevice.newInstance(CAR);
        // The connected event runs through the receivers and BluetoothService: the row's volume 9
        // is applied, Wi-Fi is off while playing, and the row's app is launched.
        bluetoothBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        waitFor(() -> worker.getConnectingState() == Worker.cint_Worked);
        assertEquals(9, audio.getStreamVolume(STREAM_MUSIC));
        assertFalse(wifi.isWifiEnabled());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.example.own", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // Clearing the broadcasts makes the widget check below see only what the disconnect sent.
        shadowOf(app).clearBroadcastIntents();
        bluetoothBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        assertTrue(wifi.isWifiEnabled());
        // Disconnecting turns Wi-Fi back on because this run switched it off, and with
        // cb_DeactiveBluetooth set it also turns the adapter off.
        assertFalse(adapter.isEnabled());
        assertEquals(0, worker.getConnectingState());
        assertEquals(0, worker.getWhichConnectingRunning());
        // At least one APPWIDGET_UPDATE broadcast must be among those the disconnect sent.
        boolean widgetTold = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            widgetTold |= AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction());
        }
        assertTrue(widgetTold);
    }

    @Test
    public void bluetoothServiceBranches() throws Exception {
        prefs.putData("st_SelectStartAppStartPlay", false);
        prefs.putData("cb_SetVolumeWhileConnectBluetVolume", 4);
        BluetoothDevice speaker = ShadowBluetoothDevice.newInstance(SPEAKER);

        // "start after every connection" off and the device not saved: nothing starts
        prefs.putData("cv_startaftereveryconnecting", false);
        bluetoothBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
        assertEquals(3, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals(0, worker.getConnectingState());

        // a2dp connected after connecting (previous state 1): volume set, only play pressed, app not launched
        prefs.putData("cv_startaftereveryconnecting", true);
        // BluetoothProfile.STATE_CONNECTING is 1, the previous state the comment above refers to;
        // with the global option now on, the unsaved speaker gets the global volume 4.
        bluetoothBroadcast(new Intent("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothProfile.STATE_CONNECTING)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
        waitFor(() -> worker.getConnectingState() == Worker.cint_Worked);
        assertEquals(4, audio.getStreamVolume(STREAM_MUSIC));
        // The short sleep gives a late launch time to be queued before the test asserts that none
        // was.
        Thread.sleep(300);
        assertNull(shadowOf(app).getNextStartedActivity());

        // the adapter switching off while connected resets the state
        bluetoothBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertEquals(0, worker.getConnectingState());
        assertEquals(0, worker.getWhichConnectingRunning());
    }

    @Test
    public void a2dpIsDetectedOnlyFromCachedAudioUuids() {
        BluetoothDevice speaker = ShadowBluetoothDevice.newInstance(SPEAKER);
        BluetoothHandler bluetooth = new BluetoothHandler(app);
        // no service UUIDs fetched yet
        assertFalse(bluetooth.a2DPDetected(speaker));
        // a2DPDetected reads the device's UUIDs as cached on the shadow device: with none it gives
        // false, and once setUuids stores one UUID it gives true.
        shadowOf(speaker).setUuids(new ParcelUuid[]{ParcelUuid.fromString("0000110b-0000-1000-8000-00805f9b34fb")});
        assertTrue(bluetooth.a2DPDetected(speaker));
    }

    @Test
    public void workerPlayBluetoothTakesRowValuesElseGlobalOnes() {
        prefs.putData("st_SelectStartAppStartPlay", false);
        prefs.putData("cb_SetVolumeWhileConnectBluetVolume", 4);
        saveRow(CAR, "com.example.own", "true", "9");
        saveRow(OTHER, "default_", "true", "0");

        // CAR's row sets its own package, start-play and volume, so all three come from the row;
        // -1 is passed as the previous state.
        WorkerPlayData row = new WorkerPlayBluetooth(CAR, -1).getWorkerPlayData(prefs, app);
        assertEquals("com.example.own", row.getPackageName());
        assertTrue(row.isStartPlay());
        assertEquals(9, row.getVolume());

        // OTHER's row holds the placeholder package "default_" and volume 0, so package and volume
        // fall back to the global values; start-play comes out false like the global setting,
        // although the row stores "true".
        WorkerPlayData defaults = new WorkerPlayBluetooth(OTHER, -1).getWorkerPlayData(prefs, app);
        assertEquals("com.example.player", defaults.getPackageName());
        assertFalse(defaults.isStartPlay());
        assertEquals(4, defaults.getVolume());

        // SPEAKER has no row, so package and volume are global, and the previous state 1 given to
        // the constructor is returned unchanged.
        WorkerPlayData unsaved = new WorkerPlayBluetooth(SPEAKER, 1).getWorkerPlayData(prefs, app);
        assertEquals("com.example.player", unsaved.getPackageName());
        assertEquals(4, unsaved.getVolume());
        assertEquals(1, unsaved.getPreviousState());

        // checkINDIVIDUALDevice gives true for CAR, which has a row, and false for SPEAKER, which
        // has none.
        assertTrue(new WorkerPlayBluetooth(CAR, -1).checkINDIVIDUALDevice(app));
        assertFalse(new WorkerPlayBluetooth(SPEAKER, -1).checkINDIVIDUALDevice(app));
    }

    @Test
    public void selecterWaitsForA2dpByRowElseByGlobalPlaySetting() {
        prefs.putData("st_SelectStartAppStartPlay", true);
        saveRow(CAR, "com.example.own", "false", "9");
        saveRow(OTHER, "default_", "false", "0");
        BluetoothReceiverSelecter selecter = new BluetoothReceiverSelecter();

        // CAR's row says start-play false, so there is no A2DP wait; OTHER's row with "default_"
        // and the unsaved SPEAKER both follow the global start-play true and wait.
        assertFalse(selecter.waitA2DPConnected(app, prefs, CAR));
        assertTrue(selecter.waitA2DPConnected(app, prefs, OTHER));
        assertTrue(selecter.waitA2DPConnected(app, prefs, SPEAKER));
    }

    @Test
    public void setVolumeIgnoresZero() {
        WorkerPlay play = new WorkerPlay(app, prefs, new WorkerPlayAudio());
        // A volume of 0 is ignored: the stream keeps 3 and nothing is stored, so the key still
        // reads its default -1; then 6 is applied and the replaced 3 is stored.
        play.setVolume(0);
        assertEquals(3, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals(-1, prefs.getData("cb_SetVolumeWhileConnectHeadBefore", -1));

        play.setVolume(6);
        assertEquals(6, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals(3, prefs.getData("cb_SetVolumeWhileConnectHeadBefore", -1));
    }

    @Test
    public void disconnectRestoresWifiOnlyWhenTheBluetoothRunSwitchedItOff() {
        // Bluetooth run with the Wi-Fi option: switched off while playing, back on after
        worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
        // setStr_ActualWLANOnState(true) is the Wi-Fi option: disableWLANWhilePlaying switches
        // Wi-Fi off only with it, and disconnect switches it back on.
        worker.setStr_ActualWLANOnState(true);
        wifi.setWifiEnabled(true);
        worker.disableWLANWhilePlaying();
        assertFalse(wifi.isWifiEnabled());
        worker.disconnect("");
        assertTrue(wifi.isWifiEnabled());
        assertEquals(0, worker.getConnectingState());

        // without the option Wi-Fi is left alone both ways
        worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
        worker.setStr_ActualWLANOnState(false);
        worker.disableWLANWhilePlaying();
        assertTrue(wifi.isWifiEnabled());
        // Wi-Fi is switched off by hand to show that disconnect leaves it off when the option was
        // not set.
        wifi.setWifiEnabled(false);
        worker.disconnect("");
        assertFalse(wifi.isWifiEnabled());

        // a headset run never touches Wi-Fi
        wifi.setWifiEnabled(true);
        worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
        worker.setStr_ActualWLANOnState(true);
        worker.disableWLANWhilePlaying();
        // Wi-Fi was switched off during a Bluetooth run, but changing the running type to
        // cint_Audio before disconnect means it is not restored.
        worker.setWhichConnectingRunning(Worker.cint_Audio);
        worker.disconnect("");
        assertFalse(wifi.isWifiEnabled());
        assertEquals(0, worker.getWhichConnectingRunning());
    }
}
