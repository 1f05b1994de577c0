package com.googletranslationer.db;

import android.content.Context;

import com.utils.AppMain;

/**
 * The translator's state: it is inited once it knows the device language that kind names are
 * translated into.
 */
public final class GoogleTranslationer {

    private static final GoogleTranslationer INS = new GoogleTranslationer();

    private volatile String dstLang;

    public static GoogleTranslationer Ins() {
        return INS;
    }

    public void init(Context context) {
        dstLang = AppMain.getDstLang(context);
    }

    public boolean isInited() {
        return dstLang != null;
    }
}
