package com.applovin.impl.mediation.debugger.ui.d;

import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.sdk.R;

/**
 * A row of a debugger list: title and detail, its images and whether it can be clicked.
 */
public class c extends ListItem {
    private final b a;
    private boolean f;

    public c(b type) {
        this.a = type;
    }

    /**
     * Whether the row can be clicked.
     */
    public boolean b() {
        return f;
    }

    /**
     * The text on the right, if any.
     */
    public SpannedString c_() {
        return null;
    }

    /**
     * Whether the row's value is as expected (a check mark), for rows that show one.
     */
    public boolean d_() {
        return false;
    }

    /**
     * The image on the left, 0 for none.
     */
    public int e() {
        return 0;
    }

    /**
     * The image on the right, 0 for none.
     */
    public int f() {
        return 0;
    }

    /**
     * The tint of the image on the right.
     */
    public int g() {
        return 0;
    }

    /**
     * How many kinds of rows there are.
     */
    public static int h() {
        return b.values().length;
    }

    /**
     * The kind of this row.
     */
    public int i() {
        return a.ordinal();
    }

    /**
     * The row's layout.
     */
    public int j() {
        return R.layout.applovin_debugger_row;
    }

    /**
     * The message shown when the row is clicked.
     */
    public String m() {
        return getDetail();
    }

    /**
     * The kinds of rows: section header, centred header, detail with images, setting with a value.
     */
    public enum b {
        a, b, d, e
    }

    /**
     * Builds a row.
     */
    public static class a {
        private final c a;

        public a(b type) {
            this.a = new c(type);
        }

        public a a(String title) {
            return a(new SpannedString(title));
        }

        public a a(SpannedString title) {
            a.d = title;
            return this;
        }

        public a b(SpannedString detail) {
            a.e = detail;
            return this;
        }

        public a a(boolean clickable) {
            a.f = clickable;
            return this;
        }

        public c a() {
            return a;
        }
    }
}
