/*
 * Keeps a row's title and detail as spanned text and builds detail rows through c's own builder,
 * so every built item is a c of kind c.b.d. getTitle and getDetail return plain strings, or null
 * while a field is unset.
 */
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.content.Context;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c;

/**
 * A row of a debugger list: its title and detail text. The rows themselves are {@link c}.
 */
public abstract class ListItem {
    public SpannedString d;
    public SpannedString e;

    public static Builder newBuilder(Type type) {
        return new Builder(type);
    }

    public String getTitle() {
        return d != null ? d.toString() : null;
    }

    public String getDetail() {
        return e != null ? e.toString() : null;
    }

    public enum Type {
        DETAIL
    }

    /**
     * Builds a detail row.
     */
    public static class Builder {
        private final c.a a;

        /**
         * The row kind is always c.b.d; Type has only DETAIL, so the argument makes no difference.
         */
        private Builder(Type type) {
            this.a = new c.a(c.b.d);
        }

        public Builder setTitle(SpannedString title) {
            a.a(title);
            return this;
        }

        public Builder setDetail(SpannedString detail) {
            a.b(detail);
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setClickable(boolean clickable) {
            a.a(clickable);
            return this;
        }

        /**
         * Returns the same c on every call, so setters called after build change rows already
         * built.
         */
        public ListItem build() {
            return a.a();
        }
    }
}
