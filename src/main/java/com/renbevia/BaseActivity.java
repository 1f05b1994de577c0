package com.renbevia;

import android.app.Activity;

/**
 * Runs the subclass's stop steps from onStop, and its destroy steps when asked.
 */
public class BaseActivity extends Activity {

    public void execStop() {
        execExStop();
    }

    public void execDestroy() {
        execExDestroy();
    }

    public void execExStop() {
    }

    public void execExDestroy() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        execStop();
    }
}
