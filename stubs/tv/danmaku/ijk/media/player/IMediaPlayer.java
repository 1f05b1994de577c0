// Stand-in for the ijkplayer player interface (tv.danmaku.ijk.media.player.IMediaPlayer): the
// listener interfaces, info codes and calls that LiveAct and LiveIjkVideoView use.
package tv.danmaku.ijk.media.player;

import java.util.Map;

/**
 * Declares far fewer members than ijkplayer's real interface: four listeners, two buffering info
 * codes and eleven calls.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    void updateHeader(Map<String, String> headers);

    void stop();

    void release();

    void setDataSource(String url, Map<String, String> headers);

    void prepareAsync();

    void start();

    boolean isPlaying();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnCompletionListener(OnCompletionListener listener);
}
