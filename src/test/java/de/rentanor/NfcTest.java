/*
 * Drives MainActivity's NFC page and the Activity_nfc screen under Robolectric, using an in-memory
 * tag and one faked paired speaker. A page action goes as follows: a button is clicked by its
 * visible text, the waiting fragment clears the activity's intent, scan() delivers a
 * TAG_DISCOVERED intent through newIntent, and the test polls for the toast, because the tag work
 * finishes off the main thread. A tag payload is built by NfcHandler.createMessageToNFC from an
 * address and a Wi-Fi flag, encrypted by CryptHandler with a fixed AES key and wrapped by
 * createExternalMessage; NfcReadingTask turns a record back into address and flag. The helpers
 * idle and waitFor keep pumping the main looper so posted results get delivered.
 */
package de.rentanor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.crypto.spec.SecretKeySpec;

import de.rentanor.fragment.Fragment_main;
import de.rentanor.fragment.Fragment_nfc;
import de.rentanor.fragment.sub.Fragment_additionaltypes;
import de.rentanor.handler.CryptHandler;
import de.rentanor.handler.NfcHandler;
import de.rentanor.handler.NfcReadingTask;
import de.rentanor.listviews.IListview_picturetext;
import de.rentanor.stub.InMemoryNfcTag;
import de.rentanor.worker.Activity_nfc;
import de.rentanor.worker.Fragment_AppSymbol;
import de.rentanor.worker.Worker;
import rentaNor.AutoPlay.MainActiv.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The NFC page (it writes, reads and deletes a tag) and a scanned tag (it starts Activity_nfc,
 * which connects its speaker), and the rules beneath them.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcTest {

    /**
     * Address of the one bonded device, named "Kitchen Box"; tags carrying it read back with that
     * name.
     */
    private static final String KITCHEN = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothAdapter bluetooth;

    @Before
    public void phone() {
        // Every test starts with NFC hardware present and switched on; the tests that need NFC
        // missing or off change this afterwards.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice box = ShadowBluetoothDevice.newInstance(KITCHEN);
        shadowOf(box).setName("Kitchen Box");
        shadowOf(box).setBluetoothClass(new BluetoothClass(BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER));
        // The audio-class "Kitchen Box" becomes the only bonded device, so the device list and the
        // connect code see nothing else.
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(Arrays.asList(box)));
    }

    @Test
    public void nfcPageWritesReadsAndDeletesATag() throws Exception {
        // Bluetooth is switched on before MainActivity is built.
        shadowOf(bluetooth).setEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View page = openNfcPage(activity);

        // Write: paired devices -> Kitchen Box -> Wi-Fi option -> write button -> tag.
        click(page, app.getString(R.string.Write));
        ListView devices = page.findViewById(R.id.listview);
        // The Kitchen Box row is found by its text rather than by a fixed position in the list.
        for (int i = 0; i < devices.getCount(); i++)
            if (((IListview_picturetext) devices.getItemAtPosition(i)).getText().equals("Kitchen Box"))
                devices.performItemClick(null, i, i);
        idle();
        // Ticking the Wi-Fi option makes the written flag true, which the expected bytes built
        // with createMessageToNFC(KITCHEN, true) below rely on.
        click(page, app.getString(R.string.DisableWlanWhilePlaying));
        click(page, app.getString(R.string.writeToTag));
        // The tag starts without a message, so anything on it afterwards came from the write.
        InMemoryNfcTag tag = new InMemoryNfcTag();
        scan(controller, tag);
        // Writing completes on another thread and posts its toast back, so the test polls instead
        // of asserting at once.
        waitFor(() -> app.getString(R.string.writingNFCSucessfull).equals(ShadowToast.getTextOfLatestToast()));
        NdefRecord[] records = tag.getMessage().getRecords();
        assertEquals(1, records.length);
        assertEquals(NdefRecord.TNF_EXTERNAL_TYPE, records[0].getTnf());
        assertEquals("sdsg:bt", new String(records[0].getType(), StandardCharsets.US_ASCII));
        // The single record is an external type "sdsg:bt" whose payload decrypts to exactly the
        // plain bytes NfcHandler builds for this address and flag.
        assertArrayEquals(new NfcHandler(activity).createMessageToNFC(KITCHEN, true), crypt().decrypt(records[0].getPayload()));
        idle();
        // A successful write removes the fragment from container_nfc.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_nfc));

        // Read: the toast names the device.
        click(page, app.getString(R.string.Read));
        // The same tag object is scanned again, so the read sees what the write stored.
        scan(controller, tag);
        waitFor(() -> (app.getString(R.string.device) + ": Kitchen Box").equals(ShadowToast.getTextOfLatestToast()));

        // Delete: one empty record is left.
        click(page, app.getString(R.string.Delete));
        scan(controller, tag);
        waitFor(() -> app.getString(R.string.deleteNFCSucessfull).equals(ShadowToast.getTextOfLatestToast()));
        // Deleting leaves a message with one TNF_EMPTY record rather than no message at all.
        assertEquals(1, tag.getMessage().getRecords().length);
        assertEquals(NdefRecord.TNF_EMPTY, tag.getMessage().getRecords()[0].getTnf());
    }

    @Test
    public void readingOnlyStartAndUnpairedTags() throws Exception {
        shadowOf(bluetooth).setEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View page = openNfcPage(controller.get());
        click(page, app.getString(R.string.Read));
        // Two special tags: the one written for the only-start address reads as the OnlyStart
        // text, and one for an address that is not bonded reads as nodevicedetected.
        scan(controller, new InMemoryNfcTag(tagMessage("A5:47:85:69:77:69:FF", false)));
        waitFor(() -> (app.getString(R.string.device) + ": " + app.getString(R.string.OnlyStart)).equals(ShadowToast.getTextOfLatestToast()));
        // Idling between the reads lets the first read's screen close before Read is clicked
        // again.
        idle();
        click(page, app.getString(R.string.Read));
        scan(controller, new InMemoryNfcTag(tagMessage("66:77:88:99:AA:BB", false)));
        waitFor(() -> (app.getString(R.string.device) + ": " + app.getString(R.string.nodevicedetected)).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tagWithoutMessageReadsAsNoDeviceAndLeavingTheWaitEndsIt() throws Exception {
        shadowOf(bluetooth).setEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View page = openNfcPage(activity);
        click(page, app.getString(R.string.Read));
        // A tag that holds no NDEF message reads as no device, and the waiting screen closes
        // afterwards.
        scan(controller, new InMemoryNfcTag((NdefMessage) null));
        waitFor(() -> (app.getString(R.string.device) + ": " + app.getString(R.string.nodevicedetected)).equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_nfc));

        // Going back while the read or delete screen waits for a tag ends its thread.
        for (int text : new int[]{R.string.Read, R.string.Delete}) {
            // The set of live threads is recorded before the click, so the threads started by the
            // click can be found by difference.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            click(page, app.getString(text));
            // The cleared intent shows the screen is now waiting for a tag.
            waitFor(() -> activity.getIntent() == null);
            Set<Thread> waiting = new HashSet<>(Thread.getAllStackTraces().keySet());
            waiting.removeAll(before);
            // Of the new threads only those whose class name contains "NFCTag$" count, and exactly
            // one of them must exist.
            waiting.removeIf(t -> !t.getClass().getName().contains("NFCTag$"));
            assertEquals(1, waiting.size());
            // Leaving the screen through the back stack must end that thread within waitFor's
            // five-second limit.
            activity.getSupportFragmentManager().popBackStack();
            waitFor(() -> waiting.stream().noneMatch(Thread::isAlive));
        }
    }

    @Test
    public void writeStepSurvivesRecreation() {
        shadowOf(bluetooth).setEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View page = openNfcPage(controller.get());
        click(page, app.getString(R.string.Write));
        ((ListView) page.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        idle();
        // After recreation the options step, Fragment_additionaltypes, must be restored in
        // container_nfc rather than the flow starting over.
        controller.recreate();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container_nfc) instanceof Fragment_additionaltypes);
    }

    @Test
    public void scannedTagConnectsItsSpeaker() throws Exception {
        // BluetoothHeadset has no public constructor, so it is built by reflection and registered
        // as the HEADSET proxy; connect calls from the app then land on this object.
        BluetoothHeadset headset = ReflectionHelpers.callConstructor(BluetoothHeadset.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(BluetoothAdapter.class, bluetooth));
        shadowOf(bluetooth).setProfileProxy(BluetoothProfile.HEADSET, headset);
        // Bluetooth starts off, so isEnabled being true later proves the activity switched it on.
        shadowOf(bluetooth).setEnabled(false);
        Activity_nfc activity = startNfcActivity(tagMessage(KITCHEN, true));
        // Fragment_AppSymbol is shown while connecting, and the activity then finishes on its own.
        assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof Fragment_AppSymbol);
        waitFor(activity::isFinishing);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The connecting ID and the Wi-Fi flag taken from the tag end up in the default shared
        // preferences.
        assertEquals(KITCHEN, prefs.getString("str_var_ActualBTConnectingID", ""));
        assertTrue(prefs.getBoolean("str_var_ActualWLANOnState", false));
        assertEquals(Worker.cint_ConnectingToDeviceFinished, new Worker(app).getConnectingState());
        assertTrue(bluetooth.isEnabled());
        // The app asked for the profile proxies and called connect on the headset one.
        assertEquals(KITCHEN, headset.getConnectedDevices().get(0).getAddress());
    }

    @Test
    public void scannedTagForUnpairedDeviceOrOnlyStart() throws Exception {
        // For an address that is not bonded, the activity shows bluetoothDeviceNotInlist, finishes
        // and leaves the state at cint_NoConnecting.
        Activity_nfc unpaired = startNfcActivity(tagMessage("66:77:88:99:AA:BB", true));
        waitFor(unpaired::isFinishing);
        assertEquals(app.getString(R.string.bluetoothDeviceNotInlist), ShadowToast.getTextOfLatestToast());
        assertEquals(Worker.cint_NoConnecting, new Worker(app).getConnectingState());

        shadowOf(bluetooth).setEnabled(false);
        // An only-start tag switches Bluetooth on, stores "NoStart" as the connecting ID and ends
        // in the finished state.
        startNfcActivity(tagMessage("A5:47:85:69:77:69:FF", false));
        waitFor(() -> new Worker(app).getConnectingState() == Worker.cint_ConnectingToDeviceFinished);
        assertTrue(bluetooth.isEnabled());
        assertEquals("NoStart", PreferenceManager.getDefaultSharedPreferences(app).getString("str_var_ActualBTConnectingID", ""));
    }

    @Test
    public void tagBytesAreDecodedInBothForms() throws Exception {
        // A null context is enough for building and decoding messages here.
        NfcHandler nfc = new NfcHandler(null);
        // The byte order on the tag is fixed by Cfg.TYPE_SORT_INT; slot 3 carries the Wi-Fi flag.
        assertArrayEquals(new byte[]{5, 6, 4, 16, 3, 1, 2}, nfc.createMessageToNFC("01:02:03:04:05:06", true));
        // NfcReadingTask yields the address, or "NoStart" for the only-start tag, followed by the
        // Wi-Fi flag as text.
        assertArrayEquals(new String[]{KITCHEN, "true"}, read(tagMessage(KITCHEN, true)));
        assertArrayEquals(new String[]{"NoStart", "false"}, read(tagMessage("A5:47:85:69:77:69:FF", false)));
        // A record whose payload was never encrypted yields "Error" in place of the address.
        assertEquals("Error", read(nfc.createExternalMessage(nfc.createMessageToNFC(KITCHEN, true)))[0]);
    }

    @Test
    public void cryptHandlerRoundTrip() throws Exception {
        byte[] plain = {1, 2, 3, 4, 5, 6, 7};
        // Encryption must change the bytes and decryption must restore them; the string overloads
        // must round-trip in the same way.
        byte[] secret = crypt().encrypt(plain);
        assertFalse(Arrays.equals(plain, secret));
        assertArrayEquals(plain, crypt().decrypt(secret));
        assertEquals("Kitchen Box", crypt().decrypt(crypt().encrypt("Kitchen Box")));
        try {
            // A CryptHandler without a key throws NullPointerException when it encrypts.
            new CryptHandler(null, "AES").encrypt(plain);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void handlerDispatchesTagsToTheGivenActivityAndWithoutNfcIsOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NfcHandler nfc = new NfcHandler(activity);
        // enableDispatch registers a pending intent that targets the class of the activity passed
        // in.
        nfc.enableDispatch(activity);
        Intent dispatched = shadowOf(shadowOf(NfcAdapter.getDefaultAdapter(activity)).getIntent()).getSavedIntent();
        assertEquals(Activity.class.getName(), dispatched.getComponent().getClassName());

        // A phone without NFC hardware: its NfcManager holds no adapter.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        // The NfcManager is created after the hardware flag is cleared, so isNFCenabled finds no
        // adapter and answers false.
        shadowOf(app).setSystemService(Context.NFC_SERVICE, new NfcManager(app));
        assertFalse(nfc.isNFCenabled());
    }

    @Test
    public void withoutNfcAToastAndWithNfcOffTheSettingsDialog() {
        // Without NFC hardware, Write only shows deviceDoesNotSupportNFC and no fragment opens.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        shadowOf(bluetooth).setEnabled(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openNfcPage(activity);
        click(page, app.getString(R.string.Write));
        assertEquals(app.getString(R.string.deviceDoesNotSupportNFC), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_nfc));

        ShadowNfcAdapter.setNfcHardwareExists(true);
        // With NFC present but switched off, Read opens a dialog, and its positive button starts
        // the system NFC settings.
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(false);
        click(page, app.getString(R.string.Read));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.enableNFCMessage), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private static CryptHandler crypt() throws Exception {
        // Both tagMessage and the write check use this key, so payloads built in the tests decrypt
        // the same way as those the app writes.
        return new CryptHandler(new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"), "AES");
    }

    /** A tag's message as Fragment_writeNFCTag makes it. */
    private static NdefMessage tagMessage(String address, boolean wifiOff) throws Exception {
        NfcHandler nfc = new NfcHandler(null);
        // Follows the write path: plain bytes from createMessageToNFC, then encryption, then the
        // external-type message.
        return nfc.createExternalMessage(crypt().encrypt(nfc.createMessageToNFC(address, wifiOff)));
    }

    private static String[] read(NdefMessage message) {
        // The one-element array lets the callback store its result; the task answers later, so
        // waitFor polls until that slot is set.
        String[][] output = new String[1][];
        new NfcReadingTask(result -> output[0] = result).execute(message.getRecords()[0]);
        waitFor(() -> output[0] != null);
        return output[0];
    }

    /** Starts Activity_nfc as Android does for a scanned tag of the app's type. */
    private Activity_nfc startNfcActivity(NdefMessage message) {
        // The record's own URI is the intent data, and the assertion below checks that the
        // manifest resolves this intent to Activity_nfc.
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, message.getRecords()[0].toUri())
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message})
                .putExtra(NfcAdapter.EXTRA_TAG, new InMemoryNfcTag(message).getTag());
        assertEquals(Activity_nfc.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity_nfc activity = Robolectric.buildActivity(Activity_nfc.class, intent).setup().get();
        idle();
        return activity;
    }

    private View openNfcPage(MainActivity activity) {
        // Idling first ensures Fragment_main has its view before its NFC button is searched for.
        idle();
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof Fragment_main) click(f.getView(), app.getString(R.string.NFC));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof Fragment_nfc);
        // After the click container_main holds the NFC page, so its view is the root for later
        // clicks.
        return activity.findViewById(R.id.container_main);
    }

    private void scan(ActivityController<MainActivity> controller, InMemoryNfcTag tag) {
        // The waiting fragment first clears the activity's intent, then waits for a new one.
        waitFor(() -> controller.get().getIntent() == null);
        // The waiting text must be on screen before the tag is delivered.
        assertNotNull(findText(controller.get().findViewById(R.id.container_main), app.getString(R.string.waitForNFCTag)));
        // newIntent hands the tag to the running activity, as a foreground dispatch would.
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag.getTag()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Gives the condition five seconds of wall time before the test fails with "timed out".
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each round drains the main looper so results posted from background threads run, and
            // then yields to let those threads progress.
            idle();
            Thread.yield();
        }
    }

    private static void click(View root, String text) {
        View view = findText(root, text);
        // The failure message names the text that could not be found.
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        // contentEquals works for any CharSequence the TextView holds; the search is depth-first
        // and tries later children first, returning null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
