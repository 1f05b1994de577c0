/*
 * Performs HTTP GETs through one shared client built by initNetTools, first mapping hosts named in
 * the live.hosts system property. get returns any status; getString keeps only 2xx and returns the
 * body text.
 */
package com.linklib.utils;

import android.app.Application;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OKHttpUtils {

    private static final OKHttpUtils INS = new OKHttpUtils();

    private OkHttpClient client;

    public static OKHttpUtils getIns() {
        return INS;
    }

    public synchronized void initNetTools(Application app) {
        client = new OkHttpClient(10_000, 15_000, 15_000, true);
    }

    // Any status; the caller closes the body.
    public Response get(String url, Map<String, String> headers) throws IOException {
        return client.execute(new Request(toUrl(url), "GET", headers));
    }

    public String getString(String url, Map<String, String> headers) throws IOException {
        Response resp = get(url, headers);
        // Integer division keeps the status class: 404 gives 4, so the body is closed and it
        // throws; 204 gives 2.
        if (resp.code / 100 != 2) {
            resp.body.close();
            throw new IOException("HTTP " + resp.code + " for " + url);
        }
        return resp.string();
    }

    // System property live.hosts = "name=host:port,...": a listed host name goes to its address over plain http.
    private static URL toUrl(String url) throws IOException {
        URL u = new URL(url);
        // An unset property splits into one empty pair and is skipped; the first matching pair
        // wins, keeping the path and query.
        for (String pair : System.getProperty("live.hosts", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(u.getHost())) {
                return new URL("http://" + pair.substring(eq + 1).trim() + u.getFile());
            }
        }
        return u;
    }
}
