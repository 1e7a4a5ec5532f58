package com.applovin.impl.adview;

/**
 * The looks of the ad's buttons.
 */
public class i {
    /**
     * A button's look: a close cross, a skip arrow or the call to action.
     */
    public enum a {
        a("\u00d7"), b("\u203a"), c("Learn more");

        private final String d;

        a(String label) {
            this.d = label;
        }

        public String a() {
            return d;
        }

        /**
         * The look of the given index; the call to action when it is out of range.
         */
        public static a a(int index) {
            return index >= 0 && index < values().length ? values()[index] : c;
        }
    }
}
