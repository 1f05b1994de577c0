/*
 * Animator update listener that copies each animated value to the offset handler held by a
 * BottomSheetBehavior.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheetoffset.BottomSheetOffsetHandler;

public final class BottomSheetOffsetListener implements ValueAnimator.AnimatorUpdateListener
{
    public final BottomSheetBehavior behavior;

    public BottomSheetOffsetListener(BottomSheetBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        // The handler is read again on every frame, so one that is set or cleared mid-animation
        // takes effect at once, and a null handler skips the frame. The cast requires the animator
        // to produce Float values.
        BottomSheetOffsetHandler offsetHandler = this.behavior.offsetHandler;
        if ( offsetHandler != null ) offsetHandler.setOffset((float) animation.getAnimatedValue());
    }
}
