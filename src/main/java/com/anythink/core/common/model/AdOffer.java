package com.anythink.core.common.model;

import java.util.List;

/**
 * An offer as the preload sees it ({@link AdInfo3} under short names): its files, request id, format and main image.
 */
public abstract class AdOffer {

    /** The URLs of the files the offer shows. */
    public abstract List<String> b(BaseConfig config);

    /** The request id. */
    public abstract String j();

    /** The format. */
    public abstract int c();

    /** The main image URL. */
    public abstract String r();
}
