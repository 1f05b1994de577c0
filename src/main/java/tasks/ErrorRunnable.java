package tasks;

import com.renbevia.live.LiveAct;

/**
 * Posted with an error text from the session: shows it in the alert.
 */
public final class ErrorRunnable implements Runnable {
    public final LiveAct.ActListener listener;
    public final String msg;
    public final int kind;

    public ErrorRunnable(LiveAct.ActListener listener, String msg, int kind) {
        this.listener = listener;
        this.msg = msg;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveAct act = listener.activity;
        if (act == null) return;
        LiveAct.showAlert(act, msg);
    }
}
