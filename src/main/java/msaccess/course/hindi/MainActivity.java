/*
 * A single-screen chapter reader that swaps between a scrollable list of chapter buttons and a
 * WebView layout that shows one bundled HTML chapter. A banner ad is loaded when the activity is
 * created and released when it is destroyed. Each chapter handler looks up the same three views,
 * loads its page from res/raw, hides the list, shows the reader and sets the chapter subtitle. The
 * back key reverses that swap while the reader is visible and otherwise opens an exit dialog. The
 * other handlers only open fixed external addresses, and the only field is the ad view, so which
 * screen is up is read from view visibility.
 */
package msaccess.course.hindi;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Requires activity_main to contain ScrollViewForButton, WebViewLayout, Webview1, chap_video and
 * adViewBanner; if an id is missing, findViewById returns null and the next call on that view
 * throws NullPointerException.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate after setContentView and released in onDestroy, so it is valid only
     * between those two callbacks.
     */
    private AdManagerAdView mAdManagerAdBanner;

    /**
     * Kept public with a single View parameter, the form an XML onClick attribute needs to find
     * the method by reflection. OnClickChap2 through OnClickChap16 repeat these steps and differ
     * only in the page file and subtitle resource, so a new chapter needs a chapN.html in res/raw,
     * a ChapN string and a matching handler.
     */
    public void OnClickChap1(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap1.html");
        // GONE rather than INVISIBLE frees the list's space so the reader can fill the screen;
        // onBackPressed later tests WebViewLayout for VISIBLE to decide which screen is showing.
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        // The title is reset on every open, so the reader always shows the app name above the
        // chapter subtitle.
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap1);
    }

    public void OnClickChap2(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap2.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap2);
    }

    public void OnClickChap3(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap3.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap3);
    }

    public void OnClickChap4(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap4.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap4);
    }

    public void OnClickChap5(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap5.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap5);
    }

    public void OnClickChap6(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap6.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap6);
    }

    public void OnClickChap7(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap7.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap7);
    }

    public void OnClickChap8(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap8.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap8);
    }

    public void OnClickChap9(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap9.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap9);
    }
    /**
     * Same steps as OnClickChap1, here with chap10.html and the Chap10 subtitle; the file number
     * and the handler number must match.
     */
    public void OnClickChap10(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap10.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap10);
    }
    public void OnClickChap11(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap11.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap11);
    }
    public void OnClickChap12(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap12.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap12);
    }
    public void OnClickChap13(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap13.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap13);
    }
    public void OnClickChap14(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap14.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap14);
    }
    public void OnClickChap15(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap15.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap15);
    }
    /**
     * This is the last chapter handler; the numbering runs from 1 to 16 with no gaps.
     */
    public void OnClickChap16(View view) {
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        WebView wv= (WebView)findViewById(R.id.Webview1);
        wv.loadUrl("file:///android_res/raw/chap16.html");
        svp.setVisibility(View.GONE);
        wvl.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap16);
    }

    /**
     * Like the other link handlers below, this builds an ACTION_VIEW intent from a fixed address
     * and lets the system choose an app; if no app can handle it, startActivity throws
     * ActivityNotFoundException, and nothing here catches it.
     */
    public void OnClickYt(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/c/sampledeveloper"));
        startActivity(browserIntent);
    }

    public void OnClickMoreApps(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=all.about.computer"));
        startActivity(browserIntent);
    }
    public void OnClickFB(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/sampledeveloper"));
        startActivity(browserIntent);
    }
    public void OnClickPrivacy(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/p/privicy-policy.html?m=1"));
        startActivity(browserIntent);
    }

    public void OnClickRateApp(View view){
        // The query ends with APPLICATION_ID from BuildConfig, so the store listing that opens
        // follows this package name, msaccess.course.hindi.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+BuildConfig.APPLICATION_ID));
        startActivity(browserIntent);
    }

    /**
     * Opens the same address as OnClickYt.
     */
    public void Launch_chap_link(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/c/sampledeveloper"));
    startActivity(browserIntent);
}

    /**
     * Does not call super, so back never closes the activity directly: from the reader it returns
     * to the list, and from the list it only opens a dialog. For example, after OnClickChap3 the
     * first back hides the reader and clears the subtitle, and a second back shows the dialog.
     */
    @Override
    public void onBackPressed() {
        ScrollView svp = (ScrollView)findViewById(R.id.ScrollViewForButton);
        svp.setVisibility(View.VISIBLE);
        LinearLayout wvl = (LinearLayout) findViewById(R.id.WebViewLayout);
        // The reader's visibility is the only record of which screen is up, so this test chooses
        // the branch.
        if (wvl.getVisibility() == View.VISIBLE) {
            wvl.setVisibility(View.GONE);
            svp.setVisibility(View.VISIBLE);
            setTitle(R.string.app_name);
            // An empty subtitle leaves only the app name on the list screen; the dev_team subtitle
            // set in onCreate is not restored.
            getSupportActionBar().setSubtitle("");
            // The chap_video button is hidden on every return to the list.
            Button b1 = (Button)findViewById(R.id.chap_video);
            b1.setVisibility(View.GONE);
        } else {
            // The dialog is built with create() and then configured through setButton, so each of
            // the three slots (neutral, negative, positive) gets one action with a Hindi label.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(R.string.app_name);
            alertDialog.setMessage("इस ऐप का उपयोग करने के लिए धन्यवाद, अगर आपको यह ऐप पसंद है, तो कृपया हमें ५ स्टार रेट करें ।");
            alertDialog.setIcon(R.drawable.icon);
            // Cancelable lets the back key dismiss the dialog, which leaves the activity on the
            // list, just as the negative button does.
            alertDialog.setCancelable(true);

            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "बाहर जाएं", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
               // finish() is the only way out from the list screen, because onBackPressed never
               // passes the key to the default handler.
               finish();
                }
            });

            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "रद्द करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // alertDialog is declared final so this anonymous listener can capture it.
                    alertDialog.cancel();
                }
            });

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "५ स्टार दें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the same store address as OnClickRateApp; no explicit dismiss is
                    // needed, because an AlertDialog button click dismisses the dialog by default.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+BuildConfig.APPLICATION_ID));
                    startActivity(browserIntent);
                }
            });
            alertDialog.show();
        }
    }

    @Override
        protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById, here or in the handlers, or those
        // lookups return null.
        setContentView(R.layout.activity_main);
        getSupportActionBar().setSubtitle(R.string.dev_team);

        mAdManagerAdBanner = findViewById(R.id.adViewBanner);
        // A default request with no extra parameters; loadAd fetches asynchronously, and the
        // banner fills when an ad arrives.
        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
        mAdManagerAdBanner.loadAd(adManagerAdRequest);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's ad so it does not outlive this activity.
        mAdManagerAdBanner.destroy();
        super.onDestroy();
    }
}
