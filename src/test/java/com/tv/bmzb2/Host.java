package com.tv.bmzb2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.linklib.data.UsrInfo;
import com.renbevia.live.LiveAct;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.LiveServer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The host's part in tests and the start: the stand-in server, LiveAct started as a user who
 * allows its permissions, the main looper, keys and what shows.
 */
final class Host {
    static LiveServer server;
    static ActivityController<LiveAct> controller;

    static LiveServer server() throws Exception {
        if (server == null) {
            server = LiveServer.start();
            System.setProperty("live.hosts", server.hostSetting());
        }
        return server;
    }

    /** Builds LiveAct and allows what it asks. */
    static LiveAct start() throws Exception {
        server();
        controller = Robolectric.buildActivity(LiveAct.class).setup();
        LiveAct act = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        shadowOf(act.getApplication()).grantPermissions(request.requestedPermissions);
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        return act;
    }

    /**
     * A paid device (the test's own call on the server): starts and waits for playback past its
     * first buffering, whose late report would otherwise remove a channel change (message 9).
     */
    static LiveAct play() throws Exception {
        server().markPaid(UsrInfo.Ins().getUsrMAC());
        LiveAct act = start();
        settled(act, null);
        return act;
    }

    /** Waits for a player other than old that is prepared and past its first buffering. */
    static IMediaPlayer settled(LiveAct act, IMediaPlayer old) throws InterruptedException {
        until(() -> LiveAct.getBinding(act).videoView.mediaPlayer != old && LiveAct.getPlaying(act)
                && LiveAct.getCenterhide(act));
        return LiveAct.getBinding(act).videoView.mediaPlayer;
    }

    /** Stops the activity, as leaving it does, and forgets what it saved: each test starts anew. */
    static void stop() {
        if (controller != null) {
            controller.pause().stop();
            controller.get().getSharedPreferences("app_adapter", 0).edit().clear().commit();
            controller = null;
        }
    }

    /** Runs the main looper, without moving its clock, until cond holds. */
    static void until(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Moves the main looper's clock on. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        return new ArrayList<>((List<View>) f.get(c.getMethod("getInstance").invoke(null)));
    }

    /** The last shown window that takes keys: a dialog or the list over the activity. */
    static View top() throws Exception {
        List<View> views = windows();
        for (int i = views.size() - 1; i >= 0; i--) {
            ViewGroup.LayoutParams lp = views.get(i).getLayoutParams();
            if (views.get(i).isShown() && lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return views.get(i);
            }
        }
        return views.get(0);
    }

    /** A remote's key (down and up) to the top window's input queue, which also moves focus. */
    static void key(int code) throws Exception {
        View window = top();
        Object root = window.getClass().getMethod("getViewRootImpl").invoke(window);
        root.getClass().getMethod("windowFocusChanged", boolean.class).invoke(root, true);
        shadowOf(Looper.getMainLooper()).idle();
        Method dispatch = root.getClass().getMethod("dispatchKeyFromIme", KeyEvent.class);
        long now = SystemClock.uptimeMillis();
        dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static String message(AlertDialog d) {
        return String.valueOf(shadowOf(d).getMessage());
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView()).getText().toString();
    }
}
