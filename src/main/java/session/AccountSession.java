/*
 * Implements the session core as a single instance that talks to the configured inner host over
 * HTTP and parses the JSON answers with Gson. Activation and card pay go through submit to one
 * daemon worker thread, so they run one at a time in submission order, and their results reach
 * listeners through the report methods on that worker thread. The nested tasks are Runnables left
 * for callers to run; each holds volatile references that cancel nulls, so a task already running
 * finishes its network call but skips its report or message. A second daemon timer thread samples
 * received bytes for the speed display.
 */
package session;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.googletranslationer.db.GoogleTranslationer;
import com.linklib.data.UsrInfo;
import com.linklib.utils.HostUtil;
import com.linklib.utils.MLog;
import com.linklib.utils.OKHttpUtils;
import com.linklib.utils.Utils;
import com.renbevia.live.LiveAct;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.AppCore;

/**
 * The account session: activation, token, card pay and the speed meter, talking to the server at
 * the config's inner host. Background work runs on one thread, in the order it is submitted.
 */
public final class AccountSession extends AppCore {

    public static final String TOKEN_HEADER = "Live-Token";
    private static final String TAG = "AccountSession";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final AccountSession INS = new AccountSession();

    public Future<?> initFuture, actFuture, youtubeFuture;
    public InitTask initTask;
    public ActTask actTask;
    public YoutubeTask youtubeTask;

    /**
     * Daemon threads do not hold the process open; the single worker is what orders the session
     * tasks.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(daemon("session"));
    private final ScheduledExecutorService speedTimer = Executors.newSingleThreadScheduledExecutor(daemon("speed"));
    private ScheduledFuture<?> speedFuture;
    /**
     * Touched only by the speed timer's task after startSpeed sets it, so it needs no lock.
     */
    private long lastRxBytes;
    /**
     * Volatile because the worker writes it and other threads read it through isActivated.
     */
    private volatile boolean activated;

    private AccountSession() {
    }

    public static AccountSession getInstance() {
        return INS;
    }

    private static ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    public Future<?> submit(Runnable task) {
        return worker.submit(task);
    }

    /** A token from the server that has not expired. */
    public boolean isReady() {
        return !UsrInfo.Ins().tokenExpired();
    }

    public boolean isActivated() {
        return activated;
    }

    @Override
    public void started(Activity activity) {
        if (waitingPerms.get()) {
            return;
        }
        open(activity);
    }

    /** Asks the server in the background whether this device is activated; reports onAct. */
    public void open(Activity activity) {
        submit(() -> {
            try {
                JsonObject answer = ask("act", "");
                // If an expected key is missing, get returns null and the call throws, so the
                // catch reports not activated with the exception's message.
                activated = answer.get("activated").getAsBoolean();
                UsrInfo.Ins().setNeedPay(answer.get("need_pay").getAsBoolean());
                reportAct(activated, answer.get("msg").getAsString());
            } catch (Exception e) {
                MLog.e(TAG, "act: " + e);
                // String.valueOf turns a null message into the text "null" instead of passing null
                // on.
                reportAct(false, String.valueOf(e.getMessage()));
            }
        });
    }

    /** Sends the card to the server in the background; reports onPay. */
    public void pay(String card) {
        submit(() -> {
            try {
                JsonObject answer = ask("pay", "&card=" + enc(card));
                reportPay(answer.get("ok").getAsBoolean(), answer.get("msg").getAsString());
            } catch (Exception e) {
                MLog.e(TAG, "pay: " + e);
                reportPay(false, String.valueOf(e.getMessage()));
            }
        });
    }

    /** The token header for data requests, or null without a token. */
    public Map<String, String> getHeaders(Context context) {
        String token = UsrInfo.Ins().getToken();
        // With no token yet there are no headers at all, rather than an empty map.
        if (token == null) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put(TOKEN_HEADER, token);
        return headers;
    }

    /** Every second, the bytes received since the last reading go to the speed listeners as text. */
    public synchronized void startSpeed() {
        // A second call while the sampler runs is ignored, so only one sampler exists.
        if (speedFuture != null) {
            return;
        }
        // Reading the counter now makes the first report cover only the first second, not all the
        // traffic since boot.
        lastRxBytes = rxBytes();
        speedFuture = speedTimer.scheduleAtFixedRate(() -> {
            long now = rxBytes();
            // Clamped at 0 in case the counter reads lower than before.
            long delta = Math.max(0, now - lastRxBytes);
            lastRxBytes = now;
            // E.g. 1,572,864 bytes gives 1.5MB/s; 600,000 bytes is under 1 MiB and gives 585KB/s
            // after integer division.
            reportSpeed(delta >= 1024 * 1024 ? String.format(Locale.US, "%.1fMB/s", delta / 1048576.0)
                    : String.format(Locale.US, "%dKB/s", delta / 1024));
        }, 1, 1, TimeUnit.SECONDS);
    }

    public synchronized void stopSpeed() {
        if (speedFuture != null) {
            // cancel(false) lets a reading that is already running finish instead of interrupting
            // it.
            speedFuture.cancel(false);
            speedFuture = null;
        }
    }

    private static long rxBytes() {
        // getTotalRxBytes returns -1 where the stats are unsupported; clamping gives 0 so the
        // deltas stay non-negative.
        return Math.max(0, TrafficStats.getTotalRxBytes());
    }

    /** GET {innerHost}/{path}?mac=..&app=..&key=..&dev=..{extra} and parse the JSON answer. */
    private JsonObject ask(String path, String extra) throws IOException {
        // Each value is URL-encoded, with nulls turned into empty strings; extra is appended as
        // is, so callers encode their own parameters, as pay does.
        String url = String.format(Locale.US, "%s/%s?mac=%s&app=%s&key=%s&dev=%d%s", config.getInnerHost(), path,
                enc(UsrInfo.Ins().getUsrMAC()), enc(config.getAppID()), enc(config.getAppKey()), config.getDevType(), extra);
        return JsonParser.parseString(OKHttpUtils.getIns().getString(url, new HashMap<>())).getAsJsonObject();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    /**
     * Reads the config at {innerHost}/{confName}: the data hosts, the current version and the apk
     * URL. Inits the translator, reports an update when the server's version is newer than the
     * app's, then sends message 13.
     */
    public static final class InitTask implements Runnable {
        private volatile LiveAct act;
        private volatile Handler handler;

        public InitTask(LiveAct act, Handler h) {
            this.act = act;
            this.handler = h;
        }

        public void cancel() {
            act = null;
            handler = null;
        }

        @Override
        public void run() {
            AccountSession s = AccountSession.getInstance();
            try {
                String url = s.config.getInnerHost() + "/" + s.confManager.getConfName();
                JsonObject conf = JsonParser.parseString(OKHttpUtils.getIns().getString(url, new HashMap<>())).getAsJsonObject();
                JsonArray hostArr = conf.getAsJsonArray("data_hosts");
                List<String> hosts = new ArrayList<>();
                for (JsonElement e : hostArr) {
                    hosts.add(e.getAsString());
                }
                // The hosts are stored before the cancel check, so a cancelled task still leaves
                // the data hosts in place for later loads.
                HostUtil.Ins().setDataHosts(hosts);
                if (act == null) {
                    return;
                }
                GoogleTranslationer.Ins().init(s.app);
                // getLongVersionCode gives the installed version code; only a strictly larger
                // server version reports an update.
                long appVersion = s.app.getPackageManager().getPackageInfo(s.app.getPackageName(), 0).getLongVersionCode();
                if (conf.get("version").getAsLong() > appVersion) {
                    String apkUrl = conf.get("apk_url").getAsString();
                    // The file name is the last path segment of the URL, e.g. .../files/app.apk
                    // gives app.apk in the cache directory.
                    File file = new File(s.app.getCacheDir(), apkUrl.substring(apkUrl.lastIndexOf('/') + 1));
                    s.reportUpdate(file, apkUrl);
                }
                // Read into a local once, so a cancel between the check and the send cannot null
                // it.
                Handler h = handler;
                if (h != null) {
                    Utils.sendMsg(h, 13);
                }
            } catch (Exception e) {
                MLog.e(TAG, "init: " + e);
            }
        }
    }

    /** Gets the token and its expiry; then isReady() holds and onToken fires. */
    public static final class ActTask implements Runnable {
        private final AccountSession session;
        private volatile LiveAct act;

        public ActTask(AccountSession s, LiveAct a) {
            this.session = s;
            this.act = a;
        }

        public void cancel() {
            act = null;
        }

        @Override
        public void run() {
            try {
                JsonObject answer = session.ask("token", "");
                UsrInfo.Ins().setToken(answer.get("token").getAsString(), answer.get("expire").getAsLong());
                // The token is stored even when the task is cancelled; only the onToken report is
                // skipped.
                if (act != null) {
                    session.reportToken();
                }
            } catch (Exception e) {
                MLog.e(TAG, "token: " + e);
            }
        }
    }

    /**
     * Reads a YouTube watch page and sends the stream URL in it as message 35; when none is found,
     * message 10 after 15 s retries.
     */
    public static final class YoutubeTask implements Runnable {
        /**
         * Captures the quoted value after the hlsManifestUrl key in the page text; the value stops
         * at the first quote.
         */
        private static final Pattern STREAM = Pattern.compile("\"hlsManifestUrl\"\\s*:\\s*\"([^\"]+)\"");
        private final String url;
        private volatile Handler handler;

        public YoutubeTask(String url, Handler h) {
            this.url = url;
            this.handler = h;
        }

        public void cancel() {
            handler = null;
        }

        @Override
        public void run() {
            String stream = null;
            try {
                Matcher m = STREAM.matcher(OKHttpUtils.getIns().getString(url, new HashMap<>()));
                if (m.find()) {
                    // JSON-escaped slashes (\/) are turned back into plain slashes.
                    stream = m.group(1).replace("\\/", "/");
                }
            } catch (IOException e) {
                MLog.e(TAG, "youtube: " + e);
            }
            Handler h = handler;
            if (h == null) {
                return;
            }
            if (stream != null) {
                Utils.sendMsg(h, (Object) stream, 35);
            } else {
                Utils.sendMsg(h, 10, 15000L);
            }
        }
    }
}
