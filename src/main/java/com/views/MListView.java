/*
 * Raises skipBinding for the span of each measure pass, so adapters that read it can leave rows
 * unbound while the list only sizes itself.
 */
package com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView whose adapters leave rows unbound while the list measures itself.
 */
public class MListView extends ListView {
    public boolean skipBinding;

    public MListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        skipBinding = true;
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } finally {
            // Cleared in finally so that an exception from measuring cannot leave binding switched
            // off for later layout passes.
            skipBinding = false;
        }
    }
}
