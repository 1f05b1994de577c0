/*
 * Drives LiveAct's channel panel with D-pad keys and list clicks while a channel plays, and checks
 * the kind and channel indices in LiveState. Each test starts with Host.play() and ends with
 * Host.stop() in tearDown. The open and click helpers wait through Host.until for the view state
 * they need, because a key or click can take effect over later passes of the looper. The tests
 * check browsing, wrapping, the ten-second auto-close, the pay kind, saving the played selection,
 * and the fallback to kind zero.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;

import com.linklib.utils.AppAdapter;
import com.renbevia.live.LiveAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import databinding.ChannelPanelBinding;
import livedata.LiveState;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** The channel panel, and playing from it. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed.
        Host.stop();
    }

    /** OK opens the panel; waits until the channel list has focus at the playing channel. */
    static ChannelPanelBinding open(LiveAct act) throws Exception {
        Host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        ChannelPanelBinding panel = LiveAct.getListLayoutBinding(act);
        // Both conditions are needed: the panel can be shown before the channel list has taken
        // focus.
        Host.until(() -> !LiveAct.getListhide(act) && panel.chalList.hasFocus());
        return panel;
    }

    /** A tap on the row at position. */
    static void click(ListView list, int position) throws Exception {
        // ListView only holds views for visible rows, so the child index is the position minus the
        // first visible position; for example, position 4 with row 2 first is child 2. The wait
        // lasts until that row exists.
        Host.until(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        // The position is passed again as the item id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Host.until(() -> true);
    }

    @Test
    public void panelOpensAtThePlayingChannelMovesWrapsRefillsAndHides() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        ChannelPanelBinding panel = open(act);
        assertEquals(s.curChalIndex, panel.chalList.getSelectedItemPosition());
        assertEquals(s.curKindIndex, panel.kindList.getSelectedItemPosition());
        // Up on the first channel wraps to the last.
        Host.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(panel.chalList.getCount() - 1, panel.chalList.getSelectedItemPosition());
        // Left moves to the kinds; down there refills the channels with the next kind's.
        Host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(panel.kindList.hasFocus());
        Host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        // Browsing moves only the selected kind; curKindIndex stays on the playing kind, so the
        // next kind is curKindIndex + 1.
        assertEquals(s.curKindIndex + 1, s.selKindIndex);
        assertEquals(s.getChals(s.getSelKindName()).size(), panel.chalList.getCount());
        // The channel list now holds the next kind's channels, and the test data names its first
        // one "Sports One".
        assertEquals("Sports One", s.getChals(s.getSelKindName()).get(0).getName());
        // 10 s without use close the panel and point the selection back at the playing channel.
        Host.later(10000);
        assertTrue(LiveAct.getListhide(act));
        // Closing also points the selected indices back at the playing kind and channel.
        assertEquals(s.curKindIndex, s.selKindIndex);
        assertEquals(s.curChalIndex, s.selChalIndex);
    }

    @Test
    public void thePayKindClosesThePanel() throws Exception {
        LiveAct act = Host.play();
        ChannelPanelBinding panel = open(act);
        // Position 4 in the kind list is the pay kind, and clicking it closes the panel.
        click(panel.kindList, 4);
        assertTrue(LiveAct.getListhide(act));
    }

    @Test
    public void playFromThePanelSavesKindAndChannelAndKeepsThePlayingOne() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        ChannelPanelBinding panel = open(act);
        // Kind 2 is "sports" and its channel 1 is "Sports Two", as the saved values below show.
        click(panel.kindList, 2);
        click(panel.chalList, 1);
        Host.until(() -> LiveAct.getPlaying(act) && "Sports Two".equals(s.curChal.get().getName()));
        // These are the keys StartTest fills before start to have the channel restored.
        assertEquals("sports", AppAdapter.getInstance().getStr("CUR-KIND"));
        assertEquals("Sports Two", AppAdapter.getInstance().getStr("CUR-CHAL"));
        IMediaPlayer player = LiveAct.getBinding(act).videoView.mediaPlayer;
        // The result is not kept; the earlier panel reference is reused.
        open(act);
        click(panel.chalList, 1);
        assertTrue(LiveAct.getListhide(act));
        // Picking the channel that is already playing closes the panel and keeps the same player
        // object instead of starting a new one.
        assertSame(player, LiveAct.getBinding(act).videoView.mediaPlayer);
    }

    @Test
    public void closingWithNoCountFallsBackToTheSavedChannelOfKindZero() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        // With no channels counted and kind 3 current, the close message 15 is sent at once, with
        // no wait.
        s.curChalCount = 0;
        s.curKindIndex = 3;
        LiveAct.getHandler(act).sendEmptyMessage(15);
        // The fallback sets kind 0, and its saved channel, index 0 here, becomes current.
        Host.until(() -> s.curKindIndex == 0);
        assertEquals(0, s.curChalIndex);
        assertEquals(0, s.selKindIndex);
    }
}
