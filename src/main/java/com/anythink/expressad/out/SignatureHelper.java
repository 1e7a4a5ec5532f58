package com.anythink.expressad.out;

import com.anythink.expressad.foundation.util.ByteHasher;
import com.anythink.expressad.foundation.util.HashUtil;

/** Signs a request: the hex digest of the app id and the URL. */
public final class SignatureHelper {
    private static final SignatureHelper INSTANCE = new SignatureHelper();

    public static SignatureHelper getInstance() {
        return INSTANCE;
    }

    public String sign(String appId, String url) {
        return HashUtil.bytesToPaddedHex(ByteHasher.digest(appId + url));
    }
}
