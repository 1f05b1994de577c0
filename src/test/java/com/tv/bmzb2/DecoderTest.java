/*
 * Plays, opens the channel panel and picks the last kind, the Decoder kind the parser appends, to
 * switch decoders. Picking entry 1, Software decoder, must save dec_index 1, turn
 * pref.using_media_codec off in the video view's settings, show a toast and replay the same
 * channel on a new player. Entry 0 then restores index 0 and the option.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.linklib.utils.AppAdapter;
import com.renbevia.live.LiveAct;
import com.widget.media.LiveIjkVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import databinding.ChannelPanelBinding;
import livedata.LiveState;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** The decoder entries. */
@RunWith(RobolectricTestRunner.class)
public class DecoderTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void decoderEntriesStoreTheIndexSetTheOptionsAndReplay() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        LiveIjkVideoView view = LiveAct.getBinding(act).videoView;
        // The default passed is false, so the check passes only if the option is actually stored
        // as on.
        assertTrue(view.settings.prefs.getBoolean("pref.using_media_codec", false));
        IMediaPlayer before = view.mediaPlayer;
        ChannelPanelBinding panel = PanelTest.open(act);
        // kindCount - 1 is the Decoder kind, which the parser places last.
        PanelTest.click(panel.kindList, s.kindCount - 1);
        PanelTest.click(panel.chalList, 1);
        Host.until(() -> view.mediaPlayer != before && LiveAct.getPlaying(act));
        assertEquals("Switched to Software decoder", Host.toast());
        assertEquals(1, AppAdapter.getInstance().getInt("dec_index"));
        assertFalse(view.settings.prefs.getBoolean("pref.using_media_codec", true));
        assertEquals("News One", s.curChal.get().getName());
        // The second pick waits for no new player; only the saved index and the option are
        // checked.
        PanelTest.open(act);
        PanelTest.click(panel.kindList, s.kindCount - 1);
        PanelTest.click(panel.chalList, 0);
        assertEquals(0, AppAdapter.getInstance().getInt("dec_index"));
        assertTrue(view.settings.prefs.getBoolean("pref.using_media_codec", false));
    }
}
