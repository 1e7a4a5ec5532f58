package com.anythink.basead.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.anythink.basead.callback.a;
import com.anythink.basead.click.ClickHandler;
import com.anythink.basead.click.ResourceCache;
import com.anythink.basead.model.EventMessage;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.model.i;
import com.anythink.core.common.model.p;

/**
 * The own-offer banner: the offer's main image from its cached file. It tells its listener when it is shown, and a
 * tap tells the listener and goes to the offer's click ({@link ClickHandler}).
 */
public class BannerAdView extends ImageView {

    private final a listener;

    public BannerAdView(Context context, final i adInfo, final p offer, a listener) {
        super(context);
        this.listener = listener;
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(BitmapFactory.decodeFile(ResourceCache.getFilePath(offer.r())));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BannerAdView.this.listener != null) {
                    BannerAdView.this.listener.onAdClick();
                }
                new ClickHandler(getContext(), (NetworkInfo2) adInfo, offer).click(new EventMessage(offer.getRequestId(), ""));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
