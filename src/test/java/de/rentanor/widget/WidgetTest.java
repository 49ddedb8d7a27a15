/*
 * Tests the two home-screen widgets: WidgetStartAutoWorker, which is configured by
 * WidgetStartAutoWorkerConfigureActivity and starts Activity_ConnectWorker when tapped, and
 * WidgetSpeech, which starts Activity_speech. What a widget shows comes from default shared
 * preferences: per-widget keys named "Widget" + id + a suffix, plus the connecting keys that
 * Worker also reads and writes. Tests write those keys directly, send an update broadcast and
 * inspect the drawn views through ShadowAppWidgetManager. phone() sets up one bonded car-audio
 * device and a headset proxy and clears the SQLHandle singleton before every test.
 */
package de.rentanor.widget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import de.rentanor.R;
import de.rentanor.audio.AudioServiceOwn;
import de.rentanor.fragment.sub.Fragment_BluetoothDevices;
import de.rentanor.fragment.sub.Fragment_additionaltypes;
import de.rentanor.sql.SQLHandle;
import de.rentanor.worker.Activity_ConnectWorker;
import de.rentanor.worker.Activity_speech;
import de.rentanor.worker.Fragment_AppSymbol;
import de.rentanor.worker.Worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Widget setup and colours, widget tap, speech widget. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * The bonded device, named "Kitchen Box".
     */
    static final String KITCHEN = "00:11:22:33:44:55";
    /**
     * Not bonded; it appears only as a second widget's device and as a database row in the speech
     * test.
     */
    static final String GARDEN = "66:77:88:99:AA:BB";

    Application app;
    BluetoothAdapter adapter;
    ShadowAppWidgetManager widgets;
    SharedPreferences prefs;
    /**
     * The HEADSET proxy whose connected-devices list shows which device the app asked to connect.
     */
    BluetoothHeadset headset;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice kitchen = ShadowBluetoothDevice.newInstance(KITCHEN);
        shadowOf(kitchen).setName("Kitchen Box");
        // BluetoothClass is built by reflection from the raw car-audio device class.
        shadowOf(kitchen).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO)));
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(kitchen)));
        // Shadow.newInstanceOf gives a headset without calling any real constructor.
        headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // On the phone an explicit broadcast reaches its component only; Robolectric hands it to every
        // receiver whose filter matches too, so WidgetSpeech would redraw the speaker widgets.
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver instanceof WidgetSpeech) app.unregisterReceiver(receiver.broadcastReceiver);
        }
        // the app keeps its database in a static; each test gets a fresh one
        ReflectionHelpers.setStaticField(SQLHandle.class, "ourInstance", null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first from the first child on, this returns the first view of the requested type, or
     * null when there is none.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The resource id of the button's background tells the colour: ic_whiteround, ic_yellowround
     * or ic_greenround.
     */
    int background(int widgetId) {
        View button = widgets.getViewFor(widgetId).findViewById(R.id.ib_WigetImageButton);
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    void waitFinishing(Activity activity) throws InterruptedException {
        // Waits up to 50 rounds of 100 ms, about five seconds, draining the main looper each
        // round, then asserts the activity is finishing.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(activity.isFinishing());
    }

    int placeSpeakerWidget(String btid) {
        // Creates the widget and writes the four keys the configuration screen would store; commit
        // makes them readable before any update broadcast.
        int id = widgets.createWidget(WidgetStartAutoWorker.class, R.layout.config_widget);
        prefs.edit().putString("Widget" + id + "WidgetName", "Box " + btid)
                .putString("Widget" + id + "WidgetBTID", btid)
                .putInt("Widget" + id + "WidgetICID", R.mipmap.ic_car)
                .putBoolean("Widget" + id + "WidgetWLAN", true).commit();
        return id;
    }

    void updateSpeakerWidgets(int... ids) {
        // The explicit component sends the update to WidgetStartAutoWorker, and the id array
        // decides which widgets get redrawn.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, WidgetStartAutoWorker.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        idle();
    }

    @Test
    public void placingWidgetConfiguresAndDrawsIt() {
        shadowOf(adapter).setEnabled(true);
        // Until a widget is created the configuration screen reports RESULT_CANCELED; it opens
        // with Fragment_FirstWorkerConfig and puts the device list in container_widget.
        int id = widgets.createWidget(WidgetStartAutoWorker.class, R.layout.config_widget);
        Activity activity = Robolectric.buildActivity(WidgetStartAutoWorkerConfigureActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        idle();
        android.support.v4.app.FragmentManager fm =
                ((android.support.v7.app.AppCompatActivity) activity).getSupportFragmentManager();
        assertTrue(fm.getFragments().get(0) instanceof Fragment_FirstWorkerConfig);
        assertTrue(fm.findFragmentById(R.id.container_widget) instanceof Fragment_BluetoothDevices);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        ListView list = activity.findViewById(R.id.listview);
        // Row 1 of the list is Kitchen Box, so row 0 holds something else.
        assertEquals("Kitchen Box", ((de.rentanor.listviews.IListview_picturetext) list.getAdapter().getItem(1)).getText());
        list.performItemClick(null, 1, 1);
        idle();
        View options = fm.findFragmentById(R.id.container_widget).getView();
        assertTrue(fm.findFragmentById(R.id.container_widget) instanceof Fragment_additionaltypes);
        // The options step fills the name field with the device name and labels its button "Create
        // widget".
        EditText name = find(options, EditText.class);
        assertEquals("Kitchen Box", name.getText().toString());
        assertEquals("Create widget", find(options, Button.class).getText().toString());
        name.setText("Kitchen");
        // Ticking the only checkable option stores the Wi-Fi flag as true, which the assertions
        // below check.
        find(options, CheckedTextView.class).performClick();
        idle();
        find(options, Button.class).performClick();
        idle();

        assertEquals("Kitchen", prefs.getString("Widget" + id + "WidgetName", null));
        assertEquals(KITCHEN, prefs.getString("Widget" + id + "WidgetBTID", null));
        // ic_car is expected for the device set up in phone() with the car-audio class.
        assertEquals(R.mipmap.ic_car, prefs.getInt("Widget" + id + "WidgetICID", 0));
        assertTrue(prefs.getBoolean("Widget" + id + "WidgetWLAN", false));
        View widget = widgets.getViewFor(id);
        assertEquals("Kitchen", ((TextView) widget.findViewById(R.id.tv_widgetSmallText)).getText().toString());
        ImageButton icon = widget.findViewById(R.id.ib_WigetImageButton);
        assertEquals(R.mipmap.ic_car, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Creating the widget returns RESULT_OK with the same widget id and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void widgetSetupSurvivesRecreate() {
        shadowOf(adapter).setEnabled(true);
        int id = widgets.createWidget(WidgetStartAutoWorker.class, R.layout.config_widget);
        Activity activity = Robolectric.buildActivity(WidgetStartAutoWorkerConfigureActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().recreate().get();
        idle();
        ((ListView) activity.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        idle();
        find(((android.support.v7.app.AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container_widget).getView(), Button.class).performClick();
        idle();
        assertEquals(KITCHEN, prefs.getString("Widget" + id + "WidgetBTID", null));
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void manifestDeclaresWidgetsAndTheirActivities() throws Exception {
        PackageManager pm = app.getPackageManager();
        for (Class<?> activity : new Class<?>[]{WidgetStartAutoWorkerConfigureActivity.class,
                Activity_ConnectWorker.class, Activity_speech.class}) {
            // getActivityInfo throws NameNotFoundException for an undeclared activity, which fails
            // the test.
            pm.getActivityInfo(new ComponentName(app, activity), 0);
        }
        String[][] expected = {{WidgetStartAutoWorker.class.getName(), "config_widget",
                WidgetStartAutoWorkerConfigureActivity.class.getName()},
                {WidgetSpeech.class.getName(), "widget_speech", null}};
        for (String[] widget : expected) {
            ActivityInfo receiver = pm.getReceiverInfo(new ComponentName(app.getPackageName(), widget[0]), PackageManager.GET_META_DATA);
            XmlResourceParser xml = app.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            // Skips ahead to the provider XML's first start tag.
            while (xml.next() != XmlResourceParser.START_TAG) { }
            assertEquals("appwidget-provider", xml.getName());
            String ns = "http://schemas.android.com/apk/res/android";
            // The initial layout is compared by resource name, and configure must name the
            // configuration activity, or be absent for the speech widget.
            assertEquals(widget[1], app.getResources().getResourceEntryName(xml.getAttributeResourceValue(ns, "initialLayout", 0)));
            assertEquals(widget[2], xml.getAttributeValue(ns, "configure"));
        }
    }

    @Test
    public void widgetColourFollowsConnectingState() {
        // "mine" belongs to the bonded Kitchen device and "other" to the Garden address; with no
        // connecting state both start white.
        int mine = placeSpeakerWidget(KITCHEN);
        int other = placeSpeakerWidget(GARDEN);
        updateSpeakerWidgets(mine, other);
        assertEquals("Box " + KITCHEN,
                ((TextView) widgets.getViewFor(mine).findViewById(R.id.tv_widgetSmallText)).getText().toString());
        ImageButton icon = widgets.getViewFor(mine).findViewById(R.id.ib_WigetImageButton);
        assertEquals(R.mipmap.ic_car, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_whiteround, background(mine));

        // With Kitchen as the connecting ID, state 1 paints only mine yellow, state 6 keeps it
        // yellow, and state 7 turns it green while other stays white.
        prefs.edit().putString("str_var_ActualBTConnectingID", KITCHEN).putInt("str_var_ConnectingState", 1).commit();
        updateSpeakerWidgets(mine, other);
        assertEquals(R.mipmap.ic_yellowround, background(mine));
        assertEquals(R.mipmap.ic_whiteround, background(other));

        prefs.edit().putInt("str_var_ConnectingState", 6).commit();
        updateSpeakerWidgets(mine, other);
        assertEquals(R.mipmap.ic_yellowround, background(mine));

        prefs.edit().putInt("str_var_ConnectingState", 7).commit();
        updateSpeakerWidgets(mine, other);
        assertEquals(R.mipmap.ic_greenround, background(mine));
        assertEquals(R.mipmap.ic_whiteround, background(other));

        // the device Bluetooth reports as connected counts as the widget's own too
        prefs.edit().putString("str_var_ActualBTConnectingID", "").putString("str_IDOFCONNECTEDDEVICE", GARDEN).commit();
        updateSpeakerWidgets(mine, other);
        assertEquals(R.mipmap.ic_greenround, background(other));
        assertEquals(R.mipmap.ic_whiteround, background(mine));
    }

    @Test
    public void tapOnIdleWidgetConnectsItsDevice() throws Exception {
        int id = placeSpeakerWidget(KITCHEN);
        int other = placeSpeakerWidget(GARDEN);
        // Tapping the widget button starts Activity_ConnectWorker.
        widgets.getViewFor(id).findViewById(R.id.ib_WigetImageButton).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_ConnectWorker.class.getName(), tap.getComponent().getClassName());

        // Running the tapped intent starts AudioServiceOwn, records Kitchen as connecting,
        // switches Bluetooth on, connects the headset to Kitchen and takes the Wi-Fi flag from the
        // widget's keys.
        Activity activity = Robolectric.buildActivity(Activity_ConnectWorker.class, tap).setup().get();
        idle();
        assertEquals(AudioServiceOwn.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(KITCHEN, prefs.getString("str_var_ActualBTConnectingID", null));
        assertTrue(adapter.isEnabled());
        assertEquals(Arrays.asList(adapter.getRemoteDevice(KITCHEN)), headset.getConnectedDevices());
        assertTrue(prefs.getBoolean("str_var_ActualWLANOnState", false));
        assertEquals(Worker.cint_ConnectingToDeviceFinished, new Worker(app).getConnectingState());
        // Right after the tap only the tapped widget is yellow, and the activity stays open
        // showing Fragment_AppSymbol until it finishes by itself.
        assertEquals(R.mipmap.ic_yellowround, background(id));
        assertEquals(R.mipmap.ic_whiteround, background(other));
        assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof Fragment_AppSymbol);
        assertFalse(activity.isFinishing());
        waitFinishing(activity);
    }

    @Test
    public void tapWhileBusy() {
        int id = placeSpeakerWidget(KITCHEN);
        // The tap intent is built directly, carrying only the widget id.
        Intent tap = new Intent(app, Activity_ConnectWorker.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // another device is connecting: the tap only closes
        shadowOf(adapter).setEnabled(true);
        // While another device is in state 5 the tap only closes the screen, leaving the state and
        // Bluetooth untouched.
        prefs.edit().putBoolean("cb_DeactiveBluetooth", true).putString("str_var_ActualBTConnectingID", GARDEN)
                .putInt("str_var_ConnectingState", 5).commit();
        assertTrue(Robolectric.buildActivity(Activity_ConnectWorker.class, tap).setup().get().isFinishing());
        assertEquals(5, new Worker(app).getConnectingState());
        assertTrue(adapter.isEnabled());

        // its own device is connecting: Bluetooth off (as set) and the state reset
        prefs.edit().putString("str_var_ActualBTConnectingID", KITCHEN).commit();
        assertTrue(Robolectric.buildActivity(Activity_ConnectWorker.class, tap).setup().get().isFinishing());
        assertFalse(adapter.isEnabled());
        assertEquals(Worker.cint_NoConnecting, new Worker(app).getConnectingState());
        assertEquals("", prefs.getString("str_var_ActualBTConnectingID", null));
    }

    @Test
    public void worker_onlyStartSwitchesBluetoothOnWithoutConnecting() {
        // The "NoStart" ID switches Bluetooth on and ends in the finished state without asking the
        // headset to connect anything.
        new Worker(app).startConnecting("NoStart", true);
        assertTrue(adapter.isEnabled());
        assertEquals("NoStart", prefs.getString("str_var_ActualBTConnectingID", null));
        assertTrue(prefs.getBoolean("str_var_ActualWLANOnState", false));
        assertEquals(Worker.cint_ConnectingToDeviceFinished, new Worker(app).getConnectingState());
        assertTrue(headset.getConnectedDevices().isEmpty());
    }

    Activity answerSpeech(Intent start, String heard) {
        // Activity_speech asks for speech recognition for a result; the test answers with one
        // recognised phrase and expects the screen to finish.
        Activity activity = Robolectric.buildActivity(Activity_speech.class, start).setup().get();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard))));
        idle();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void speechWidgetConnectsSavedDeviceByName() {
        int id = widgets.createWidget(WidgetSpeech.class, R.layout.widget_speech);
        View widget = widgets.getViewFor(id);
        Intent tap = null;
        // Each of the four views starts Activity_speech, and tap keeps the intent from the last
        // one.
        for (int view : new int[]{R.id.imageView, R.id.textView, R.id.ll_widget, R.id.ll_relative}) {
            widget.findViewById(view).performClick();
            tap = shadowOf(app).getNextStartedActivity();
            assertEquals(Activity_speech.class.getName(), tap.getComponent().getClassName());
        }
        // A database row gives the name "Garden" to an address that is not bonded, and the spoken
        // name is matched against it.
        SQLHandle.getInstance(app).createRow("Garden", GARDEN);

        answerSpeech(tap, "Connect Garden");
        assertEquals(GARDEN, prefs.getString("str_var_ActualBTConnectingID", null));
        assertEquals(Worker.cint_ConnectingToDeviceFinished, new Worker(app).getConnectingState());
    }

    @Test
    public void speech_keywordRule() {
        Intent start = new Intent(app, Activity_speech.class);
        // "verbinde" works like "connect", and the lowercase "kitchen box" still matches the
        // bonded "Kitchen Box".
        answerSpeech(start, "verbinde kitchen box");
        assertEquals(KITCHEN, prefs.getString("str_var_ActualBTConnectingID", null));

        // resetData clears the connecting ID so the next cases start from nothing.
        new Worker(app).resetData();
        shadowOf(adapter).setEnabled(false);
        // An unknown name shows "Not found: nobody" and leaves Bluetooth off and the ID empty.
        answerSpeech(start, "connect nobody");
        assertEquals("Not found: nobody", ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.isEnabled());
        assertEquals("", prefs.getString("str_var_ActualBTConnectingID", ""));

        // A phrase with no keyword only echoes the heard text in a toast.
        answerSpeech(start, "hello");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Your text: hello"));
        assertEquals("", prefs.getString("str_var_ActualBTConnectingID", ""));

        // cancelled or failed recognition closes the screen too
        Activity activity = Robolectric.buildActivity(Activity_speech.class, start).setup().get();
        // A cancelled result with no data must close the screen too.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
