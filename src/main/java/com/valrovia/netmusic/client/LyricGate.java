package com.valrovia.netmusic.client;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sessions, as {@code Links.sessionOf} gives them, whose tracks are held. Sound ticks read it on
 * another thread than the one that holds and releases.
 */
public final class LyricGate {
    private static final Set<String> PENDING = ConcurrentHashMap.newKeySet();

    private LyricGate() {
    }

    public static void hold(String session) {
        PENDING.add(session);
    }

    public static void release(String session) {
        PENDING.remove(session);
    }

    public static boolean isPending(String session) {
        return PENDING.contains(session);
    }
}
