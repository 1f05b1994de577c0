/*
 * Checks LiveAct's start: the permission request, loading and playing the channel saved under
 * CUR-KIND and CUR-CHAL, and how the activity reacts to permission denials. The first test saves a
 * kind and channel before Host.play() and then reads the restored state from LiveState and the
 * binding. The second builds the activity itself, answers its permission request with denials, and
 * watches whether a new request or a dialog follows.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.linklib.utils.AppAdapter;
import com.renbevia.live.LiveAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import livedata.LiveState;

/** The start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void startAsksPermissionsLoadsAndPlaysTheRestoredChannel() throws Exception {
        // The saved values must exist before start so that the restore can read them.
        AppAdapter.getInstance().saveStr("CUR-KIND", "sports");
        AppAdapter.getInstance().saveStr("CUR-CHAL", "Sports Two");
        LiveAct act = Host.play();

        // The start asks for three permissions in one request.
        assertEquals(3, shadowOf(act).getLastRequestedPermission().requestedPermissions.length);
        LiveState state = LiveAct.getLiveHelper(act);
        assertEquals("Sports Two", state.curChal.get().getName());
        assertEquals("sports", state.getCurKindName());
        assertEquals(100, LiveAct.getBinding(act).progressBar.getProgress());
        assertEquals(View.GONE, LiveAct.getBinding(act).loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, LiveAct.getBinding(act).videoView.getVisibility());
        assertTrue(LiveAct.getBinding(act).videoView.isPlaying());
    }

    @Test
    public void aDenialAsksAgainOnlyWhileTheSystemMayAndOnReturn() throws Exception {
        // The activity is built and set up here rather than through Host.play(), and kept in
        // Host.controller for the restart below.
        Host.controller = Robolectric.buildActivity(LiveAct.class).setup();
        LiveAct act = Host.controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, one for each of the three permissions.
        int[] denied = {-1, -1, -1};
        // Refused for good (no rationale): the system would refuse again at once, so no new request.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // The same request object is still the last one, so no new request was made.
        assertSame(request, shadowOf(act).getLastRequestedPermission());
        // Back from the settings, it asks again.
        Host.controller.stop().restart();
        assertNotSame(request, shadowOf(act).getLastRequestedPermission());
        // Refused once: the rationale asks again.
        shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale(request.requestedPermissions[0], true);
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertNotNull(Host.dialog());
    }
}
