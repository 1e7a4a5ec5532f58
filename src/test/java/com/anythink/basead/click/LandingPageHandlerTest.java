package com.anythink.basead.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.anythink.basead.model.ConfirmDialog;
import com.anythink.core.common.CommonEventBus;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.model.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LandingPageHandlerTest {

    /** Click mode 3 asks first: a confirm dialog for the offer goes to the shown activity (the bus key is hidden: ""). */
    @Test
    public void confirmedModePostsTheConfirmDialog() {
        AdTrackingInfo offer = new AdTrackingInfo() {{
            // the settings' keys are hidden (""): the click mode reads the one value under ""
            a(x.c("{\"\":3}"));
        }};
        final List<Object> events = new ArrayList<>();
        CommonEventBus.getInstance().register("", new CommonEventBus.Listener() {
            public void onEvent(Object event) {
                events.add(event);
            }
        });
        new LandingPageHandler().onClickResult(offer, "r1", "u1", false);
        assertEquals(1, events.size());
        ConfirmDialog dialog = (ConfirmDialog) events.get(0);
        assertSame(offer, dialog.adInfo);
        assertEquals("u1", dialog.requestId);
        assertEquals("r1", dialog.unitId);
    }
}
