/*
 * Shows a modal radio-list dialog for picking one MenuEntry, preselecting the entry whose value
 * matches the stored timestamp preference. The choice lives in a local AtomicLong shared by the
 * check listener and the confirm button. Changing the radio only updates that holder; confirm
 * writes it back to Preferences and posts a ModeChangedEvent for the timer item, while cancel
 * discards it.
 */
package com.app.resources;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import glare.flashlight.best.flashlight.R;

import java.util.concurrent.atomic.AtomicLong;

public class ChoiceDialog {

    /**
     * Linear search over the entries in declaration order, where the first match wins. A stored
     * value that matches no entry falls back to index 0, so the first entry is checked.
     */
    private static int indexOfValue(long value) {
        MenuEntry[] entries = MenuEntry.values();
        for (int i = 0; i < entries.length; ++i) {
            if (value == entries[i].getValue()) {
                return i;
            }
        }
        return 0;
    }

    public static void show(Context context) {
        if (context == null) {
            return;
        }
        // An AtomicLong serves as a mutable holder because lambdas can only capture effectively
        // final locals.
        AtomicLong selected = new AtomicLong();
        selected.set(Preferences.getTimestamp());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        View content = LayoutInflater.from(context).inflate(R.layout.r7, null);
        TextView cancelView = content.findViewById(R.id.am);
        TextView confirmView = content.findViewById(R.id.ju);
        RadioGroup group = content.findViewById(R.id.uv);
        MenuEntry[] entries = MenuEntry.values();
        for (int i = 0; i < entries.length; ++i) {
            RadioButton button = new RadioButton(context);
            button.setTextSize(12f);
            // Ids start at 0, matching the array index that indexOfValue returns and that the
            // listener reads back as checkedId.
            button.setId(i);
            // -1 is the ARGB int for opaque white.
            button.setTextColor(-1);
            button.setText(entries[i].getLabel());
            group.addView(button);
        }
        // The button is checked before the listener is set, so the initial selection does not
        // trigger it; the holder already has the stored value.
        group.check(indexOfValue(selected.get()));
        // button ids are the indices of the entries
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            selected.set(entries[checkedId].getValue());
        });
        AlertDialog dialog = builder.create();
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException. Showing is skipped when the activity is finishing.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            // Content is set after show, replacing the dialog's default layout.
            dialog.setContentView(content);
        }
        cancelView.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        confirmView.setOnClickListener((v) -> {
            Preferences.setTimestamp(selected.get());
            dialog.dismiss();
            EventDispatcher.getDefault().post(new ModeChangedEvent(ItemType.TIMER.ordinal()));
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // An empty ColorDrawable makes the window background transparent, so only the inflated
            // layout's own background shows. The width is fixed at 320dp converted to pixels.
            window.setBackgroundDrawable(new ColorDrawable());
            window.setLayout(DisplayUtils.dpToPx(context, 320f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
