package com.linklib.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The data hosts the server's config gives, and the one in use. A switch moves to the next one,
 * back to the first after the last.
 */
public final class HostUtil {

    private static final HostUtil INS = new HostUtil();

    private List<String> hosts = new ArrayList<>();
    private int cur;

    public static HostUtil Ins() {
        return INS;
    }

    public synchronized void setDataHosts(List<String> dataHosts) {
        hosts = new ArrayList<>(dataHosts);
        cur = 0;
    }

    /** The data host in use, "" before the config has given any. */
    public synchronized String getCurDataHost() {
        return hosts.isEmpty() ? "" : hosts.get(cur);
    }

    public synchronized void switchNextDataHost() {
        if (!hosts.isEmpty()) {
            cur = (cur + 1) % hosts.size();
        }
    }
}
