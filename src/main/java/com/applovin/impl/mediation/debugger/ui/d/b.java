/*
 * Holds one row's title and detail text views, two image views, and the row's position and item;
 * a(c) fills whichever views are non-null from the item.
 */
package com.applovin.impl.mediation.debugger.ui.d;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a row's views and binds an item to them.
 */
public class b {
    public TextView a;
    public TextView b;
    public ImageView c;
    public ImageView d;
    private int e;
    private c f;

    public void a(int position) {
        this.e = position;
    }

    public int a() {
        return e;
    }

    public c b() {
        return f;
    }

    public void a(c item) {
        this.f = item;
        if (a != null) a.setText(item.d);
        if (b != null) {
            // Text from c_() takes precedence over the item's detail field; the detail view is
            // hidden when both are null.
            CharSequence detail = item.c_() != null ? item.c_() : item.e;
            b.setText(detail);
            b.setVisibility(detail != null ? View.VISIBLE : View.GONE);
        }
        if (c != null) a(c, item.e(), 0);
        if (d != null) a(d, item.d_() ? com.applovin.sdk.R.drawable.applovin_ic_check_mark_borderless : item.f(), item.g());
    }

    private static void a(ImageView view, int resource, int tint) {
        if (resource == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setImageResource(resource);
        // A resource of 0 hides the view; a tint of 0 leaves any tint list already on the view
        // unchanged.
        if (tint != 0) view.setImageTintList(ColorStateList.valueOf(tint));
    }
}
