/*
 * Not a check but a runner: it starts LiveAct through Host, lets the looper and the test clock run
 * in step with real time, and prints the visible texts of each shown window. It prints after start
 * and again after each key named in the start.keys property, then draws the activity and its
 * windows into target/start.png and stops the server. The print, collect and screenshot helpers
 * only read the view trees that Host.windows() returns.
 */
package com.tv.bmzb2;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.renbevia.live.LiveAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: plays the host's part for LiveAct and prints what shows. Run by
 * mvn -B test -Dtest=Start [-Dstart.keys=DPAD_CENTER,DPAD_DOWN]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        LiveAct act = Host.start();
        // Six seconds in 50 ms steps, 120 steps, before the first print.
        run(6000);
        print("start", act);
        // With no property the split gives one empty string, which the check below skips.
        for (String key : System.getProperty("start.keys", "").split(",")) {
            if (!key.trim().isEmpty()) {
                // The names are given without the prefix: "DPAD_CENTER" becomes
                // KEYCODE_DPAD_CENTER.
                Host.key(KeyEvent.keyCodeFromString("KEYCODE_" + key.trim()));
                run(2000);
                print(key.trim(), act);
            }
        }
        screenshot(act, "target/start.png");
        Host.server.stop();
    }

    /** Runs the main looper while the clock moves on with real time. */
    private static void run(long ms) throws InterruptedException {
        // Each step moves the test clock 50 ms and also sleeps 50 ms of real time, so work off the
        // main looper keeps pace with it; 2000 ms makes 40 steps.
        for (long t = 0; t < ms; t += 50) {
            Host.later(50);
            Thread.sleep(50);
        }
    }

    private static void print(String step, Activity act) throws Exception {
        System.out.println("== after " + step);
        for (View w : Host.windows()) {
            if (!w.isShown()) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            collect(w, texts);
            // The activity's decor view is labelled "activity"; any other window is labelled by
            // its view class.
            String kind = w == act.getWindow().getDecorView() ? "activity" : "window " + w.getClass().getSimpleName();
            System.out.println("  " + kind + ": " + texts);
        }
        if (Host.toast() != null) {
            System.out.println("  last toast: " + Host.toast());
        }
    }

    private static void collect(View v, List<String> texts) {
        // A hidden view is skipped along with its whole subtree.
        if (!v.isShown()) {
            return;
        }
        // Texts are collected depth-first in child order, and empty texts are left out.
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
        // The bitmap takes the decor's laid-out size; createBitmap throws IllegalArgumentException
        // if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        for (View w : Host.windows()) {
            // The decor is already drawn, and only views with WindowManager.LayoutParams carry the
            // gravity and x/y needed to place them.
            if (w == decor || !w.isShown() || !(w.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            Rect out = new Rect();
            // Places a window of its own size in the screen rect by its gravity and offsets; for
            // example, CENTER with 200x100 in 1920x1080 and zero offsets gives left 860, top 490.
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), screen, lp.x, lp.y, out);
            // Saving and restoring keeps this translation from carrying over to the next window.
            canvas.save();
            canvas.translate(out.left, out.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
