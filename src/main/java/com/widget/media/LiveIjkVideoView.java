package com.widget.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tv.bmzb2.R;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video view of layout my_anim. Each setVideoPath opens a new IjkMediaPlayer with the request
 * headers and the decoder options kept in settings.prefs. States: -1 error, 0 idle, 1 preparing,
 * 2 prepared, 3 playing, 5 completed. LiveAct.stopPlayer releases the player and resets the states
 * itself.
 */
public class LiveIjkVideoView extends FrameLayout {
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    public IMediaPlayer mediaPlayer;
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    public Context appContext;
    // Headers for the next player; LiveAct.updateHeaders clears them once a live player took them.
    public Map<String, String> headers;
    public Settings settings;

    // The last player made here, whose headers (updated by LiveAct.updateHeaders) serve the next one
    private IjkMediaPlayer lastPlayer;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;

    public LiveIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        settings = new Settings(appContext);
    }

    /**
     * Holds the player preferences that LiveAct.changeDec writes.
     */
    public static class Settings {
        public SharedPreferences prefs;

        public Settings(Context context) {
            prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }
    }

    public void setVideoPath(String path) {
        Map<String, String> requestHeaders = headers != null ? headers : lastPlayer != null ? lastPlayer.getHeaders() : null;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        IjkMediaPlayer player = new IjkMediaPlayer();
        // Player category (4) decoder options. pref_key_using_mediadatasource is not read: it
        // concerns local files, and the streams are http URLs.
        player.setOption(4, "mediacodec", flag(R.string.pref_key_using_media_codec));
        player.setOption(4, "mediacodec-auto-rotate", flag(R.string.pref_key_using_media_codec_auto_rotate));
        player.setOption(4, "mediacodec-handle-resolution-change", flag(R.string.pref_key_media_codec_handle_resolution_change));
        player.setOnPreparedListener(mp -> {
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (targetState == STATE_PLAYING) {
                start();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> onInfoListener != null && onInfoListener.onInfo(mp, what, extra));
        player.setOnCompletionListener(mp -> {
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        player.setDataSource(path, requestHeaders);
        mediaPlayer = lastPlayer = player;
        currentState = STATE_PREPARING;
        player.prepareAsync();
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    // 1 when the preference with this key is on, else 0
    private long flag(int keyId) {
        return settings.prefs.getBoolean(appContext.getString(keyId), false) ? 1 : 0;
    }
}
