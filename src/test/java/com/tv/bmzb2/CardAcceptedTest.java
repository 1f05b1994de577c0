/*
 * Runs the unpaid start end to end: the server is told to accept card "8888", LiveAct starts, and
 * the test waits for the alert, presses its positive button and pays with that card through
 * UnpaidTest.payWith. Acceptance must show the toast, close the alert and start playing "News
 * One".
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renbevia.live.LiveAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A card the server accepts (the test's own call) starts the session. */
@RunWith(RobolectricTestRunner.class)
public class CardAcceptedTest {

    @Test
    public void acceptedCardToastsClosesTheAlertAndStartsTheSession() throws Exception {
        Host.server().acceptCard("8888");
        LiveAct act = Host.start();
        Host.until(() -> Host.alert() != null);
        AlertDialog alert = Host.alert();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UnpaidTest.payWith("8888");
        Host.until(() -> "Payment accepted".equals(Host.toast()));
        assertFalse(alert.isShowing());
        Host.until(() -> LiveAct.getPlaying(act));
        assertEquals("News One", LiveAct.getLiveHelper(act).curChal.get().getName());
        // Stops the activity and clears its saved preferences, so later tests start without this
        // session.
        Host.stop();
    }
}
