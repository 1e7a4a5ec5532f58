/*
 * Holds ten string constants in the nested Keys class, each produced by StringDecoder.resolve once
 * when Keys is initialized and then reused on every access.
 */
package com.anythink.basead;

import com.app.resources.StringDecoder;

public final class AdConstants {

    // Values are decoded when the class is initialized.
    public static final class Keys {
        /**
         * The ten fields resolve in declaration order on first use of Keys; an exception from
         * resolve would surface as an ExceptionInInitializerError at that access.
         */
        public static final String keyOne = StringDecoder.resolve("");
        public static final String keyTwo = StringDecoder.resolve("");
        public static final String keyThree = StringDecoder.resolve("");
        public static final String keyFour = StringDecoder.resolve("");
        public static final String keyFive = StringDecoder.resolve("");
        public static final String keySix = StringDecoder.resolve("");
        public static final String keySeven = StringDecoder.resolve("");
        public static final String keyEight = StringDecoder.resolve("");
        public static final String keyNine = StringDecoder.resolve("");
        public static final String keyTen = StringDecoder.resolve("");
    }

}
