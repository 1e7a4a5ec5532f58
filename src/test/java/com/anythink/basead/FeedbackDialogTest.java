package com.anythink.basead;

import static org.junit.Assert.assertNull;

import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.model.NetworkResultB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    /** The dialog's layouts are found by hidden names: no layout is found, so no dialog shows. */
    @Test
    public void feedbackDialogStopsAtItsHiddenLayout() {
        new FeedbackDialog().show(RuntimeEnvironment.getApplication(), new NetworkResultB(), new NetworkInfo2(), null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
