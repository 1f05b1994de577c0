/*
 * Runnable that applies a visibility value fixed at construction: kinds 0 and 1 treat target as a
 * LiveAct and hand the value to focusChalList or focusKindList, and other kinds use it on an image
 * view.
 */
package app.live.ui;

import android.widget.ImageView;

import com.renbevia.live.LiveAct;

public final class ViewTask implements Runnable
{
    public final int kind;
    public final Object target;
    public final int visibility;

    public ViewTask(Object target, int visibility, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.visibility = visibility;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                LiveAct.focusChalList((LiveAct) target, visibility);
                break;
            case 1:
                LiveAct.focusKindList((LiveAct) target, visibility);
                break;
            default:
                // Any other kind targets an image view whose visibility is set directly.
                ImageView view = (ImageView) target;
                // Casting null succeeds, so this check is what keeps a null target from failing;
                // such a task does nothing.
                if ( view != null )
                {
                    view.setVisibility(visibility);
                }
                break;
        }
    }
}
