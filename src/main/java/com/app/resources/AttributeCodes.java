/*
 * Translates ConstraintLayout motion attribute names from TypedValues into numeric ids, and those
 * ids into a size for each attribute. attributeSize is meant to take the output of attributeId, so
 * the two switches must list the same ids. A name added to one needs a matching case in the other.
 */
package com.app.resources;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class AttributeCodes {

    /**
     * Matches by string equality on the name constants, and any name not listed returns -1.
     * Example: S_ALPHA gives 303.
     */
    public static int attributeId(String name) {
        switch (name) {
            case TypedValues.Attributes.S_FRAME: return 100;
            case TypedValues.Attributes.S_TARGET: return 101;
            case TypedValues.Attributes.S_ALPHA: return 303;
            case TypedValues.Attributes.S_TRANSLATION_X: return 304;
            case TypedValues.Attributes.S_TRANSLATION_Y: return 305;
            case TypedValues.Attributes.S_TRANSLATION_Z: return 306;
            case TypedValues.Attributes.S_PROGRESS: return 315;
            case TypedValues.Attributes.S_ROTATION_X: return 308;
            case TypedValues.Attributes.S_ROTATION_Y: return 309;
            case TypedValues.Attributes.S_ROTATION_Z: return 310;
            case TypedValues.Attributes.S_SCALE_X: return 311;
            case TypedValues.Attributes.S_SCALE_Y: return 312;
            case TypedValues.Attributes.S_PIVOT_X: return 313;
            case TypedValues.Attributes.S_PIVOT_Y: return 314;
            case TypedValues.Attributes.S_PATH_ROTATE: return 316;
            case TypedValues.Attributes.S_PIVOT_TARGET: return 318;
            case TypedValues.Attributes.S_EASING: return 317;
            case TypedValues.Attributes.S_CURVE_FIT: return 301;
            case TypedValues.Attributes.S_VISIBILITY: return 302;
            case TypedValues.Attributes.S_ELEVATION: return 307;
        }
        return -1;
    }

    /**
     * Frame, curve fit and visibility map to 2; target, easing and pivot target map to 8; every
     * other listed id maps to 4. Continuing the example, 303 gives 4. An input of -1, or any other
     * unlisted id, gives -1, so callers must check for it before using the size.
     */
    public static int attributeSize(int id) {
        switch (id) {
            case 100: return 2;
            case 317: return 8;
            case 101: return 8;
            case 303: return 4;
            case 304: return 4;
            case 305: return 4;
            case 306: return 4;
            case 315: return 4;
            case 308: return 4;
            case 309: return 4;
            case 310: return 4;
            case 311: return 4;
            case 312: return 4;
            case 313: return 4;
            case 314: return 4;
            case 316: return 4;
            case 318: return 8;
            case 301: return 2;
            case 307: return 4;
            case 302: return 2;
        }
        return -1;
    }
}
