package com.tv.bmzb2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.renbevia.live.LiveAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.LiveServer;

/**
 * The start: plays the host's part for LiveAct and prints what shows. Run by
 * mvn -B test -Dtest=Start [-Dstart.keys=DPAD_CENTER,DPAD_DOWN]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        LiveServer server = LiveServer.start();
        System.setProperty("live.hosts", server.hostSetting());
        LiveAct act = Robolectric.buildActivity(LiveAct.class).setup().get();
        // The user allows what the app asks.
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        if (request != null) {
            shadowOf(act.getApplication()).grantPermissions(request.requestedPermissions);
            act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        run(6000);
        print("start", act);
        String keys = System.getProperty("start.keys", "");
        for (String key : keys.split(",")) {
            if (key.trim().isEmpty()) {
                continue;
            }
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim());
            press(topWindow(), code);
            run(2000);
            print(key.trim(), act);
        }
        screenshot(act, "target/start.png");
        server.stop();
    }

    /** Hands the key to the window's input queue, which also moves focus as a remote does. */
    private static void press(View window, int code) throws Exception {
        Object root = window.getClass().getMethod("getViewRootImpl").invoke(window);
        root.getClass().getMethod("windowFocusChanged", boolean.class).invoke(root, true);
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Method dispatch = root.getClass().getMethod("dispatchKeyFromIme", KeyEvent.class);
        long now = android.os.SystemClock.uptimeMillis();
        dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
    }

    /** Runs the main looper while the clock moves on with real time. */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Object global = c.getMethod("getInstance").invoke(null);
        Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        return new ArrayList<>((List<View>) f.get(global));
    }

    /** The last window that takes keys: a dialog or the list over the activity. */
    private static View topWindow() throws Exception {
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

    private static void print(String step, Activity act) throws Exception {
        System.out.println("== after " + step);
        for (View w : windows()) {
            if (!w.isShown()) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            collect(w, texts);
            String kind = w == act.getWindow().getDecorView() ? "activity" : "window " + w.getClass().getSimpleName();
            System.out.println("  " + kind + ": " + texts);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof TextView) {
            System.out.println("  last toast: " + ((TextView) toast.getView()).getText());
        }
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity and each window over it where its gravity puts it. */
    private static void screenshot(Activity act, String path) throws Exception {
        View decor = act.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        for (View w : windows()) {
            if (w == decor || !w.isShown() || !(w.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            Rect out = new Rect();
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), screen, lp.x, lp.y, out);
            canvas.save();
            canvas.translate(out.left, out.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
