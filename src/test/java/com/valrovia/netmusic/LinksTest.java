/*
 * Checks that a link from Links.wrap gives back its target through unwrap and its id through idOf,
 * that two wraps of one target get different sessions, and that links on another host, or lacking
 * a path segment or a numeric id, are rejected.
 */
package com.valrovia.netmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.valrovia.netmusic.net.Links;
import org.junit.Test;

public class LinksTest {
    @Test
    public void wrappedLinkReadsBack() {
        // Query separators and a space check that unwrap returns the target unaltered.
        String target = "http://music.test/s?a=1&b=x y";
        String url = Links.wrap(target, 42L);
        assertEquals(target, Links.unwrap(url));
        assertEquals(42L, Links.idOf(url));
        assertNotEquals(Links.sessionOf(url), Links.sessionOf(Links.wrap(target, 42L)));
    }

    @Test
    public void malformedLinksAreRejected() {
        String other = "http://other.test/a/1?id=1&u=x";
        assertNull(Links.sessionOf(other));
        assertNull(Links.unwrap(other));
        String base = "http://" + Links.FAKE_HOST + "/a/";
        assertNull(Links.sessionOf(base + "1"));
        assertNull(Links.sessionOf(base + "?id=1"));
        assertEquals(-1L, Links.idOf(base + "1?u=x"));
        assertEquals(-1L, Links.idOf(base + "1?id=abc"));
    }
}
