package com.jp.hindijokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JokeCategoryTest {

    static JokeCategory start() {
        JokeCategory activity = Robolectric.buildActivity(JokeCategory.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static TextView row(JokeCategory activity, int pos) {
        RecyclerView list = activity.findViewById(R.id.recyclerviewTab);
        return (TextView) list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void assertMangal(TextView tv) {
        assertEquals("mangal.ttf", shadowOf(tv.getTypeface()).getFontDescription().getFamilyName());
    }

    static void assertOpensCategory(JokeCategory activity, int catId, String catTitle) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Mainview.class.getName(), intent.getComponent().getClassName());
        assertEquals(catId, intent.getIntExtra("catId", 0));
        assertEquals(catTitle, intent.getStringExtra("catTitle"));
    }

    @Test
    public void startShowsHeaderBannerAndEveryCategory() {
        JokeCategory activity = start();
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        TextView header = activity.findViewById(R.id.txtHeader);
        assertEquals(activity.getString(R.string.header_title), header.getText().toString());
        assertMangal(header);
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerviewTab)).getAdapter().getItemCount());
        assertEquals("स्कूल", row(activity, 0).getText().toString());
        assertEquals("पति पत्नी", row(activity, 2).getText().toString());
        assertMangal(row(activity, 2));
    }

    @Test
    public void tapShowsLoadedInterstitialThenOpensStoredCategory() {
        JokeCategory activity = start();
        final int[] shown = {0};
        activity.mInterstitialAd = new InterstitialAd(activity) {
            @Override
            public void show() {
                shown[0]++;
                super.show();
            }
        };
        activity.listener();
        row(activity, 1).performClick();
        assertEquals(1, shown[0]);
        assertEquals(1, activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE).getInt("position", -1));
        assertTrue(activity.mInterstitialAd.isLoaded());
        assertOpensCategory(activity, 2, "डॉक्टर");
    }

    @Test
    public void tapWithoutLoadedInterstitialOpensTappedCategoryAtOnce() {
        JokeCategory activity = start();
        activity.mInterstitialAd = new InterstitialAd(activity);
        row(activity, 2).performClick();
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertOpensCategory(activity, 3, "पति पत्नी");
    }

    @Test
    public void upArrowGoesBack() {
        JokeCategory activity = start();
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
