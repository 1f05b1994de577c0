/*
 * Runnable that calls one LiveAct list helper picked by kind: kind 0 syncs the kind selection, 1
 * and 2 scroll the kind list to its end and top, and 3 and 4 scroll the chal list to its top and
 * end.
 */
package app.live.ui;

import com.renbevia.live.LiveAct;

public final class LiveActTask implements Runnable
{
    public final int kind;
    public final LiveAct activity;

    public LiveActTask(LiveAct activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                LiveAct.syncKindSelection(activity);
                break;
            case 1:
                LiveAct.scrollKindToEnd(activity);
                break;
            case 2:
                LiveAct.scrollKindToTop(activity);
                break;
            case 3:
                LiveAct.scrollChalToTop(activity);
                break;
            case 4:
                LiveAct.scrollChalToEnd(activity);
                break;
            // Kinds 5 and above, and negative kinds, all fall through to highlightKind.
            default:
                LiveAct.highlightKind(activity);
                break;
        }
    }
}
