/*
 * Starts one delayed ad candidate for a loader. It runs only while the round is still open and the
 * delayed ready list has entries, and it moves the first entry into the delayed loading list
 * before loading it.
 */
package com.anythink.core.common;

import com.anythink.core.common.model.ad;
import com.anythink.core.common.util.e;
import com.app.resources.StringResolver;

public final class h_2$3 implements Runnable {
    public final h_2 this$0;

    public h_2$3(h_2 loader) {
        this$0 = loader;
    }

    @Override
    public final void run() {
        if (!this$0.h_3 && this$0.p_2.size() > 0) {
            // Clearing the trigger stops the loader from cancelling it or running it a second time
            // through l().
            this$0.Q = null;
            ad delayedOffer = this$0.p_2.remove(0);
            e.b(h_2.a(this$0), StringResolver.resolve("") + delayedOffer.c() + StringResolver.resolve("") + delayedOffer.g());

            this$0.q.add(delayedOffer);

            e.b(h_2.a(this$0), StringResolver.resolve("") + this$0.p_2.size() + StringResolver.resolve("") + this$0.q.size());
            h_2.a(this$0, delayedOffer, false, 2);
        }
    }
}
