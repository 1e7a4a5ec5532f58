/*
 * Builds a dimmed overlay that fills its parent, with a white list pinned to the bottom holding
 * one text row for each FilterWord in ad.U(). Clicking a row reports that word, tells the callback
 * which row was chosen and hides the panel. A click on the dimmed area outside the rows also hides
 * it. The panel starts hidden, and a() shows it.
 */
package com.bytedance.sdk.openadsdk.component.reward.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.d.i;

import java.util.Collections;

/** The video screen's feedback panel: the ad's reasons to dislike it; a chosen reason is sent to the ad server. */
public class RewardDislikeDialog extends FrameLayout {
    /** Told when a reason is chosen, and when the panel is shown ({@code a(View)}) or hidden ({@code b(View)}). */
    public interface a {
        void a(int which, FilterWord word);

        void a(View view);

        void b(View view);

        void c(View view);
    }

    private final i ad;
    private a callback;

    public RewardDislikeDialog(Context context, i ad) {
        super(context);
        this.ad = ad;
        // An alpha of 160 out of 255 on black lets the screen behind show through, darkened.
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        // With a null ad the list stays empty, so the panel can only be opened and hidden.
        if (ad != null) {
            for (int n = 0; n < ad.U().size(); n++) {
                // Copies the loop index into a final local so each row's lambda keeps its own
                // position: the third row passes 2.
                final int which = n;
                final FilterWord word = ad.U().get(n);
                TextView item = new TextView(context);
                item.setText(word.getName());
                item.setTextColor(Color.BLACK);
                item.setPadding(24, 16, 24, 16);
                item.setOnClickListener(v -> choose(which, word));
                list.addView(item);
            }
        }
        // Each row has its own click listener and takes its clicks, so only clicks outside the
        // rows reach this one and close the panel.
        setOnClickListener(v -> b());
        setVisibility(GONE);
    }

    public void setCallback(a callback) {
        this.callback = callback;
    }

    private void choose(int which, FilterWord word) {
        // The choice is reported first and the panel hidden last, so the callback runs while the
        // panel is still visible.
        com.bytedance.sdk.openadsdk.dislike.a.a().a(ad, Collections.singletonList(word));
        if (callback != null) {
            callback.a(which, word);
        }
        b();
    }

    /** Shows the panel. */
    public void a() {
        setVisibility(VISIBLE);
        // The callback is optional; with none set, showing and hiding only change visibility.
        if (callback != null) {
            callback.a(this);
        }
    }

    private void b() {
        setVisibility(GONE);
        if (callback != null) {
            callback.b(this);
        }
    }
}
