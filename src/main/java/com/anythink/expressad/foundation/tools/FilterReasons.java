package com.anythink.expressad.foundation.tools;

/** Why a campaign was left out of a load. */
public enum FilterReasons {
    APP_INSTALLED
}
