/*
 * Robolectric tests that drive the real JokeCategory and Mainview activities against the bundled
 * database and the ad stubs. Each test gets a fresh, fully set-up JokeCategory. The helpers find a
 * category row by position, read view text, check the mangal typeface, and check the intent that
 * the last tap started. Because the stubs load ads instantly and close them on show, each tap test
 * picks its click path by whether the interstitial reports loaded.
 */
package com.jp.hindijokes;

import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.jp.hindijokes.adapter.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HindiJokesTest {

    /**
     * JUnit creates a new instance for each test method, so each test builds its own activity.
     * setup() takes it through create, start and resume until it is visible.
     */
    JokeCategory activity = Robolectric.buildActivity(JokeCategory.class).setup().get();

    TextView row(int pos) {
        RecyclerView list = activity.findViewById(R.id.recyclerviewTab);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so pos
        // must be a visible row. The cast assumes the row's root view is the TextView.
        return (TextView) list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void assertMangal(View view) {
        assertEquals("mangal.ttf", shadowOf(((TextView) view).getTypeface()).getFontDescription().getFamilyName());
    }

    Intent assertOpens(int catId, String catTitle) {
        // getNextStartedActivity removes and returns the oldest unchecked start. If nothing was
        // started, the null fails at getComponent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Mainview.class.getName(), intent.getComponent().getClassName());
        assertEquals(catId, intent.getIntExtra("catId", 0));
        assertEquals(catTitle, intent.getStringExtra("catTitle"));
        return intent;
    }

    @Test
    public void startShowsHeaderBannerAndEveryCategory() {
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(activity.getString(R.string.header_title), text(activity.findViewById(R.id.txtHeader)));
        assertMangal(activity.findViewById(R.id.txtHeader));
        assertEquals("Ad", text(activity.findViewById(R.id.adView)));
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("स्कूल", text(row(0)));
        assertEquals("पति पत्नी", text(row(2)));
        assertMangal(row(2));
    }

    @Test
    public void tapShowsLoadedInterstitialThenOpensStoredCategory() {
        final int[] shown = {0};
        // The counting subclass is installed before listener() so the listener is wired to it. The
        // stub's show() clears loaded, and only loadAd sets it again. So isLoaded being true after
        // the tap shows a new load was requested.
        activity.mInterstitialAd = new InterstitialAd(activity) {
            @Override
            public void show() {
                shown[0]++;
                super.show();
            }
        };
        activity.listener();
        row(1).performClick();
        assertEquals(1, shown[0]);
        assertTrue(activity.mInterstitialAd.isLoaded());
        // Row 1 opens id 2 because the intent carries the category's stored id, not the row
        // position.
        assertOpens(2, "डॉक्टर");
    }

    @Test
    public void tapWithoutLoadedInterstitialOpensTappedCategoryAtOnce() {
        // A fresh stub starts unloaded and listener() is not called. The tap must therefore open
        // Mainview without showing an ad.
        activity.mInterstitialAd = new InterstitialAd(activity);
        row(2).performClick();
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertOpens(3, "पति पत्नी");
    }

    @Test
    public void mainviewPagesThroughTheTappedCategoryJokes() {
        row(0).performClick();
        // The intent taken from the tap is used to build Mainview, so its header and jokes come
        // from the extras that tap set.
        Mainview mainview = Robolectric.buildActivity(Mainview.class, assertOpens(1, "स्कूल")).setup().get();
        assertEquals("स्कूल", text(mainview.findViewById(R.id.txtHeader)));
        ViewPager pager = mainview.findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getSelectedContent(0).startsWith("टीचर"));
        ArrayList<View> indicators = new ArrayList<>();
        // Finds page 0 by its "1/3" indicator. The indicator's parent holds the joke view, which
        // must match page 0's content.
        pager.findViewsWithText(indicators, "1/3", View.FIND_VIEWS_WITH_TEXT);
        View joke = ((View) indicators.get(0).getParent()).findViewById(R.id.txtstatus);
        assertEquals(adapter.getSelectedContent(0), text(joke));
        assertMangal(joke);
    }

    @Test
    public void failedCopyOpensNoDatabase() {
        File db = activity.getDatabasePath("hindijokes.db");
        // Putting a directory where the database file goes makes the copy's FileOutputStream fail.
        // The new activity must then leave adapter null instead of crashing.
        db.delete();
        db.mkdir();
        assertNull(Robolectric.buildActivity(JokeCategory.class).setup().get().adapter);
    }

    @Test
    public void upArrowGoesBack() {
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void internetNeedsAConnectedAvailableActiveNetwork() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        assertTrue(Utility.isInternetAvailable(activity));
        // The fourth argument is isAvailable. Connected but not available must count as offline,
        // and so must the next two cases: available but disconnected, then no active network at
        // all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, false, State.CONNECTED));
        assertFalse(Utility.isInternetAvailable(activity));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPE_WIFI, 0, true, State.DISCONNECTED));
        assertFalse(Utility.isInternetAvailable(activity));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Utility.isInternetAvailable(activity));
    }
}
