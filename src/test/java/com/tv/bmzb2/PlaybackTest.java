/*
 * Checks LiveAct's playback through its listener classes and the account session, driving the
 * clock with Host.later. Buffering, errors and completion are fed straight to InfoListener,
 * ErrorListener and CompletionListener, and the current data host in HostUtil shows when a switch
 * happened. Other tests submit an AccountSession.ActTask after the list is marked unloaded, and
 * pick a channel in kind 3, whose page must be resolved before a new player starts.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.linklib.data.UsrInfo;
import com.linklib.utils.HostUtil;
import com.renbevia.live.LiveAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import livedata.LiveState;
import session.AccountSession;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Playback states, a new token, YouTube channels. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void preparedHidesPopupsBufferingShowsSpeedAndFailuresSwitchHost() throws Exception {
        LiveAct act = Host.play();
        // Three seconds after start the bottom bar is expected to be hidden.
        Host.later(3000);
        assertTrue(LiveAct.getBottomhide(act));
        IMediaPlayer player = LiveAct.getBinding(act).videoView.mediaPlayer;
        // Buffering shows the loading popup with the speed; 15 s of it switch host and replay.
        new LiveAct.InfoListener(act).onInfo(player, IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        Host.until(() -> !LiveAct.getCenterhide(act)
                && LiveAct.getCenterLoadLayoutBinding(act).speedText.getText().toString().endsWith("/s"));
        String host = HostUtil.Ins().getCurDataHost();
        Host.later(15000);
        assertNotEquals(host, HostUtil.Ins().getCurDataHost());
        // The player that Host.settled returns is kept for the next settle after the error.
        IMediaPlayer second = Host.settled(act, player);
        // An error switches after 15 s; a completion at once.
        new LiveAct.ErrorListener(act).onError(player, 1, 500);
        Host.later(15000);
        assertEquals(host, HostUtil.Ins().getCurDataHost());
        Host.settled(act, second);
        // The original player is passed, not the second one; the wait ends once the host differs
        // from the first one again.
        new LiveAct.CompletionListener(act).onCompletion(player);
        Host.until(() -> !host.equals(HostUtil.Ins().getCurDataHost()));
    }

    @Test
    public void newTokenReloadsAMissingListGivesThePlayerItsHeadersAndResumes() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        String oldToken = UsrInfo.Ins().getToken();
        // Stopping the player and marking the data unloaded makes ActTask reload the list before
        // it resumes.
        act.stopPlayer();
        s.dataLoaded.set(false);
        AccountSession session = AccountSession.getInstance();
        session.submit(new AccountSession.ActTask(session, act));
        Host.until(() -> LiveAct.getBinding(act).videoView.mediaPlayer != null && LiveAct.getPlaying(act) && s.isListOk());
        String token = UsrInfo.Ins().getToken();
        assertNotEquals(oldToken, token);
        IjkMediaPlayer player = (IjkMediaPlayer) LiveAct.getBinding(act).videoView.mediaPlayer;
        // The new token reaches the player as the header named by AccountSession.TOKEN_HEADER.
        assertEquals(token, player.getHeaders().get(AccountSession.TOKEN_HEADER));
    }

    @Test
    public void youtubePageIsResolvedAndItsStreamPlayed() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        IMediaPlayer player = LiveAct.getBinding(act).videoView.mediaPlayer;
        // Kind 3's channel 1 is "Live Cam", the YouTube channel; only the selected kind is set,
        // not the current one.
        s.selKindIndex = 3;
        LiveAct.selectChal(act, 1);
        // The page is read and its stream opened by a new player, all within one pass of the looper.
        Host.until(() -> LiveAct.getBinding(act).videoView.mediaPlayer != player && LiveAct.getPlaying(act));
        assertEquals("Live Cam", s.curChal.get().getName());
        // The page lookup is expected to finish rather than be cancelled.
        assertFalse(AccountSession.getInstance().youtubeFuture.isCancelled());
    }
}
