package com.views;

import android.content.Context;

import com.linklib.listeners.OnSimpleActListener;

import core.AppCore;

/**
 * The image module's hold on the session and the application context.
 */
public final class MGlideModule {
    public static AppCore appCore;
    public static Context appContext;

    public static final class ActListenerStub extends OnSimpleActListener {
        public final Object owner;

        public ActListenerStub(Object owner) {
            this.owner = owner;
        }
    }
}
