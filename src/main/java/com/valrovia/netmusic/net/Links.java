/*
 * Builds and parses marker URLs on a reserved ".invalid" host that carry a session number, a song
 * id and a URL-encoded target. wrap creates them, and unwrap, sessionOf and idOf read them back,
 * returning null or -1 for any URL not containing "://" + host + "/a/".
 */
package com.valrovia.netmusic.net;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

public final class Links {
    public static final String FAKE_HOST = "netmusic-splayer-bridge.invalid";

    private static final String PATH = "/a/";
    /**
     * Shared by all wrap calls and incremented before use, so sessions start at 1 and stay
     * distinct across threads.
     */
    private static final AtomicLong SESSIONS = new AtomicLong();

    private Links() {
    }

    public static String wrap(String targetUrl, long songId) {
        return "http://" + FAKE_HOST + PATH + SESSIONS.incrementAndGet()
                + "?id=" + songId
                + "&u=" + URLEncoder.encode(targetUrl, StandardCharsets.UTF_8);
    }

    public static String unwrap(String url) {
        return query(url, "u");
    }

    public static String sessionOf(String url) {
        if (url == null || !url.contains("://" + FAKE_HOST + PATH)) {
            return null;
        }
        int start = url.indexOf(PATH) + PATH.length();
        int end = url.indexOf('?', start);
        // Rejects an empty session such as ".../a/?id=7".
        if (start < PATH.length() || end < 0 || end <= start) {
            return null;
        }
        return url.substring(start, end);
    }

    public static long idOf(String url) {
        String id = query(url, "id");
        if (id == null) {
            return -1L;
        }
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    private static String query(String url, String key) {
        if (url == null || !url.contains("://" + FAKE_HOST + PATH)) {
            return null;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return null;
        }
        // The first pair whose key matches exactly wins, and its value is URL-decoded, so "+"
        // becomes a space again.
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && key.equals(pair.substring(0, eq))) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
