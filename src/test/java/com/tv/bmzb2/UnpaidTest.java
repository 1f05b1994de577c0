/*
 * Runs an unpaid device through the expired-service alert and the card dialog, and through a list
 * load that fails. payWith waits for the CardPayDialog, types a card number and presses OK. Each
 * later step waits through Host.until for the next alert, matched by its message. Host.stop() in
 * tearDown ends each test.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.linklib.data.UsrInfo;
import com.renbevia.live.LiveAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dialogs.CardPayDialog;
import livedata.LiveState;
import session.AccountSession;

/** On an unpaid device: the alert, a refused card, and a list that fails. */
@RunWith(RobolectricTestRunner.class)
public class UnpaidTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    static void payWith(String card) throws Exception {
        // The pay dialog can appear on a later looper pass after the button click, so the helper
        // waits for it.
        Host.until(() -> Host.dialog() instanceof CardPayDialog);
        Dialog d = Host.dialog();
        ((EditText) d.findViewById(R.id.card_input)).setText(card);
        d.findViewById(R.id.card_ok).performClick();
    }

    @Test
    public void refusedCardOffersAgainAndExitAsksActivationAgain() throws Exception {
        Host.start();
        Host.until(() -> Host.alert() != null);
        AlertDialog alert = Host.alert();
        // The service text loses its parenthesised part.
        assertEquals("服务到期,请续费", Host.message(alert));
        assertEquals("Pay", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Card "1111" is expected to be refused.
        payWith("1111");
        Host.until(() -> Host.alert() != null && Host.message(Host.alert()).startsWith("The card was refused."));
        AlertDialog refused = Host.alert();
        // The negative "Again" button of the refusal opens the pay dialog once more.
        assertEquals("Again", refused.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        payWith("2222");
        // The wait needs an alert other than the first refusal whose message starts with "The
        // card", the answer to the second card.
        Host.until(() -> Host.alert() != null && Host.alert() != refused && Host.message(Host.alert()).startsWith("The card"));
        Host.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming leads back to the original service alert, and the device is still not
        // activated.
        Host.until(() -> Host.alert() != null && Host.message(Host.alert()).equals("服务到期,请续费"));
        assertTrue(!AccountSession.getInstance().isActivated());
    }

    @Test
    public void listFailureShowsTheErrorWithTheMac() throws Exception {
        LiveAct act = Host.start();
        Host.until(() -> Host.alert() != null);
        // No token on an unpaid device: the list answer is refused.
        AccountSession.getInstance().submit(new LiveState.LoadTask(LiveAct.getLiveHelper(act)));
        // The error alert is expected to include the device's MAC address.
        Host.until(() -> Host.alert() != null && Host.message(Host.alert()).contains(UsrInfo.Ins().getUsrMAC()));
    }
}
