package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.linklib.utils.AppAdapter;
import com.renbevia.live.LiveAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import livedata.LiveState;

/** Job 1: the start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void startAsksPermissionsLoadsAndPlaysTheRestoredChannel() throws Exception {
        AppAdapter.getInstance().saveStr("CUR-KIND", "sports");
        AppAdapter.getInstance().saveStr("CUR-CHAL", "Sports Two");
        LiveAct act = Host.play();

        assertEquals(3, shadowOf(act).getLastRequestedPermission().requestedPermissions.length);
        LiveState state = LiveAct.getLiveHelper(act);
        assertEquals("Sports Two", state.curChal.get().getName());
        assertEquals("sports", state.getCurKindName());
        assertEquals(100, LiveAct.getBinding(act).progressBar.getProgress());
        assertEquals(View.GONE, LiveAct.getBinding(act).loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, LiveAct.getBinding(act).videoView.getVisibility());
        assertTrue(LiveAct.getBinding(act).videoView.isPlaying());
    }
}
