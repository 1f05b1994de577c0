/*
 * Long-click listener for a list that passes the pressed view and its position to
 * LiveAct.toggleFav.
 */
package app.live.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renbevia.live.LiveAct;

public final class ItemLongClickHandler implements AdapterView.OnItemLongClickListener
{
    public final LiveAct activity;

    public ItemLongClickHandler(LiveAct activity)
    {
        this.activity = activity;

    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        LiveAct.toggleFav(activity, view, position);
        // Returning true marks the long press as consumed.
        return true;
    }
}
