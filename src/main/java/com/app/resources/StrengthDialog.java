/*
 * Shows a modal dialog where the user turns auto-off on or off and sets a speed with a seek bar,
 * starting from the stored preferences. The switch, seek bar and label are wired together only
 * inside the dialog. Nothing is saved until confirm, which writes both values, closes the dialog
 * and posts a ModeChangedEvent for the strength item. Cancel closes it without saving.
 */
package com.app.resources;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import glare.flashlight.best.flashlight.R;

public class StrengthDialog {

    public static void show(Context context) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        View content = LayoutInflater.from(context).inflate(R.layout.r8, null);
        SwitchCompat autoOffSwitch = content.findViewById(R.id.f2);
        SeekBar seekBar = content.findViewById(R.id.ex);
        TextView progressView = content.findViewById(R.id.al);
        TextView cancelView = content.findViewById(R.id.am);
        TextView confirmView = content.findViewById(R.id.ju);
        autoOffSwitch.setChecked(Preferences.isAutoOff());
        // The seek bar is usable only while auto-off is on. The listener below keeps it in step
        // when the switch changes.
        seekBar.setEnabled(Preferences.isAutoOff());
        // SeekBar clamps progress to its configured range, so a stored speed outside it shows as
        // the nearest bound.
        seekBar.setProgress(Preferences.getSpeed());
        autoOffSwitch.setOnCheckedChangeListener((button, checked) -> {
            seekBar.setEnabled(checked);
        });
        // The label is filled once here because setProgress ran before the change listener
        // existed, so no callback set it. Each later change rewrites the label with the same
        // suffix.
        progressView.setText(seekBar.getProgress() + StringDecoder.resolve("Yg=="));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                progressView.setText(progress + StringDecoder.resolve("Yg=="));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        AlertDialog dialog = builder.create();
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            dialog.setContentView(content);
        }
        cancelView.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        confirmView.setOnClickListener((v) -> {
            // Values are read from the widgets at confirm time, so the speed is saved even when
            // the seek bar is disabled.
            Preferences.setAutoOff(autoOffSwitch.isChecked());
            Preferences.setSpeed(seekBar.getProgress());
            dialog.dismiss();
            EventDispatcher.getDefault().post(new ModeChangedEvent(ItemType.STRENGTH.ordinal()));
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background and a fixed 320dp width, converted to pixels, match
            // the other settings dialog.
            window.setBackgroundDrawable(new ColorDrawable());
            window.setLayout(DisplayUtils.dpToPx(context, 320f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
