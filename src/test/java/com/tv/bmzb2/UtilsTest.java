/*
 * Checks Utils.sendMsg on a main-looper Handler, advancing the clock with Host.later: sending a
 * message code again while one is pending replaces it, so only the last send is delivered. The
 * handler records msg.obj when there is one and msg.what otherwise, which lets the final list show
 * both kinds.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.linklib.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The message rule the auto-hides rest on: a re-send replaces the pending message of that code. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void resendPushesThePendingMessageOut() {
        List<Object> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Records the object when a message carries one, otherwise its code.
                got.add(msg.obj == null ? msg.what : msg.obj);
            }
        };
        Utils.sendMsg(h, 15, 10000L);
        // Trace: 15 is sent at 0 ms, due at 10000; resent at 5000, now due at 15000. At 14000
        // nothing has arrived; at 15000 exactly one has, so the first send was removed.
        Host.later(5000);
        Utils.sendMsg(h, 15, 10000L);
        Host.later(9000);
        assertEquals(0, got.size());
        Host.later(1000);
        assertEquals(1, got.size());
        Utils.sendMsg(h, 16, 3000L);
        // 16 appears only once in the final list, so the send with no delay replaced the one
        // pending for 3000 ms.
        Utils.sendMsg(h, 16);
        Utils.sendMsg(h, "b", 5);
        Host.later(5000);
        assertEquals(List.of(15, 16, "b"), got);
    }
}
