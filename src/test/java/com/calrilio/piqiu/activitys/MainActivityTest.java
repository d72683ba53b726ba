/*
 * Starts MainActivity under Robolectric and checks the sliding menu's first layout, the delayed
 * attaching of both fragments by tag, and that a second instance brought to the front finishes at
 * once. A second test holds literal numeric resource ids to the entry names and strings they must
 * resolve to.
 */
package com.calrilio.piqiu.activitys;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.calrilio.piqiu.AppTestCase;
import com.calrilio.piqiu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startAttachesBothFragmentsAfterTheDelay() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        final FragmentManager fm = activity.getSupportFragmentManager();
        // The first layout gives both pages of the sliding menu their full width.
        ViewGroup pages = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.slidingmenulayout)).getChildAt(0);
        assertEquals(pages.getWidth(), pages.getChildAt(0).getWidth());
        assertEquals(pages.getWidth(), pages.getChildAt(1).getWidth());
        // The fragments are attached only after a delay, so the looper runs until both tags are
        // found and added; the day fragment's view must then sit directly in day_container.
        waitUntil(() -> fm.findFragmentByTag("DayAntiqueFragment") != null
                && fm.findFragmentByTag("DayAntiqueFragment").isAdded()
                && fm.findFragmentByTag("AntiqueDetailFragment").isAdded());
        assertEquals(activity.findViewById(R.id.day_container), fm.findFragmentByTag("DayAntiqueFragment").getView().getParent());
        controller.destroy();

        // Brought to the front again, a second instance finishes at once and is destroyed cleanly.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup();
        // The activity is already finishing right after setup.
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void pinnedNumbersResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // If regenerated resource ids shift, these literal numbers stop resolving to these entries
        // and the assertions fail.
        assertEquals("small_auction_status_reauctioning_small", res.getResourceEntryName(2130837670));
        assertEquals("auction_status_reauctioning", res.getResourceEntryName(2130837576));
        assertEquals("small_auction_status_failure_no_auction", res.getResourceEntryName(2130837669));
        assertEquals("auction_status_unaution", res.getResourceEntryName(2130837578));
        assertEquals("small_auction_status_unstart", res.getResourceEntryName(2130837672));
        assertEquals(res.getString(R.string.bid_failed), res.getString(2131034351));
        assertEquals(res.getString(R.string.bid_submit), res.getString(2131034347));
    }
}
