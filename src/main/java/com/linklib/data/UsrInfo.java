package com.linklib.data;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * The device's account data: its MAC, the token with its expiry, and whether payment is needed,
 * as the server last answered.
 */
public final class UsrInfo {

    private static final UsrInfo INS = new UsrInfo();

    private volatile String token;
    private volatile long tokenExpire;
    private volatile boolean needPay;
    private volatile String mac;

    public static UsrInfo Ins() {
        return INS;
    }

    /** No token, or its expiry from the server has passed. */
    public boolean tokenExpired() {
        return token == null || System.currentTimeMillis() >= tokenExpire;
    }

    public String getToken() {
        return token;
    }

    /** @param expireAt the expiry in epoch milliseconds */
    public void setToken(String token, long expireAt) {
        this.tokenExpire = expireAt;
        this.token = token;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    /** The first non-loopback interface's hardware address, else "02:00:00:00:00:00". */
    public String getUsrMAC() {
        if (mac == null) {
            String found = "02:00:00:00:00:00";
            try {
                Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
                while (nis != null && nis.hasMoreElements()) {
                    NetworkInterface ni = nis.nextElement();
                    byte[] hw = ni.isLoopback() ? null : ni.getHardwareAddress();
                    if (hw != null && hw.length == 6) {
                        StringBuilder sb = new StringBuilder();
                        for (byte b : hw) {
                            sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                        }
                        found = sb.toString();
                        break;
                    }
                }
            } catch (SocketException ignored) {
            }
            mac = found;
        }
        return mac;
    }
}
