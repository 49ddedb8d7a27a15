/*
 * Robolectric tests that build MainActivity and check its toolbar and tabs, the welcome dialog
 * shown only while m_FirstAppUse is unset, the settings page's toggles and volume bars with their
 * preference keys, and the start-app chooser that loads installed apps off the main thread. One
 * test drives SaveDataHandler and Main_Data directly. Views are found by string-resource text and
 * then by sibling position through next, so the tests depend on the order of views in the settings
 * layout. idle drains the main looper after each action, and waitFor polls with sleeps for loader
 * work.
 */
package rentaNor.AutoPlay;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.rentanor.audio.AudioServiceOwn;
import de.rentanor.data.Main_Data;
import de.rentanor.fragment.Fragment_main;
import de.rentanor.fragment.sub.Fragment_Applications;
import de.rentanor.handler.SaveDataHandler;
import rentaNor.AutoPlay.MainActiv.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (tabs, Welcome dialog), the settings page and the choice of the start app, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The tests that check first-start behaviour and default values rely on these default prefs
     * starting empty in each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void startsWithThreeTabsOnTheSettingsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertEquals("Auto Play", ((Toolbar) activity.findViewById(R.id.my_toolbar)).getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Tab icons are compared by the resource they were created from: tab 0 is the dark help
        // icon and tab 1 the blue settings icon, while tab 2 carries text instead of an icon.
        assertEquals(R.mipmap.ic_helpdark, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_settingblue, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
        assertEquals(app.getString(R.string.individual), tabs.getTabAt(2).getText().toString());
        // Tab 1, the settings page, is selected, and the pager shows the same item.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertNotNull(text(settingsPage(activity), app.getString(R.string.StartMusicInApp)));
        // Starting the activity also starts AudioServiceOwn; getNextStartedService gives the first
        // service start the shadow recorded.
        assertEquals(AudioServiceOwn.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void welcomeDialogOnFirstStartOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // On a first start with empty prefs, the welcome dialog is the newest dialog.
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(welcome.isShowing());
        assertEquals(app.getString(R.string.Welcome), shadowOf(welcome).getTitle().toString());
        assertEquals(app.getString(R.string.WelcomeText), shadowOf(welcome).getMessage().toString());

        // Confirming the dialog stores m_FirstAppUse as true and gives the app row the rahmen
        // frame background.
        welcome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs.getBoolean("m_FirstAppUse", false));
        assertEquals(R.drawable.rahmen, shadowOf(appRow(activity).getBackground()).getCreatedFromResId());

        // Resetting the recorded dialogs lets the null check prove that a start with m_FirstAppUse
        // already true shows no dialog at all.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // cancelling it ends the welcome too
        prefs.edit().putBoolean("m_FirstAppUse", false).commit();
        // With the flag cleared again, a new activity shows the dialog once more. Cancelling it
        // must set the flag and frame just as confirming does.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertTrue(prefs.getBoolean("m_FirstAppUse", false));
        assertEquals(R.drawable.rahmen, shadowOf(appRow(activity).getBackground()).getCreatedFromResId());
    }

    @Test
    public void settingsPageKeepsItsTogglesAndVolumes() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Set before the activity is built, so both volume bars are expected to take 9 as their
        // maximum.
        shadowOf(audio).setStreamMaxVolume(9);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View[] v = settings(controller.get());
        CheckedTextView music = (CheckedTextView) v[0], btOff = (CheckedTextView) v[2];
        Switch every = (Switch) v[1], head = (Switch) v[3];
        SeekBar btBar = (SeekBar) v[5], headBar = (SeekBar) v[7];

        // as a new user sees it
        assertTrue(music.isChecked() && every.isChecked() && !btOff.isChecked() && head.isChecked());
        // A checked music toggle is drawn in colorPrimaryDark. Both volume labels start in
        // colorPrimaryDarkBackround and are expected in colorAccent after the changes below.
        assertEquals(color(R.color.colorPrimaryDark), music.getCurrentTextColor());
        assertEquals(9, btBar.getMax());
        assertEquals(9, headBar.getMax());
        assertEquals(color(R.color.colorPrimaryDarkBackround), ((TextView) v[4]).getCurrentTextColor());
        assertEquals(color(R.color.colorPrimaryDarkBackround), ((TextView) v[6]).getCurrentTextColor());

        // Each click flips one toggle and writes its key. The reads use the opposite default, so
        // an assertion passes only if the key was really stored: for example, getBoolean(key,
        // true) is false only when false was saved.
        btBar.setProgress(4);
        headBar.setProgress(6);
        for (View toggle : new View[]{music, every, btOff, head}) toggle.performClick();
        idle();
        assertFalse(prefs.getBoolean("st_SelectStartAppStartPlay", true));
        assertFalse(prefs.getBoolean("cv_startaftereveryconnecting", true));
        assertTrue(prefs.getBoolean("cb_DeactiveBluetooth", false));
        assertFalse(prefs.getBoolean("cb_StartAppAfterConnectionHeadStartPlay", true));
        // Bar progress is stored as a plain int under its own key.
        assertEquals(4, prefs.getInt("cb_SetVolumeWhileConnectBluetVolume", 0));
        assertEquals(6, prefs.getInt("cb_SetVolumeWhileConnectHeadVolume", 0));
        assertChanged(v);

        // recreate rebuilds the activity and its fragments, so the views are looked up again, and
        // the same state must come back.
        controller.recreate();
        idle();
        v = settings(controller.get());
        assertChanged(v);

        // Turning music and headphones back on restores the colorPrimaryDark text. It also brings
        // back the headphone volume label and bar, which stayed INVISIBLE while the headphone
        // toggle was off.
        v[0].performClick();
        v[3].performClick();
        idle();
        assertTrue(((CheckedTextView) v[0]).isChecked() && ((Switch) v[3]).isChecked());
        assertEquals(color(R.color.colorPrimaryDark), ((TextView) v[0]).getCurrentTextColor());
        assertEquals(View.VISIBLE, v[6].getVisibility());
        assertEquals(View.VISIBLE, v[7].getVisibility());
    }

    /**
     * The expected state after the four clicks and the bar moves. Only Bluetooth off is checked,
     * both labels are colorAccent, the bars keep 4 and 6, and the headphone volume views are
     * INVISIBLE.
     */
    private void assertChanged(View[] v) {
        assertFalse(((CheckedTextView) v[0]).isChecked());
        assertEquals(color(R.color.colorPrimaryDarkBackround), ((TextView) v[0]).getCurrentTextColor());
        assertFalse(((Switch) v[1]).isChecked());
        assertTrue(((CheckedTextView) v[2]).isChecked());
        assertFalse(((Switch) v[3]).isChecked());
        assertEquals(color(R.color.colorAccent), ((TextView) v[4]).getCurrentTextColor());
        assertEquals(4, ((SeekBar) v[5]).getProgress());
        assertEquals(color(R.color.colorAccent), ((TextView) v[6]).getCurrentTextColor());
        assertEquals(6, ((SeekBar) v[7]).getProgress());
        assertEquals(View.INVISIBLE, v[6].getVisibility());
        assertEquals(View.INVISIBLE, v[7].getVisibility());
    }

    @Test
    public void startAppIsChosenFromTheInstalledApps() throws Exception {
        // The latch holds the app loader: the podcasts label's toString blocks on it (see
        // install), so the chooser stays in its loading state until countDown.
        CountDownLatch loading = new CountDownLatch(1);
        install("com.example.zebra", "Zebra Player", 0, null);
        install("com.example.podcasts", "alpha Podcasts", 0, loading);
        // A system app, expected to be left out of the first list and to appear only after the
        // button is pressed.
        install("com.example.tool", "System Tool", ApplicationInfo.FLAG_SYSTEM, null);
        // A distinct drawable, so that assertSame can later prove the app row shows the very icon
        // the package manager returns.
        Drawable zebraIcon = new ColorDrawable(0xff00ff00);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.zebra", zebraIcon);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FragmentManager fragments = activity.getSupportFragmentManager();

        // Clicking the app row puts Fragment_Applications into container_main. Its view holds the
        // progress view, the list and the button as children 0, 1 and 2.
        appRow(activity).performClick();
        idle();
        Fragment chooser = fragments.findFragmentById(R.id.container_main);
        assertTrue(chooser instanceof Fragment_Applications);
        ViewGroup list = (ViewGroup) chooser.getView();
        View progress = list.getChildAt(0), button = list.getChildAt(2);
        ListView apps = (ListView) list.getChildAt(1);
        // While the latch is held the loader has not finished: progress shows, and the list and
        // button are GONE.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, apps.getVisibility());
        assertEquals(View.GONE, button.getVisibility());

        // Releasing the latch lets the loader finish off the main thread; waitFor polls until the
        // button appears.
        loading.countDown();
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, apps.getVisibility());
        List<String> shown = rows(apps);
        // Row 0 is the no-app entry and user apps follow sorted by label without regard to case.
        // "alpha Podcasts" comes before "Zebra Player" although 'Z' (90) sorts before 'a' (97) in
        // plain char order.
        assertEquals(app.getString(R.string.noappconnection), shown.get(0));
        assertTrue(shown.indexOf("alpha Podcasts") > 0);
        assertTrue(shown.indexOf("Zebra Player") > shown.indexOf("alpha Podcasts"));
        assertFalse(shown.contains("System Tool"));

        // Pressing the button reloads the list with system apps included, again off the main
        // thread.
        button.performClick();
        waitFor(() -> rows(apps).contains("System Tool"));

        // Choosing a row stores its label and package and pops the chooser, leaving the back stack
        // empty. The app row then shows the label and the package manager's icon.
        int zebra = rows(apps).indexOf("Zebra Player");
        apps.performItemClick(null, zebra, zebra);
        idle();
        assertEquals("Zebra Player", prefs.getString("st_SelectStartApp", null));
        assertEquals("com.example.zebra", prefs.getString("st_SelectStartAppPackage", null));
        assertEquals(0, fragments.getBackStackEntryCount());
        assertNull(fragments.findFragmentById(R.id.container_main));
        assertEquals("Zebra Player", ((TextView) appRow(activity).getChildAt(1)).getText().toString());
        assertSame(zebraIcon, ((ImageView) appRow(activity).getChildAt(0)).getDrawable());

        // Reopening the chooser needs a fresh lookup of its list. Waiting for more than one row
        // makes sure loading has finished before row 0, the no-app entry, is picked.
        appRow(activity).performClick();
        idle();
        ListView again = (ListView) ((ViewGroup) fragments.findFragmentById(R.id.container_main).getView()).getChildAt(1);
        waitFor(() -> again.getAdapter().getCount() > 1);
        again.performItemClick(null, 0, 0);
        idle();
        assertEquals(app.getString(R.string.noappconnection), prefs.getString("st_SelectStartApp", null));
        // The no-app entry stores its text as the name and NoStart as the package, and the row
        // shows the ic_not_interested icon.
        assertEquals("NoStart", prefs.getString("st_SelectStartAppPackage", null));
        assertEquals(0, fragments.getBackStackEntryCount());
        assertEquals(app.getString(R.string.noappconnection), ((TextView) appRow(activity).getChildAt(1)).getText().toString());
        assertEquals(R.mipmap.ic_not_interested,
                shadowOf(((ImageView) appRow(activity).getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void storedValueIsReadBackWithItsDefaultAndTogglesRefuseNothing() {
        SaveDataHandler save = new SaveDataHandler(app);
        // the first read stores its default; a later read with another default gets the stored value
        assertEquals(3, save.getData("cb_SetVolumeWhileConnectHeadVolume", 3));
        assertEquals(3, save.getData("cb_SetVolumeWhileConnectHeadVolume", 0));
        assertEquals("x", save.getData("st_SelectStartAppPackage", "x"));
        assertEquals("x", save.getData("st_SelectStartAppPackage", "NoStart"));

        // so what the settings page shows first is what the players read later with their own defaults
        prefs.edit().clear().commit();
        Main_Data data = new Main_Data(save, app, 15);
        // On empty prefs music start is on. The next read with a false default still gives true,
        // so Main_Data stored its default on its first read.
        assertTrue(data.isStartMusicInApp());
        assertTrue(save.getData("st_SelectStartAppStartPlay", false));
        // With no package stored, the start app is shown as the no-app text and icon.
        assertEquals(app.getString(R.string.noappconnection), data.getName());
        assertEquals(R.mipmap.ic_not_interested, shadowOf(data.getPicture()).getCreatedFromResId());

        // with the no-app entry chosen each toggle still flips, both ways, and is read back
        save.putData("st_SelectStartAppPackage", "NoStart");
        // Setting false and then true makes each round differ from the last. A fresh
        // SaveDataHandler and Main_Data read each value back from prefs rather than from data's
        // own fields.
        for (boolean value : new boolean[]{false, true}) {
            data.setStartMusicInApp(value);
            data.setStartAfterConnectedEveryBluetooth(value);
            data.setDeactiveAfterdisconnected(value);
            data.setStartAfterConnectedHead(value);
            Main_Data read = new Main_Data(new SaveDataHandler(app), app, 15);
            assertEquals(value, read.isStartMusicInApp());
            assertEquals(value, read.isStartAfterConnectedEveryBluetooth());
            assertEquals(value, read.isDeactiveAfterdisconnected());
            assertEquals(value, read.isStartAfterConnectedHead());
        }
    }

    /**
     * Registers a package with the shadow package manager. A non-null latch wraps the label in a
     * CharSequence whose toString waits on it, so whoever reads the label is held.
     */
    private void install(String packageName, String label, int flags, CountDownLatch heldUntil) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = heldUntil == null ? label : new CharSequence() {
            // the app list reads the label on its loader thread: holding it keeps the list loading
            public int length() { return label.length(); }
            public char charAt(int i) { return label.charAt(i); }
            public CharSequence subSequence(int from, int to) { return label.subSequence(from, to); }
            @Override public String toString() {
                // The wait is capped at five seconds, so a test that never counts down still ends;
                // an interrupt simply returns the label at once.
                try { heldUntil.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
                return label;
            }
        };
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Runs the tasks queued on the main looper so far, including clicks' posted work and fragment
     * transactions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all, idling the main looper
     * each time so results posted from a loader thread arrive. A condition still false at the end
     * fails the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Resolves a colour resource to its ARGB int so it can be compared with getCurrentTextColor.
     */
    private int color(int id) {
        return app.getColor(id);
    }

    private static View settingsPage(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_main) return f.getView();
        }
        return null;
    }

    /**
     * findViewsWithText matches case-insensitively on substrings, so a longer text containing the
     * searched one also matches. The first match in tree order is returned, and none found throws
     * IndexOutOfBoundsException.
     */
    private static View text(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The app row: the row around the text that names the start app. */
    private ViewGroup appRow(MainActivity activity) {
        // The app row is the sibling right after the headline that carries the app text.
        View headline = text(settingsPage(activity), app.getString(R.string.app));
        return (ViewGroup) next(headline);
    }

    /** Music, every connection, Bluetooth off, headphones, Bluetooth volume label and bar, headphone volume label and bar. */
    private View[] settings(MainActivity activity) {
        View page = settingsPage(activity);
        // Each volume's label and bar follow its toggle as the next two siblings in the same
        // parent.
        View btOff = text(page, app.getString(R.string.BluetoothOffAfterDisconnect));
        View head = text(page, app.getString(R.string.StartOnHeadphones));
        return new View[]{text(page, app.getString(R.string.StartMusicInApp)),
                text(page, app.getString(R.string.StartAfterEveryConnection)), btOff, head,
                next(btOff), next(next(btOff)), next(head), next(next(head))};
    }

    private static View next(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // For the last child, getChildAt returns null.
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Calling getView with no view to reuse builds every row, whether or not it is on
            // screen, and the label is read from child 1.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.getChildAt(1)).getText().toString());
        }
        return texts;
    }
}
