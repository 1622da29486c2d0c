/*
 * Robolectric tests for MainActivity. Each test gets a freshly set-up activity, finds list buttons
 * by their visible label, clicks them and drains the main looper, then checks view visibility, the
 * action bar title and subtitle, the WebView's loaded URL, the ACTION_VIEW intents started, and
 * the dialog that back shows on the list. Buttons are looked up through string resource names
 * rather than ids, so a renamed or duplicated label fails the test that uses it.
 */
package msaccess.course.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String YOUTUBE = "https://www.youtube.com/c/sampledeveloper";
    /**
     * Prefix for store listings; each check appends a package id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Rebuilt before every test, so no state carries over between tests.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String string(String name) {
        // getIdentifier gives 0 for an unknown name, and getString(0) throws, so a misspelled name
        // fails loudly.
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    /** The list's button that shows the string of this name. */
    private View button(String stringName) {
        String text = string(stringName);
        ArrayList<View> found = new ArrayList<>();
        // This search matches labels that merely contain the text, ignoring case, so a longer
        // label that includes it would also be found.
        activity.findViewById(R.id.ScrollViewForButton).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Keeping only exact matches leaves just the intended button.
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        // The string name is the failure message, so it says which label was missing or ambiguous.
        assertEquals(stringName, 1, found.size());
        return found.get(0);
    }

    private void click(View view) {
        // performClick returns true only when a click listener ran, so a button with no handler
        // fails here.
        assertTrue(view.performClick());
        // Runs whatever the click posted to the main thread, so the checks that follow see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpened(String url) {
        // Each call takes the oldest intent not yet checked, so checks must follow the order of
        // the clicks; with none left it gives null and the next line fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private CharSequence subtitle() {
        return activity.getSupportActionBar().getSubtitle();
    }

    @Test
    public void startShowsTheChapterList() {
        assertEquals(View.VISIBLE, visibility(R.id.ScrollViewForButton));
        assertEquals(View.GONE, visibility(R.id.WebViewLayout));
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(activity.getString(R.string.dev_team), subtitle().toString());
    }

    @Test
    public void chapterButtonOpensItsPage() throws Exception {
        click(button("Chap1"));
        assertEquals(View.GONE, visibility(R.id.ScrollViewForButton));
        assertEquals(View.VISIBLE, visibility(R.id.WebViewLayout));
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());

        for (int n = 1; n <= 16; n++) {
            click(button("Chap" + n));
            assertEquals("file:///android_res/raw/chap" + n + ".html",
                    shadowOf((WebView) activity.findViewById(R.id.Webview1)).getLastLoadedUrl());
            String name = string("Chap" + n);
            assertEquals(name, subtitle().toString());
            // A missing chapN resource gives 0 here, and openRawResource then throws.
            int raw = activity.getResources().getIdentifier("chap" + n, "raw", activity.getPackageName());
            try (InputStream page = activity.getResources().openRawResource(raw)) {
                // The page must be UTF-8 and the heading written exactly as <h1>name</h1>, with no
                // attributes or spaces.
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + name + "</h1>"));
            }
        }
    }

    @Test
    public void backFromAChapterShowsTheList() {
        click(button("Chap5"));
        // With a chapter open, back returns to the list without a dialog and without finishing.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, visibility(R.id.ScrollViewForButton));
        assertEquals(View.GONE, visibility(R.id.WebViewLayout));
        assertEquals(View.GONE, visibility(R.id.chap_video));
        // The subtitle is expected to be emptied, not set back to the dev_team text shown at
        // start.
        assertEquals("", subtitle().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    /**
     * Presses back on the list and expects an appcompat AlertDialog; with no dialog or another
     * dialog type, the cast or the isShowing call fails.
     */
    private AlertDialog backOnTheList() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backOnTheListAsksToExitOrRate() {
        AlertDialog dialog = backOnTheList();
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Only this fragment of the message is checked, so the rest of the text can change.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("५ स्टार"));
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertTrue(shadowOf(dialog).isCancelable());

        // Negative dismisses the dialog and keeps the app open; the next two steps each press back
        // again for a fresh dialog.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        click(backOnTheList().getButton(DialogInterface.BUTTON_POSITIVE));
        // Positive opens this app's own store listing without finishing.
        assertOpened(STORE + "msaccess.course.hindi");
        assertFalse(activity.isFinishing());

        // Neutral is the exit choice.
        click(backOnTheList().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkButtonsOpenTheirAddresses() {
        click(button("youtube"));
        assertOpened(YOUTUBE);
        click(button("more_apps"));
        assertOpened(STORE + "all.about.computer");
        click(button("facebook"));
        assertOpened("https://facebook.com/sampledeveloper");
        click(button("privacy"));
        assertOpened("https://policy.example/p/privicy-policy.html?m=1");
        click(button("rate_app"));
        assertOpened(STORE + "msaccess.course.hindi");
    }

    @Test
    public void chapterVideoButtonOpensTheChannel() {
        click(button("Chap2"));
        // The video button is found by id and is only shown while a chapter is open.
        click(activity.findViewById(R.id.chap_video));
        assertOpened(YOUTUBE);
    }
}
