package com.jp.hindijokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jp.hindijokes.adapter.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainviewTest {

    @Test
    public void pagesThroughTheTappedCategoryJokes() {
        JokeCategory category = JokeCategoryTest.start();
        JokeCategoryTest.row(category, 0).performClick();
        Mainview activity = Robolectric.buildActivity(Mainview.class, shadowOf(category).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("स्कूल", ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("टीचर: सबसे तेज़ चीज़ कौन सी है? छात्र: छुट्टी की घंटी, सर!", adapter.getSelectedContent(0));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txtindicator)).getText().toString().equals("1/3")) {
                TextView joke = page.findViewById(R.id.txtstatus);
                assertEquals(adapter.getSelectedContent(0), joke.getText().toString());
                JokeCategoryTest.assertMangal(joke);
                return;
            }
        }
        throw new AssertionError("no page shows 1/3");
    }
}
