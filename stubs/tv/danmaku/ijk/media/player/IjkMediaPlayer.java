// Stand-in for the ijkplayer native media player (tv.danmaku.ijk.media.player.IjkMediaPlayer), a
// renderer: this one renders nothing. It opens the stream over HTTP (java.net.HttpURLConnection) on
// a background thread, reads its body, and reports prepared, buffering, completion and errors on
// the main looper. After stop() or release() it reports nothing more.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    // Error extra for a failed connection or read (as android.media.MediaPlayer.MEDIA_ERROR_IO)
    private static final int MEDIA_ERROR_IO = -1004;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> options = new HashMap<>();
    private String url;
    private volatile Map<String, String> headers;
    private volatile HttpURLConnection connection;
    private volatile boolean stopped;
    private volatile boolean playing;
    private boolean started;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;

    // No native code to load.
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    /**
     * The headers for the next request: those of setDataSource, or the latest updateHeader.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    @Override
    public void updateHeader(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Sends the request in the background; a 2xx answer reports prepared, anything else an error
     * (what 1, extra the HTTP code, or MEDIA_ERROR_IO when the request fails).
     */
    @Override
    public void prepareAsync() {
        final String target = url;
        final Map<String, String> requestHeaders = headers;
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                if (requestHeaders != null) {
                    for (Map.Entry<String, String> e : requestHeaders.entrySet()) {
                        conn.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
                connection = conn;
                if (stopped) {
                    conn.disconnect();
                    return;
                }
                int code = conn.getResponseCode();
                if (code / 100 == 2) {
                    post(() -> {
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(this);
                        }
                    });
                } else {
                    conn.disconnect();
                    postError(code);
                }
            } catch (IOException e) {
                postError(MEDIA_ERROR_IO);
            }
        }, "IjkMediaPlayer-prepare").start();
    }

    /**
     * Reports buffering start and reads the body in the background: buffering end after the first
     * bytes, completion at its end. Only the first start after prepared does anything.
     */
    @Override
    public void start() {
        final HttpURLConnection conn = connection;
        if (started || stopped || conn == null) {
            return;
        }
        started = true;
        playing = true;
        postInfo(MEDIA_INFO_BUFFERING_START);
        new Thread(() -> {
            byte[] buf = new byte[8192];
            boolean first = true;
            try (InputStream in = conn.getInputStream()) {
                int n;
                while ((n = in.read(buf)) != -1 && !stopped) {
                    if (first && n > 0) {
                        first = false;
                        postInfo(MEDIA_INFO_BUFFERING_END);
                    }
                }
                playing = false;
                post(() -> {
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(this);
                    }
                });
            } catch (IOException e) {
                playing = false;
                postError(MEDIA_ERROR_IO);
            }
        }, "IjkMediaPlayer-read").start();
    }

    @Override
    public boolean isPlaying() {
        return playing && !stopped;
    }

    @Override
    public void stop() {
        stopped = true;
        playing = false;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    private void postInfo(int what) {
        post(() -> {
            if (onInfoListener != null) {
                onInfoListener.onInfo(this, what, 0);
            }
        });
    }

    private void postError(int extra) {
        post(() -> {
            if (onErrorListener != null) {
                onErrorListener.onError(this, 1, extra);
            }
        });
    }

    // Runs the report on the main looper unless the player was stopped meanwhile.
    private void post(Runnable report) {
        mainHandler.post(() -> {
            if (!stopped) {
                report.run();
            }
        });
    }
}
