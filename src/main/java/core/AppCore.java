/*
 * Keeps the process-wide session state: the settings holders, the application, and two listener
 * lists that subclasses feed through the protected report methods. The add methods ignore null and
 * duplicates, and each report walks its list on whichever thread calls it. Copy-on-write lists let
 * a listener add or remove listeners, itself included, while a report is iterating, with no
 * ConcurrentModificationException; the walk sees the list as it was when it began. Code outside
 * the class sets the application only through the inner AppInitializer.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.linklib.interfaces.OnSpeedListener;
import com.linklib.listeners.OnSimpleActListener;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide session core: the app's settings, the listeners, and the permission gate that
 * holds back {@link #started(Activity)} until the activity has its permissions.
 */
public abstract class AppCore {

    /**
     * Atomic, so setting it on one thread is seen by a later started call on another.
     */
    public AtomicBoolean waitingPerms = new AtomicBoolean(false);
    public boolean inited;
    public Config config = new Config();
    public ConfManager confManager = new ConfManager();
    public AppInitializer appInitializer = new AppInitializer();

    /** The application, set by appInitializer.init. */
    protected Application app;

    /**
     * Each add or remove copies the backing array, while iteration works on a snapshot and takes
     * no lock, so reports from worker threads need no synchronization with registration.
     */
    protected final CopyOnWriteArrayList<OnSimpleActListener> actListeners = new CopyOnWriteArrayList<>();
    protected final CopyOnWriteArrayList<OnSpeedListener> speedListeners = new CopyOnWriteArrayList<>();

    /** Registered with the application by LiveAct; the activity stops its own speed readings. */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /** Asks the server whether this device is activated; does nothing while waitingPerms is raised. */
    public abstract void started(Activity activity);

    public void addActListener(OnSimpleActListener l) {
        if (l != null) {
            // addIfAbsent keeps a listener registered at most once, so it gets each report once
            // even if it is added twice.
            actListeners.addIfAbsent(l);
        }
    }

    public void delActListener(OnSimpleActListener l) {
        // Removing a listener that is not registered, or null, leaves the list unchanged.
        actListeners.remove(l);
    }

    public void addSpeedListener(OnSpeedListener l) {
        if (l != null) {
            speedListeners.addIfAbsent(l);
        }
    }

    public void delSpeedListener(OnSpeedListener l) {
        speedListeners.remove(l);
    }

    /** Tells every act listener, on the calling thread, that loading the data has ended. */
    public void dataOver() {
        // The loop runs over the snapshot taken when it starts, so a listener removed during the
        // loop may still get this call.
        for (OnSimpleActListener l : actListeners) {
            l.onGetDataOver();
        }
    }

    protected void reportAct(boolean activated, String msg) {
        for (OnSimpleActListener l : actListeners) {
            l.onAct(activated, msg);
        }
    }

    protected void reportToken() {
        for (OnSimpleActListener l : actListeners) {
            l.onToken();
        }
    }

    protected void reportPay(boolean ok, String msg) {
        for (OnSimpleActListener l : actListeners) {
            l.onPay(ok, msg);
        }
    }

    protected void reportUpdate(File file, String url) {
        for (OnSimpleActListener l : actListeners) {
            l.onUpdate(file, url);
        }
    }

    protected void reportSpeed(String speed) {
        for (OnSpeedListener l : speedListeners) {
            l.onSpeed(speed);
        }
    }

    public final class AppInitializer {
        public void init(Application application) {
            // Sets the outer AppCore's app; until init runs, app is null for any subclass that
            // reads it.
            app = application;
        }
    }

    /** The app's settings, given once in LiveAct.onCreate. */
    public static final class Config {
        /**
         * Each field is volatile so values set on one thread are seen by the session's worker
         * threads without locking; the fields are independent, so a reader may see some of them
         * set and others not yet set.
         */
        private volatile String innerHost;
        private volatile int devType;
        private volatile String appID;
        private volatile String appKey;
        private volatile String provider;
        private volatile String contentTag;
        private volatile boolean showTips;

        public void setInnerHost(String innerHost) {
            this.innerHost = innerHost;
        }

        public String getInnerHost() {
            return innerHost;
        }

        public void setDevType(int devType) {
            this.devType = devType;
        }

        public int getDevType() {
            return devType;
        }

        public void setAppID(String appID) {
            this.appID = appID;
        }

        public String getAppID() {
            return appID;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public String getProvider() {
            return provider;
        }

        public void setContentTag(String contentTag) {
            this.contentTag = contentTag;
        }

        public String getContentTag() {
            return contentTag;
        }

        public void setShowTips(boolean showTips) {
            this.showTips = showTips;
        }
    }

    /** Name of the config document under the inner host. */
    public static final class ConfManager {
        /**
         * Volatile like the Config fields, for the same reads across threads.
         */
        private volatile String confName;

        public void setConfName(String confName) {
            this.confName = confName;
        }

        public String getConfName() {
            return confName;
        }
    }
}
