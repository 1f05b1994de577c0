/*
 * Runnable whose kind picks one of three steps on the live list screen. Kind 0 refills the chal
 * adapter with the Chal list for the helper's current kind and posts kind 1 to chalList. In list
 * mode 0, with the kind panel shown, it also moves focus to kindList and posts kind 2 there. Kinds
 * 1 and 2 then restore the selected chal and kind rows from the helper's indices.
 */
package app.live.ui;

import android.graphics.Color;
import android.view.View;

import com.vallarex.live.Chal;
import com.tv.bmzb2.R;
import com.renbevia.live.LiveAct;

import java.util.List;

public final class EpgUpdateTask implements Runnable
{
    public final int kind;
    public final LiveAct.FavThread controller;

    public EpgUpdateTask(LiveAct.FavThread controller, int kind)
    {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                // When the list is hidden, nothing is refreshed and no follow-up tasks are posted.
                if ( LiveAct.getListhide(controller.activity) ) return;
                final List<Chal> datas = LiveAct.getLiveHelper(controller.activity).getKindChals(LiveAct.getLiveHelper(controller.activity).getCurKind());
                LiveAct.getChalAdapter(controller.activity).updateDatas(datas);
                // Restoring the chal selection is deferred with post, so it runs on a later pass
                // of the view's queue, after updateDatas has returned.
                LiveAct.getListLayoutBinding(controller.activity).chalList.post(new EpgUpdateTask(controller, 1));
                if ( LiveAct.getLiveHelper(controller.activity).listMode == 0 )
                {
                    if ( LiveAct.getListLayoutBinding(controller.activity).kindLayout.isShown() )
                    {
                        // This turns the absolute kind position into a child index. For example,
                        // selKindIndex 7 with first visible 5 gives child 2; a negative result
                        // clamps to 0.
                        LiveAct.setSelKindVisPos(controller.activity, LiveAct.getLiveHelper(controller.activity).selKindIndex - LiveAct.getListLayoutBinding(controller.activity).kindList.getFirstVisiblePosition());
                        LiveAct.setSelKindVisPos(controller.activity, Math.max(LiveAct.getSelKindVisPos(controller.activity), 0));
                        // getChildAt returns null when the index is past the visible children, so
                        // the background is cleared only if that row exists.
                        View pv = LiveAct.getListLayoutBinding(controller.activity).kindList.getChildAt(LiveAct.getSelKindVisPos(controller.activity));
                        if ( pv != null )
                        {
                            pv.setBackgroundColor(Color.TRANSPARENT);
                        }
                        // Focus moves from chalList to kindList: chalList loses focusability and
                        // takes the EPG selector, while kindList becomes focusable, takes the
                        // focus selector and requests focus.
                        LiveAct.getListLayoutBinding(controller.activity).chalList.setFocusable(false);
                        LiveAct.getListLayoutBinding(controller.activity).chalList.setFocusableInTouchMode(false);
                        LiveAct.getListLayoutBinding(controller.activity).kindList.setFocusable(true);
                        LiveAct.getListLayoutBinding(controller.activity).kindList.setFocusableInTouchMode(true);
                        LiveAct.getListLayoutBinding(controller.activity).chalList.setSelector(R.drawable.bg_live_epg_selected);
                        LiveAct.getListLayoutBinding(controller.activity).kindList.setSelector(R.drawable.l_list_item_focus);
                        LiveAct.getListLayoutBinding(controller.activity).kindList.requestFocus();
                        // The kind row selection is likewise posted, so setSelection on kindList
                        // runs after the focus change has been made.
                        LiveAct.getListLayoutBinding(controller.activity).kindList.post(new EpgUpdateTask(controller, 2));
                    }
                }
                break;
            case 1:
                LiveAct.getListLayoutBinding(controller.activity).chalList.setSelection(LiveAct.getLiveHelper(controller.activity).selChalIndex);
                break;
            default:
                LiveAct.getListLayoutBinding(controller.activity).kindList.setSelection(LiveAct.getLiveHelper(controller.activity).selKindIndex);
                break;
        }
    }
}
