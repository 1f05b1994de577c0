/*
 * Runnable that shows a toast about the given Chal: kind 0 pairs its name with the fav_add string,
 * and any other kind pairs it with fav_del, each joined through AppMain.toSer before
 * LiveAct.showToast.
 */
package app.live.ui;

import com.vallarex.live.Chal;
import com.tv.bmzb2.R;
import com.renbevia.live.LiveAct;
import com.utils.AppMain;

public final class FavoriteToastTask implements Runnable
{
    public final int kind;
    public final Chal chal;

    public FavoriteToastTask(Chal chal, int kind)
    {
        this.kind = kind;
        this.chal = chal;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                LiveAct.showToast(AppMain.toSer(chal.getName(), AppMain.res().getString(R.string.fav_add)));
                break;
            default:
                LiveAct.showToast(AppMain.toSer(chal.getName(), AppMain.res().getString(R.string.fav_del)));
                break;
        }
    }
}
