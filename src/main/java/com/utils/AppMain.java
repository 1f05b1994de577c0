package com.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.tv.bmzb2.R;

import java.util.Locale;

/**
 * The application: gives the rest of the code its context and resources.
 */
public class AppMain extends Application {
    private static AppMain app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Context ctx() {
        return app;
    }

    public static Resources res() {
        return app.getResources();
    }

    /**
     * The device language in the form of the chinese-lang resources: zh-CN or zh-TW for Chinese,
     * else the language code.
     */
    public static String getDstLang(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String lang = locale.getLanguage();
        if (!"zh".equals(lang)) {
            return lang;
        }
        boolean traditional = "Hant".equals(locale.getScript()) || "TW".equals(locale.getCountry())
                || "HK".equals(locale.getCountry()) || "MO".equals(locale.getCountry());
        return context.getString(traditional ? R.string.google_translation_def_traditional_chinese_lang
                : R.string.google_translation_def_simplified_chinese_lang);
    }

    public static String toSer(String a, String b) {
        return String.format("%s %s", a, b);
    }
}
