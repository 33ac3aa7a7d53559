/*
 * Runs one sound tick through NetMusicHost.tick, checking that a wrapped track whose session
 * LyricGate holds is declined until it is released, while a null URL or another host's URL still
 * ticks.
 */
package com.valrovia.netmusic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrovia.netmusic.client.LyricGate;
import com.valrovia.netmusic.net.Links;
import host.NetMusicHost;
import java.net.URL;
import org.junit.Test;

public class TickTest {
    @Test
    public void heldTrackWaitsUntilReleased() throws Exception {
        String url = Links.wrap("http://music.test/1.mp3", 7L);
        String session = Links.sessionOf(url);
        LyricGate.hold(session);
        assertFalse(NetMusicHost.tick(new URL(url)));
        LyricGate.release(session);
        assertTrue(NetMusicHost.tick(new URL(url)));
    }

    @Test
    public void otherTracksTick() throws Exception {
        assertTrue(NetMusicHost.tick(null));
        String session = Links.sessionOf(Links.wrap("http://music.test/2.mp3", 8L));
        LyricGate.hold(session);
        // This URL carries the held session and id, but on another host, and the tick must still
        // run.
        assertTrue(NetMusicHost.tick(new URL("http://other.test/a/" + session + "?id=8")));
    }
}
