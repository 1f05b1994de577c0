package com.bumptech.glide;

import android.content.Context;

import image.ImageRequestManager;

/**
 * Each call builds a new ImageRequestManager from its four arguments, passed through unchanged.
 */
public final class a_2 implements j1.l_2.b_2 {
    @Override
    public final n_2 a(c_2 source,
            j1.h_2 host, j1.m_2 node, Context context) {
        return new ImageRequestManager(source, host, node, context);
    }
}
