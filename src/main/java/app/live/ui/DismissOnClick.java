/*
 * Stateless click listener that only dismisses the dialog, so the shared INSTANCE can serve any
 * dialog button.
 */
package app.live.ui;

import android.content.DialogInterface;

public final class DismissOnClick implements DialogInterface.OnClickListener
{
    public DismissOnClick() {}

    public static final DismissOnClick INSTANCE = new DismissOnClick();

    @Override
    public final void onClick(DialogInterface di, int which)
    {
        di.dismiss();
    }
}
