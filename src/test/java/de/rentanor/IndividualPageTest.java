/*
 * Drives MainActivity under Robolectric on its individual page. The tests add a paired device as a
 * row, see a second add of it rejected and delete it; leave the picker with the back key; and edit
 * a stored row's name, app, autoplay and volume until it survives a recreate. Setup bonds two
 * devices, a car audio unit and a headset, installs one launcher app with a known icon and closes
 * the shared database before and after each test. The main looper runs only when a test asks: idle
 * runs posted work, idleFor moves the clock forward, and waitABit sleeps real time for background
 * work.
 */
package de.rentanor;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;

import de.rentanor.fragment.Fragment_individual;
import de.rentanor.fragment.sub.Fragment_Applications;
import de.rentanor.fragment.sub.Fragment_BluetoothDevices;
import de.rentanor.listviews.IListview_picturetext;
import de.rentanor.sql.SQLHandle;
import rentaNor.AutoPlay.MainActiv.MainActivity;

import static org.junit.Assert.*;
import static de.rentanor.widget.WidgetTest.find;
import static org.robolectric.Shadows.shadowOf;

/** The individual page (third tab of MainActivity) adds, edits and deletes devices. */
@RunWith(RobolectricTestRunner.class)
public class IndividualPageTest {
    /**
     * The Bluetooth address that keys the row the tests create, edit and look up in SQLHandle.
     */
    private static final String CAR = "00:11:22:33:44:55";
    private final Context context = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * One fixed instance, so assertSame can prove the row shows exactly the installed app's icon.
     */
    private final Drawable playerIcon = new ColorDrawable(Color.GREEN);

    @Before
    public void phone() {
        // The set keeps the order car then headset, but the picker check does not depend on it and
        // looks up which row holds the car.
        BluetoothDevice car = ShadowBluetoothDevice.newInstance(CAR);
        shadowOf(car).setName("Müller Box");
        // The device classes decide the row pictures: car audio maps to ic_car and wearable
        // headset to ic_headset_audio, as checked in addDeviceThenDeleteIt.
        shadowOf(car).setBluetoothClass(btClass(BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO));
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(headset).setName("Headset");
        shadowOf(headset).setBluetoothClass(btClass(BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET));
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(car, headset)));

        PackageInfo player = new PackageInfo();
        player.packageName = "com.example.player";
        player.applicationInfo = new ApplicationInfo();
        player.applicationInfo.packageName = player.packageName;
        // The label "Player" is what editDeviceRow searches for in the app list.
        player.applicationInfo.nonLocalizedLabel = "Player";
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.installPackage(player);
        ComponentName main = new ComponentName(player.packageName, player.packageName + ".Main");
        // An activity with a MAIN/LAUNCHER filter makes the package answer a query for launcher
        // activities.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        pm.setApplicationIcon(player.packageName, playerIcon);
    }

    /**
     * Runs both before and after each test, so no test starts or ends with the database open.
     */
    @Before
    @After
    public void freshDb() {
        // SQLHandle keeps its database in static fields across tests: close the one left open, so
        // that each test opens its own
        SQLHandle.getInstance(context).closeDb();
    }

    @Test
    public void addDeviceThenDeleteIt() {
        // Bluetooth starts off; later the test requires it to be off again once the picker holds
        // its rows.
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = start();
        ListView page = pageList(activity);
        // A fresh database gives an empty page.
        assertEquals(0, page.getCount());

        // Clicking the page's ImageButton brings up the dialog titled Paireddevices; its positive
        // button leads to the device picker.
        find(individual(activity).getView(), ImageButton.class).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.Paireddevices), shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ListView devices = deviceList(activity);
        // Polls at most 50 times with 100 ms of real sleep, about 5 s in all, until there are
        // three rows and Bluetooth is off; the asserts below then tell which condition failed.
        for (int i = 0; i < 50 && (devices.getCount() < 3 || adapter.isEnabled()); i++) {
            waitABit();
        }
        assertFalse("Bluetooth is switched off again", adapter.isEnabled());
        // Three rows: the OnlyStart entry at 0, then the two bonded devices.
        assertEquals(3, devices.getCount());
        assertEquals(context.getString(R.string.OnlyStart), text(devices, 0));
        // car is 1 or 2 and the headset is at 3 - car; for example, car at 2 puts the headset at
        // 1.
        int car = text(devices, 1).equals("Müller Box") ? 1 : 2;
        assertEquals(R.mipmap.ic_car, shadowOf(picture(devices, car)).getCreatedFromResId());
        assertEquals(R.mipmap.ic_headset_audio, shadowOf(picture(devices, 3 - car)).getCreatedFromResId());

        devices.performItemClick(devices.getChildAt(car), car, car);
        idle();
        assertEquals(context.getString(R.string.CreateElement), ShadowToast.getTextOfLatestToast());
        // The row does not appear at once; idleFor(1600) moves the looper clock 1.6 s, after which
        // it is there.
        assertEquals("the row waits for the interstitial", 0, page.getCount());
        idleFor(1600);
        assertEquals(1, page.getCount());
        assertEquals("Müller Box", find(page.getChildAt(0), EditText.class).getText().toString());
        // An empty back stack means the picker closed after the pick.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        // With Bluetooth already on, the test goes straight to the picker without answering a
        // dialog.
        shadowOf(adapter).setEnabled(true);
        find(individual(activity).getView(), ImageButton.class).performClick();
        idle();
        devices = deviceList(activity);
        devices.performItemClick(devices.getChildAt(car), car, car);
        idleFor(1600);
        // Picking an address that is already stored shows the name plus alreadyExist and still
        // leaves one row.
        assertEquals("Müller Box " + context.getString(R.string.alreadyExist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, page.getCount());

        // The listener is called directly, with position and id 0, instead of simulating a touch.
        page.getOnItemLongClickListener().onItemLongClick(page, page.getChildAt(0), 0, 0);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.delete) + " Müller Box", shadowOf(dialog).getTitle());
        assertEquals(context.getString(R.string.areYouSure), shadowOf(dialog).getMessage());
        // The positive button is labelled no, so clicking it keeps the row; yes is on the negative
        // button and deletes.
        assertEquals(context.getString(R.string.no), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, page.getCount());
        page.getOnItemLongClickListener().onItemLongClick(page, page.getChildAt(0), 0, 0);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.yes), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, page.getCount());
        // checkIDNew returning true shows the address is no longer stored.
        assertTrue(SQLHandle.getInstance(context).checkIDNew(CAR));
    }

    @Test
    public void backKeyOnBluetoothDialogLeavesTheDeviceList() {
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = start();
        find(individual(activity).getView(), ImageButton.class).performClick();
        idle();
        // The picker fragment already sits in the container while the Bluetooth dialog is still
        // open.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_individual));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back on the dialog must close it, remove the picker and leave Bluetooth off.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(dialog.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_individual));
        assertFalse(adapter.isEnabled());
    }

    @Test
    public void editDeviceRow() {
        // The row is stored before the activity starts, so the page must load it from the
        // database.
        SQLHandle.getInstance(context).createRow("Müller Box", CAR);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        MainActivity activity = show(controller.get());
        View row = pageList(activity).getChildAt(0);
        assertEquals("Müller Box", find(row, EditText.class).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.spinner).getVisibility());
        assertEquals(context.getString(R.string.StartPlay), find(row, CheckedTextView.class).getText().toString());
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The SeekBar range equals the music stream's maximum volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), find(row, SeekBar.class).getMax());

        // Setting the field starts the edit path; after idle the umlaut comes back as ue, the same
        // form later read from SQLHandle.
        find(row, EditText.class).setText("Müller Box");
        idle();
        assertEquals("Mueller Box", find(row, EditText.class).getText().toString());

        find(row, CheckedTextView.class).performClick();
        idle();
        // Autoplay without a chosen app is refused: a toast, the box stays unchecked and the row
        // gets the rahmen background.
        assertEquals(context.getString(R.string.SelectFirstaApp), ShadowToast.getTextOfLatestToast());
        assertFalse(find(row, CheckedTextView.class).isChecked());
        assertEquals(R.drawable.rahmen, shadowOf(row.getBackground()).getCreatedFromResId());

        row.findViewById(R.id.iv_pictureText).performClick();
        idle();
        Fragment apps = activity.getSupportFragmentManager().findFragmentById(R.id.container_individual);
        assertTrue(apps instanceof Fragment_Applications);
        ListView appList = find(apps.getView(), ListView.class);
        // Same polling bound as above, about 5 s, until the app list has any item.
        for (int i = 0; i < 50 && appList.getCount() == 0; i++) {
            waitABit();
        }
        assertEquals(context.getString(R.string.default_), ((IListview_picturetext) appList.getItemAtPosition(0)).getText());
        assertEquals(context.getString(R.string.noappconnection), ((IListview_picturetext) appList.getItemAtPosition(1)).getText());
        // Items 0 and 1 are the fixed default and noappconnection entries, so the scan for Player
        // starts at 2.
        int player = 2;
        while (!"Player".equals(((IListview_picturetext) appList.getItemAtPosition(player)).getText())) player++;
        appList.performItemClick(appList.getChildAt(player), player, player);
        idle();
        // Picking an app closes the chooser and empties the container.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_individual));

        // The row is looked up again instead of reusing the earlier View object.
        row = pageList(activity).getChildAt(0);
        assertSame(playerIcon, ((ImageView) row.findViewById(R.id.iv_pictureText)).getDrawable());
        // With an app chosen the autoplay check is now accepted; SQLHandle returns every column as
        // a string, hence "true" and "7".
        find(row, CheckedTextView.class).performClick();
        find(row, SeekBar.class).setProgress(7);
        idle();
        SQLHandle sql = SQLHandle.getInstance(context);
        assertEquals("Mueller Box", sql.getData(CAR, SQLHandle.INT_NAME));
        assertEquals("Player", sql.getData(CAR, SQLHandle.INT_APP));
        assertEquals("com.example.player", sql.getData(CAR, SQLHandle.INT_PACKAGE));
        assertEquals("true", sql.getData(CAR, SQLHandle.INT_STARTPLAY));
        assertEquals("7", sql.getData(CAR, SQLHandle.INT_VOLUME));

        // recreate destroys and rebuilds the activity, so the values shown afterwards can only
        // come from the database.
        controller.recreate();
        row = pageList(show(controller.get())).getChildAt(0);
        assertEquals("Mueller Box", find(row, EditText.class).getText().toString());
        // The app label is the second child of the picture's parent view.
        assertEquals("Player", ((TextView) ((ViewGroup) row.findViewById(R.id.iv_pictureText).getParent()).getChildAt(1)).getText().toString());
        assertSame(playerIcon, ((ImageView) row.findViewById(R.id.iv_pictureText)).getDrawable());
        assertTrue(find(row, CheckedTextView.class).isChecked());
        assertEquals(7, find(row, SeekBar.class).getProgress());
    }

    private static BluetoothClass btClass(int deviceClass) {
        // The BluetoothClass constructor taking the int device class is not public, so it is
        // called through ReflectionHelpers.
        return ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, deviceClass));
    }

    private MainActivity start() {
        // setup drives the activity through its lifecycle until it is visible; show then turns to
        // the individual page.
        return show(Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
    }

    /** Turns to the third tab, the individual page. */
    private static MainActivity show(MainActivity activity) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // Runs the work the page change posted to the main looper.
        idle();
        return activity;
    }

    private static Fragment_individual individual(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first Fragment_individual whose view exists, skipping instances without
            // one.
            if (f instanceof Fragment_individual && f.getView() != null) return (Fragment_individual) f;
        }
        throw new AssertionError("no individual page");
    }

    private static ListView pageList(MainActivity activity) {
        return individual(activity).getView().findViewById(R.id.listview);
    }

    private static ListView deviceList(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container_individual);
        // Fails the test if the container holds anything other than the device picker.
        assertTrue(f instanceof Fragment_BluetoothDevices);
        return f.getView().findViewById(R.id.listview);
    }

    private static String text(ListView list, int position) {
        // Reads the TextView that find locates inside the row at position.
        return find(list.getChildAt(position), TextView.class).getText().toString();
    }

    private static Drawable picture(ListView list, int position) {
        return find(list.getChildAt(position), ImageView.class).getDrawable();
    }

    private static void idle() {
        // Runs every task on the main looper that is due now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the page's own background thread work (real time), then runs what it posted. */
    private static void waitABit() {
        try {
            // An interrupt fails the test instead of being swallowed.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs each task that becomes due; 1600
        // releases work delayed by up to 1.6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
