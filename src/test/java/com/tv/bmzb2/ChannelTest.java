/*
 * Drives a playing LiveAct with raw key events, Host.key and synthetic swipes, and checks channel
 * stepping, number entry, volume and the bottom info bar. Each test starts from Host.play, so
 * playback has already passed its first buffering, and tearDown stops the activity and clears its
 * saved state. The news kind holds News One and News Two, so one step either way wraps between
 * them.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renbevia.live.LiveAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import livedata.LiveState;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Channel up/down, number jump, volume and the info bar. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    /** A swipe from (x1, y1) to (x2, y2) over the activity. */
    static void swipe(LiveAct act, float x1, float y1, float x2, float y2) {
        // All three events share one down time and are 20 ms apart, passing through the midpoint
        // on the way from down to up.
        long t = SystemClock.uptimeMillis();
        act.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        act.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        act.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** The info bar's text with this id. */
    static String infoBar(LiveAct act, int id) {
        // The bar is a popup window, so its text is looked up through the popup's content view
        // rather than the activity's views.
        return ((TextView) LiveAct.getBottomWindow(act).getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void upDownShowTheInfoAtOncePlayOnKeyUpAndWrap() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        // The player is kept so the test can show that key down changes only the channel and the
        // bar, and a new player appears only on key up.
        IMediaPlayer before = LiveAct.getBinding(act).videoView.mediaPlayer;
        // Down steps back from the first of two news channels to the last.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        Host.until(() -> !LiveAct.getBottomhide(act));
        assertEquals("News Two", s.curChal.get().getName());
        assertEquals("2", infoBar(act, R.id.bottom_chal_id_v));
        assertEquals("News Two", infoBar(act, R.id.bottom_chal_name_v));
        assertSame(before, LiveAct.getBinding(act).videoView.mediaPlayer);
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        Host.until(() -> LiveAct.getBinding(act).videoView.mediaPlayer != before);
        // Up from the last wraps to the first; so does an upward swipe.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("News One", s.curChal.get().getName());
        // A swipe from y 300 to y 100 is upward and steps once more, from News One back to News
        // Two.
        swipe(act, 100, 300, 100, 100);
        assertEquals("News Two", s.curChal.get().getName());
        // The info bar hides after 10 s.
        Host.until(() -> !LiveAct.getBottomhide(act) && LiveAct.getPlaying(act));
        // Moving the looper clock 10000 ms fires the bar's hide.
        Host.later(10000);
        assertTrue(LiveAct.getBottomhide(act));
    }

    @Test
    public void digitsShowAndJumpToTheIdOrToastInvalid() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        // Host.key sends the digit to the top window's input; the digits typed so far show in
        // loadText.
        Host.key(KeyEvent.KEYCODE_4);
        assertEquals(View.VISIBLE, LiveAct.getBinding(act).loadText.getVisibility());
        assertEquals("4", LiveAct.getBinding(act).loadText.getText().toString());
        // After 3000 ms on the clock the entry is used: id 4 is Sports Two, and loadText hides
        // again.
        Host.later(3000);
        Host.until(() -> "Sports Two".equals(s.curChal.get().getName()) && LiveAct.getPlaying(act));
        assertEquals(View.GONE, LiveAct.getBinding(act).loadText.getVisibility());
        Host.key(KeyEvent.KEYCODE_9);
        Host.key(KeyEvent.KEYCODE_9);
        assertEquals("99", LiveAct.getBinding(act).loadText.getText().toString());
        // Id 99 matches no channel, so only the "Invalid id" toast shows and Sports Two keeps
        // playing.
        Host.later(3000);
        Host.until(() -> "Invalid id".equals(Host.toast()));
        assertEquals("Sports Two", s.curChal.get().getName());
    }

    @Test
    public void leftRightAndSidewaysSwipesSetTheVolume() throws Exception {
        LiveAct act = Host.play();
        AudioManager am = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5 makes each single step visible: right and a 200 px rightward swipe raise
        // it to 6, left and a leftward swipe lower it back to 5.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        Host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        swipe(act, 50, 200, 250, 200);
        assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        swipe(act, 250, 200, 50, 200);
        assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
