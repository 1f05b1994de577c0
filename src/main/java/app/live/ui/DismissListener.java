/*
 * Dismiss listener bound to one LiveAct that calls clearActDialog for it whenever the dialog
 * closes, by any means.
 */
package app.live.ui;

import android.content.DialogInterface;

import com.renbevia.live.LiveAct;

public final class DismissListener implements DialogInterface.OnDismissListener
{
    public final LiveAct activity;
    public DismissListener(LiveAct activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        LiveAct.clearActDialog(activity);
    }
}
