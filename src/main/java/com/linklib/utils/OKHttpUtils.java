package com.linklib.utils;

import android.app.Application;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import r3.b0_2;
import r3.v_2;
import r3.y_2;

public final class OKHttpUtils {

    private static final OKHttpUtils INS = new OKHttpUtils();

    private v_2 client;

    public static OKHttpUtils getIns() {
        return INS;
    }

    public synchronized void initNetTools(Application app) {
        client = new v_2(10_000, 15_000, 15_000, true);
    }

    // Any status; the caller closes the body.
    public b0_2 get(String url, Map<String, String> headers) throws IOException {
        return client.a(new y_2(toUrl(url), "GET", headers));
    }

    public String getString(String url, Map<String, String> headers) throws IOException {
        b0_2 resp = get(url, headers);
        if (resp.code / 100 != 2) {
            resp.body.close();
            throw new IOException("HTTP " + resp.code + " for " + url);
        }
        return resp.string();
    }

    // System property live.hosts = "name=host:port,...": a listed host name goes to its address over plain http.
    private static URL toUrl(String url) throws IOException {
        URL u = new URL(url);
        for (String pair : System.getProperty("live.hosts", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(u.getHost())) {
                return new URL("http://" + pair.substring(eq + 1).trim() + u.getFile());
            }
        }
        return u;
    }
}
