/*
 * Dialog click listener whose fixed kind picks what happens after the dialog is dismissed: kind 0
 * posts a message through the given handler, and every other kind may open a further screen from
 * the handler's activity.
 */
package app.live.ui;

import android.content.DialogInterface;

import com.linklib.utils.Utils;
import com.renbevia.live.LiveAct;
import session.AccountSession;

public final class DialogConfirmTask implements DialogInterface.OnClickListener
{
    public final int kind;
    public final LiveAct.MainHandler handler;

    public DialogConfirmTask(LiveAct.MainHandler handler, int kind)
    {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface di, int which)
    {
        switch (kind)
        {
            case 0:
                di.dismiss();
                // Kind 0 only sends message 1 through the handler.
                Utils.sendMsg(handler, 1);
                break;
            default:
                di.dismiss();
                // Non-zero kinds act only when the account session reports it is not activated;
                // otherwise dismissing is the whole effect.
                if ( !AccountSession.getInstance().isActivated() )
                {
                    LiveAct.getExActer(handler.activity).open(handler.activity);
                }
                break;
        }
    }
}
