package posts;

import com.renbevia.live.LiveAct;

/**
 * Posted when the list has loaded: fills the start progress bar.
 */
public final class RefreshRunnable implements Runnable {
    public final LiveAct.ActListener listener;
    public final int kind;

    public RefreshRunnable(LiveAct.ActListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveAct act = listener.activity;
        if (act == null) return;
        LiveAct.getBinding(act).progressBar.setProgress(100);
    }
}
