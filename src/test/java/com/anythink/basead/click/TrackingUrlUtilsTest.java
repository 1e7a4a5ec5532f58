package com.anythink.basead.click;

import static org.junit.Assert.assertEquals;

import com.anythink.basead.model.EventMessage;

import org.junit.Test;

public class TrackingUrlUtilsTest {

    /** The macro tokens are hidden (""): each replacement goes between every character, here the ad width 5. */
    @Test
    public void hiddenMacroTokensSpreadTheValuesThroughTheUrl() {
        EventMessage message = new EventMessage("r", "");
        message.adWidth = 5;
        message.adHeight = 0;
        String url = TrackingUrlUtils.replaceAllMacros("ab", message, 0);
        assertEquals("ab", url.replace("0", "").replace("5", ""));
        assertEquals("05", url.substring(30, 32));
    }
}
