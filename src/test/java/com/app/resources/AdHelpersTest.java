/*
 * Tests small helpers: VastNodeWrapper and ViewabilityVendorParser over a parsed VAST fragment,
 * LineReader over byte streams, and MoPubAdAccessor handing values through to a MoPubAd's
 * AdViewController. Each test builds its input inline and needs no server.
 */
package com.app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.MoPubAd;
import com.tradplus.common.DiskLruCacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {

    @Test
    public void vastNodeHasAResourceWhenAnyOfItsResourcesIsSet() throws Exception {
        // The static resource text has spaces around it while the expected value has none, so
        // getStaticResource is expected to trim. The second Companion is empty and so has no
        // resource.
        String xml = "<Ad><Companion><StaticResource> https://a/b.png </StaticResource></Companion><Companion/></Ad>";
        Element ad = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        // The XML has no whitespace between tags, so getFirstChild and getLastChild are the two
        // Companion elements and not text nodes.
        VastNodeWrapper withResource = new VastNodeWrapper(ad.getFirstChild());
        assertTrue(withResource.hasResource());
        assertEquals("https://a/b.png", withResource.getResourceManager().getStaticResource());
        assertFalse(new VastNodeWrapper(ad.getLastChild()).hasResource());
        // The tag names that the trackers and vendors are found under are hidden strings: none is found.
        assertTrue(withResource.getTrackers().isEmpty());
        assertTrue(new ViewabilityVendorParser(ad).getVendors().isEmpty());
    }

    @Test
    public void lineReaderReadsCrLfAndLfLinesAndStopsAtTheEnd() throws Exception {
        // A buffer of 4 bytes is smaller than "one\r\n" (5 bytes), so each line has to be
        // assembled across more than one buffer refill.
        LineReader reader = new LineReader(new ByteArrayInputStream("one\r\ntwo\nthree".getBytes(StandardCharsets.US_ASCII)),
                4, DiskLruCacheUtil.US_ASCII);
        assertEquals("one", reader.readLine());
        assertEquals("two", reader.readLine());
        // "three" has no line terminator, so the third read is expected to throw EOFException
        // instead of returning it.
        try {
            reader.readLine();
            throw new AssertionError("an unterminated line was read");
        } catch (EOFException expected) {
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void lineReaderTakesOnlyAscii() {
        // Only US-ASCII is accepted: UTF-8 is rejected in the constructor, before any byte is
        // read.
        new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8);
    }

    @Test
    public void inlineAdAccessorsHandOnToTheController() {
        AdViewController controller = new AdViewController();
        MoPubAd ad = new MoPubAd() {
            public AdViewController getAdViewController() {
                return controller;
            }

            public Point resolveAdSize() {
                // 320 by 50 is what getAdWidth and getAdHeight are expected to read back through
                // the accessor.
                return new Point(320, 50);
            }
        };
        MoPubAdAccessor.setAdUnitId(ad, "unit");
        MoPubAdAccessor.setKeywords(ad, "torch");
        MoPubAdAccessor.loadAd(ad);
        assertEquals("unit", MoPubAdAccessor.getAdUnitId(ad));
        assertEquals("torch", MoPubAdAccessor.getKeywords(ad));
        assertEquals(320, MoPubAdAccessor.getAdWidth(ad));
        assertEquals(50, MoPubAdAccessor.getAdHeight(ad));
        assertTrue(MoPubAdAccessor.getLocalExtras(ad).isEmpty());
        assertNull(MoPubAdAccessor.getUserDataKeywords(ad));
    }
}
