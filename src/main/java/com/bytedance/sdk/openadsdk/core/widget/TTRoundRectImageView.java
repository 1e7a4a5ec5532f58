/*
 * Clips its image to a rounded rectangle whose corner radius follows the view's width.
 */
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An image with rounded corners (the app icon of the ad). */
public class TTRoundRectImageView extends ImageView {
    public TTRoundRectImageView(Context context) {
        this(context, null);
    }

    public TTRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is one-eighth of the width; a 96-pixel-wide view gets 12-pixel
                // corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 8f);
            }
        });
        // Without this, the outline would only shape shadows and would not crop the image.
        setClipToOutline(true);
    }
}
