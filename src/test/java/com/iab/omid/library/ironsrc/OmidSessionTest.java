package com.iab.omid.library.ironsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.iab.omid.library.ironsrc.adsession.AdEvents;
import com.iab.omid.library.ironsrc.adsession.AdSession;
import com.iab.omid.library.ironsrc.adsession.AdSessionConfiguration;
import com.iab.omid.library.ironsrc.adsession.AdSessionContext;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.Owner;
import com.iab.omid.library.ironsrc.adsession.Partner;
import com.iab.omid.library.ironsrc.b.e;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OmidSessionTest {

    // sdk/e/a/a activates OMID; its session config keys are hidden (""), so one value would have to be an owner,
    // a creative type and an impression type at once: the parse refuses it and the session is made here.
    @Test
    public void anHtmlSessionCountsOneImpressionAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebView webView = new WebView(app);
        com.ironsource.sdk.e.a.a.a(app);
        assertTrue(Omid.isActive());
        assertThrows(IllegalArgumentException.class,
                () -> com.ironsource.sdk.e.a.a.a(new JSONObject().put("", "native"), webView));

        AdSession session = AdSession.createAdSession(
                AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY,
                        ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false),
                AdSessionContext.createHtmlAdSessionContext(Partner.createPartner("partner", "1"), webView, null, ""));
        session.registerAdView(webView);
        AdEvents events = AdEvents.createAdEvents(session);
        assertThrows(IllegalStateException.class, events::impressionOccurred);
        session.start();
        // The impression event's name is hidden (""): the sender builds an empty call and its trim of the last
        // separator throws, after the impression is counted.
        assertThrows(StringIndexOutOfBoundsException.class, events::impressionOccurred);
        assertThrows(IllegalStateException.class, events::impressionOccurred);
        session.finish();
        assertThrows(IllegalStateException.class, () -> AdEvents.createAdEvents(session));
    }

    @Test
    public void aNativeOwnerCannotReportJavascriptImpressions() {
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfiguration.createAdSessionConfiguration(
                CreativeType.HTML_DISPLAY, ImpressionType.DEFINED_BY_JAVASCRIPT, Owner.NATIVE, Owner.NONE, false));
    }

    @Test
    public void theCommandSenderRunsScriptsInTheWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        assertTrue(e.a().a(webView, "omid.start()"));
        assertEquals("omid.start()", shadowOf(webView).getLastLoadedUrl());
        assertFalse(e.a().a(null, "omid.start()"));
    }
}
