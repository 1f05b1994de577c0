/*
 * Dialog click listener whose kind picks an activity action: kind 0 runs back-press handling, kind
 * 1 finishes the activity, and any other kind calls notifyInit.
 */
package app.live.ui;

import android.content.DialogInterface;

import com.renbevia.live.LiveAct;

public final class LiveActClickAction implements DialogInterface.OnClickListener
{
    public final int kind;
    public final LiveAct activity;
    public LiveActClickAction(LiveAct activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int which)
    {
        // The pressed button index is ignored; only the kind given at construction matters.
        switch (kind)
        {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.finish();
                break;
            default:
                LiveAct.notifyInit(activity);
                break;
        }
    }
}
