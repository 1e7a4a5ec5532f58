/*
 * Row view holder with a switch that shows and saves a boolean setting for the sound or vibrate
 * item. Tapping anywhere on the row calls the switch's performClick, which toggles it and fires
 * onClick on this holder. onClick then writes the new checked state to Preferences for the bound
 * mode. bind must run before any click, because both paths switch on mode.
 */
package com.app.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import glare.flashlight.best.flashlight.R;

public class SwitchItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemType mode;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private SwitchCompat switchView;

    public SwitchItemHolder(@NonNull View view) {
        super(view);
        titleView = view.findViewById(R.id.jx);
        subtitleView = view.findViewById(R.id.jy);
        iconView = view.findViewById(R.id.uj);
        switchView = view.findViewById(R.id.f3);
        bindListeners();
    }

    /**
     * performClick toggles the switch and then calls its click listener, so the row and the switch
     * share one save path.
     */
    private void performSwitchClick(View view) {
        switchView.performClick();
    }

    /**
     * A recycled holder keeps the previous row's checked state, so bind reloads it from
     * Preferences. For other modes the switch keeps whatever state it had.
     */
    private void syncSwitchState() {
        switch (mode) {
            case SOUND:
                switchView.setChecked(Preferences.isSoundEnabled());
                break;
            case VIBRATE:
                switchView.setChecked(Preferences.isVibrateEnabled());
                break;
            default:
                break;
        }
    }

    private void bindListeners() {
        switchView.setOnClickListener(this);
        itemView.setOnClickListener(v -> performSwitchClick(v));
    }

    public void bind(ItemType itemType, ListItem item) {
        mode = itemType;
        int value = item.getValue();
        String title = item.getTitle();
        int id = item.getId();
        // The value is used as a string resource id.
        subtitleView.setText(value);
        titleView.setText(title);
        iconView.setImageResource(id);
        syncSwitchState();
    }

    @Override
    public void onClick(View view) {
        // Only clicks whose view id matches the switch are handled. isChecked already holds the
        // toggled state at this point.
        if (R.id.f3 == view.getId()) {
            switch (mode) {
                case SOUND:
                    Preferences.setSoundEnabled(switchView.isChecked());
                    break;
                case VIBRATE:
                    Preferences.setVibrateEnabled(switchView.isChecked());
                    break;
                default:
                    break;
            }
        }
    }
}
