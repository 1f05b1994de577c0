package com.linklib.listeners;

import java.io.File;

/**
 * Session callbacks; a listener overrides the ones it needs.
 */
public class OnSimpleActListener {

    public void onGetDataOver() {
    }

    public void onUpdate(File file, String url) {
    }

    public void onPay(boolean success, String msg) {
    }

    public void onToken() {
    }

    public void onAct(boolean success, String msg) {
    }
}
