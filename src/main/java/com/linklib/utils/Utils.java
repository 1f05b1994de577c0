package com.linklib.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Handler messages. Each send first removes the pending messages of that code, so a re-send
 * replaces the earlier one: a delayed re-send pushes an auto-hide out.
 */
public final class Utils {

    public static void sendMsg(Handler handler, int what) {
        sendMsg(handler, what, 0L);
    }

    public static void sendMsg(Handler handler, int what, long delayMs) {
        if (handler == null) {
            return;
        }
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delayMs);
    }

    public static void sendMsg(Handler handler, Object obj, int what) {
        if (handler == null) {
            return;
        }
        handler.removeMessages(what);
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public static void sendMsg(Handler handler, Bundle data, int what) {
        if (handler == null) {
            return;
        }
        handler.removeMessages(what);
        Message msg = handler.obtainMessage(what);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    public static void removeMsg(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }
}
