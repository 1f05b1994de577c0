package app.live.ui;

import android.content.DialogInterface;

import com.linklib.utils.Utils;
import com.renbevia.live.LiveAct;
import session.AccountSession;

public final class DialogConfirmTask implements DialogInterface.OnClickListener
{
    public final int kind;
    public final LiveAct.MainHandler holder;

    public DialogConfirmTask(LiveAct.MainHandler holder, int kind)
    {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface di, int which)
    {
        switch (kind)
        {
            case 0:
                // Both branches dismiss the dialog before acting.
                di.dismiss();
                // Kind 0 only sends message 1 through the holder.
                Utils.sendMsg(holder, 1);
                break;
            default:
                di.dismiss();
                // Any other kind calls open on getExActer's result only when the session is not
                // activated; otherwise the click just dismisses.
                if ( !AccountSession.getInstance().isActivated() )
                {
                    LiveAct.getExActer(holder.activity).open(holder.activity);
                }
                break;
        }
    }
}
