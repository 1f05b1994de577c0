package app.live.ui;

import android.view.KeyEvent;
import android.view.View;

import com.renbevia.live.LiveAct;

public final class KeyHandler implements View.OnKeyListener
{
    public final int kind;
    public final LiveAct activity;
    public KeyHandler(LiveAct activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // The key is handed on but never consumed here.
        switch (kind)
        {
            // Kind 0 goes to onKindKey and any other kind goes to onChalKey. Returning
            // false lets the view's default key processing run afterwards.
            case 0:
                LiveAct.onKindKey(activity, keyCode, event);
                return false;
            default:
                LiveAct.onChalKey(activity, keyCode, event);
                return false;
        }
    }
}
