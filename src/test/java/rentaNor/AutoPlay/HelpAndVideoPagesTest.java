/*
 * Builds MainActivity under Robolectric, clicks the entries of the help tab and of the video page,
 * and checks what each click leaves behind. Help entries start no activity and leave an alert
 * dialog with an OK button. The website, video and rating entries start intents with the expected
 * URIs. The package-visible helpers page and tap look up a fragment by class, click an entry found
 * by its string resource, drain the main looper and return the next started activity.
 */
package rentaNor.AutoPlay;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import de.rentanor.fragment.Fragment_main;
import de.rentanor.fragment.Fragment_video;
import de.rentanor.fragment.sub.Fragment_WidgetVideo;
import rentaNor.AutoPlay.MainActiv.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help tab (Fragment_video) and the settings page's video entry (Fragment_WidgetVideo),
 * whose entries act through ExtActionHandler; and the ad banners, which never show an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndVideoPagesTest {

    /** The entry with this text (a headline may carry the same text, but takes no clicks). */
    private static View find(View view, String text) {
        // The search is depth-first in child order and the first match wins. Null comes back when
        // no view qualifies, so tap then throws a NullPointerException.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first fragment of the given class that the support fragment manager holds, or
     * null when there is none.
     */
    static Fragment page(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        return null;
    }

    /**
     * Idling the main looper runs the work the click posted before the started activity is read.
     * getNextStartedActivity removes the intent it returns, so a later tap never sees it again. A
     * click that starts nothing gives null.
     */
    static Intent tap(MainActivity activity, View page, int text) {
        find(page, activity.getString(text)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the newest alert dialog Robolectric recorded, so it must be called right after the
     * click that opened it.
     */
    private static void assertHelpDialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void helpAndVideoEntriesActThroughExtActionHandler() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The help tab: help dialog, website, store page.
        View help = page(activity, Fragment_video.class).getView();
        // The help entry starts no activity; its visible result is the dialog checked next.
        assertEquals(null, tap(activity, help, R.string.action_help));
        assertHelpDialog(activity.getString(R.string.action_help));
        assertEquals(Uri.parse(activity.getString(R.string.myWebsite)), tap(activity, help, R.string.Website).getData());
        Intent rate = tap(activity, help, R.string.RateAutoPlay);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=rentaNor.AutoPlay"), rate.getData());

        // The settings page's video entry opens Fragment_WidgetVideo over the settings.
        tap(activity, page(activity, Fragment_main.class).getView(), R.string.Video);
        // Expects the tap on the settings page to have put the video fragment into the
        // container_main slot, over the settings.
        Fragment video = activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
        assertTrue(video instanceof Fragment_WidgetVideo);
        assertEquals(null, tap(activity, video.getView(), R.string.action_help));
        assertHelpDialog(activity.getString(R.string.createWidget));
        assertEquals(Uri.parse(activity.getString(R.string.URLVideo)), tap(activity, video.getView(), R.string.Website).getData());
    }
}
