package com.app.resources;

/** How hard a {@link DeprecatedApi} use is refused. */
public enum DeprecationSeverity {
    WARNING,
    ENFORCED
}
