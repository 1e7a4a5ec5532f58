/*
 * Captures where and when a touch gesture started and ended so a subclass can receive those points
 * on click. onTouch stores the raw down and up coordinates, times and input-device details in the
 * shared fields. onClick, which the view fires after the up event when this object is also its
 * click listener, forwards the stored points to the abstract a, but only when d.a() returns true.
 */
package com.bytedance.sdk.openadsdk.core.a;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.report.d;

public abstract class c implements View.OnClickListener, View.OnTouchListener {

    public int t_2;
    public int u;
    public int r;
    public int s;
    public long v;
    public long w;

    public int z;
    public int y_3;
    public int x_2;

    @Override
    public void onClick(View v) {
        if (!d.a()) return;

        a(v, r, s, t_2, u);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                r = (int) event.getRawX();
                s = (int) event.getRawY();
                this.v = System.currentTimeMillis();
                x_2 = event.getToolType(0);
                y_3 = event.getDeviceId();
                z = event.getSource();
                break;
            case MotionEvent.ACTION_UP:
                t_2 = (int) event.getRawX();
                u = (int) event.getRawY();
                w = System.currentTimeMillis();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // and can reach onClick.
        return false;
    }

    public abstract void a(View view, int downRawX, int downRawY, int upRawX, int upRawY);

}
