/*
 * Checks MainActivity's navigation drawer under Robolectric by building the activity, clicking
 * list rows and reading the intent each click queues on the shadow activity. One test opens the
 * drawer through the toolbar and checks the labels and most entries' results. Another switches
 * device qualifiers to compare the seven-entry list of two countries with the six-entry list of
 * others. The last installs only a web browser, so the store links must fall back to web
 * addresses. start and tap both drain the main looper, so posted work has run before results are
 * read.
 */
package rentaNor.AutoPlay;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import de.rentanor.fragment.Fragment_video;
import rentaNor.AutoPlay.MainActiv.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer menu of MainActivity, and the rules beneath it (the country rule of
 * checkLocation, where the two store links sit, and the web page when no store app answers).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    /**
     * Prefix of the store app links; tests append a package name to build the expected Uri.
     */
    private static final String STORE = "market://details?id=";

    private static MainActivity start() {
        // setup() takes the activity through create, start and resume, and idling then runs
        // anything posted to the main looper meanwhile.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a drawer entry and returns what it started (null when nothing). */
    private static Intent tap(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.drawerList);
        // performItemClick takes the row's view from getChildAt, which indexes laid-out children;
        // getNextStartedActivity also removes the intent from the queue, so each tap sees only
        // what it started.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String[] labels(MainActivity activity) {
        ListView list = activity.findViewById(R.id.drawerList);
        String[] labels = new String[list.getAdapter().getCount()];
        // Labels come from the adapter's items through toString, so they are compared with the
        // strings the adapter holds rather than with drawn views.
        for (int i = 0; i < labels.length; i++) labels[i] = list.getAdapter().getItem(i).toString();
        return labels;
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void drawerEntriesStartWhatTheySay() {
        MainActivity activity = start();

        // The toolbar's button opens the drawer.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        // Clicks every ImageButton in the toolbar, among them the navigation button that toggles
        // the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // The drawer slides in as the screen is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Forty 50 ms steps give about two seconds of looper time, with a frame drawn after each
        // step so the slide can finish.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        assertArrayEquals(new String[]{activity.getString(R.string.RateAutoPlay),
                activity.getString(R.string.AppAutoPlayPro), activity.getString(R.string.ContactMe),
                activity.getString(R.string.Website), activity.getString(R.string.PrivacyPolicy),
                activity.getString(R.string.About), activity.getString(R.string.AppBoardRedoc)}, labels(activity));

        // Entry 0 opens the app's own store page, while entries 3 and 4 open the website and
        // privacy policy strings.
        Intent rate = tap(activity, 0);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE + "rentaNor.AutoPlay"), rate.getData());
        assertEquals(Uri.parse(activity.getString(R.string.myWebsite)), tap(activity, 3).getData());
        assertEquals(Uri.parse(activity.getString(R.string.myPrivacyPolice)), tap(activity, 4).getData());

        // Entry 5 starts no activity and shows the About dialog instead.
        tap(activity, 5);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals(activity.getString(R.string.action_about), shadowOf(about).getTitle().toString());
        assertEquals("Auto Play, version 1.0", shadowOf(about).getMessage().toString());

        // Entry 2 wraps a send intent with a fixed address and subject in a chooser, and the
        // activity is finishing afterwards.
        Intent chooser = tap(activity, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"contact@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("App AutoPlay Bluetooth&Headphones", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countryRuleAndStoreLinkPositions() {
        // Germany and Austria are in the list: seven entries, the pro app at 1 and the board app at 6.
        for (String qualifiers : new String[]{"de-rDE", "de-rAT"}) {
            // setQualifiers changes the configuration for activities built afterwards, so each
            // pass builds a fresh MainActivity.
            RuntimeEnvironment.setQualifiers(qualifiers);
            MainActivity activity = start();
            assertEquals(qualifiers, 7, labels(activity).length);
            assertEquals(Uri.parse(STORE + "rentanor.autoplaypro"), tap(activity, 1).getData());
            assertEquals(Uri.parse(STORE + "rentanor.boardredoc"), tap(activity, 6).getData());
        }
        // The USA, and a locale without a country, are not: six entries, the board app at 1 and
        // About last.
        for (String qualifiers : new String[]{"en-rUS", "de"}) {
            RuntimeEnvironment.setQualifiers(qualifiers);
            MainActivity activity = start();
            String[] labels = labels(activity);
            assertEquals(qualifiers, 6, labels.length);
            assertEquals(activity.getString(R.string.AppBoardRedoc), labels[1]);
            assertEquals(activity.getString(R.string.About), labels[5]);
            assertEquals(Uri.parse(STORE + "rentanor.boardredoc"), tap(activity, 1).getData());
        }
    }

    @Test
    public void storeLinksFallBackToTheWebPageWithoutAStoreApp() {
        // A browser is installed, no store app: market: links find no activity.
        Application application = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(browser, web);
        // checkActivities(true) makes startActivity fail for intents that no activity resolves, so
        // the market: links cannot start and the intents asserted below are the http forms.
        shadowOf(application).checkActivities(true);

        MainActivity activity = start();
        // Entry 1 is the board app, as in the six-entry list, and both entries give the web form
        // of their store link.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=rentaNor.AutoPlay"), tap(activity, 0).getData());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=rentanor.boardredoc"), tap(activity, 1).getData());
        // The help page's rate entry (ExtActionHandler) does the same.
        View help = HelpAndVideoPagesTest.page(activity, Fragment_video.class).getView();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=rentaNor.AutoPlay"),
                HelpAndVideoPagesTest.tap(activity, help, R.string.RateAutoPlay).getData());
    }
}
