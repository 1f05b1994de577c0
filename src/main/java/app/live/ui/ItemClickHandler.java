package app.live.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renbevia.live.LiveAct;

public final class ItemClickHandler implements AdapterView.OnItemClickListener
{
    public final int kind;
    public final LiveAct activity;
    public ItemClickHandler(LiveAct activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Kind 0 passes the clicked view and its position to clickKind. Any other kind hands
        // only the position to selectChal.
        switch (kind)
        {
            case 0:
                LiveAct.clickKind(activity, view, position);
                break;
            default:
                LiveAct.selectChal(activity, position);
                break;
        }
    }
}
