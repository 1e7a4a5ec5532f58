/*
 * A RecyclerView row that shows a name, a title, an icon and a status line, and opens a dialog
 * when tapped. bind stores the row's ItemType, fills the views from a ListItem and then derives
 * the status from Preferences. The click handler and the status update both switch on that stored
 * category, so bind must run before the row is shown or clicked.
 */
package com.app.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import glare.flashlight.best.flashlight.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private ItemType category;
    private TextView nameView;
    private TextView titleView;
    private ImageView iconView;
    private TextView statusView;
    private MenuEntry[] types;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.jx);
        titleView = itemView.findViewById(R.id.jy);
        iconView = itemView.findViewById(R.id.uj);
        statusView = itemView.findViewById(R.id.jv);
        // The entries are read once per holder and then searched linearly by findTypeLabel on each
        // status update.
        types = MenuEntry.values();
        // The dialogs take their context from the row view captured here, not from the clicked
        // view.
        itemView.setOnClickListener(clickedView -> onItemClick(itemView, clickedView));
    }

    private void onItemClick(View view, View clickedView) {
        switch (category) {
            case STRENGTH:
                StrengthDialog.show(view.getContext());
                break;
            case TIMER:
                ChoiceDialog.show(view.getContext());
                break;
            default:
                break;
        }
    }

    private void updateStatus() {
        switch (category) {
            case STRENGTH:
                // With auto-off enabled, the status is the stored speed followed by a fixed
                // suffix; otherwise it is a fixed string resource.
                if (Preferences.isAutoOff()) {
                    int offSpeed = Preferences.getSpeed();
                    statusView.setText(offSpeed + StringResolver.resolve("Yg=="));
                    break;
                } else {
                    statusView.setText(R.string.th);
                    break;
                }
            case TIMER:
                long timestamp = Preferences.getTimestamp();
                // The stored timestamp is matched against each MenuEntry value, and no match
                // leaves the status empty.
                statusView.setText(findTypeLabel(timestamp));
                break;
            default:
                break;
        }
    }

    private String findTypeLabel(long type) {
        if (types == null || types.length == 0) {
            return "";
        }
        for (MenuEntry menuEntry : types) {
            // If several entries share a value, the first one in declaration order gives the
            // label.
            if (type == menuEntry.getValue()) {
                return menuEntry.getLabel();
            }
        }
        return "";
    }

    public void bind(ItemType kind, ListItem listItem) {
        category = kind;
        int res = listItem.getValue();
        String title = listItem.getTitle();
        int id = listItem.getId();
        // The int from getValue is used as a string resource id and the one from getId as a
        // drawable id, so both must be valid resource ids.
        titleView.setText(res);
        iconView.setImageResource(id);
        nameView.setText(title);
        // The status is computed last because it depends on the category assigned at the top of
        // bind.
        updateStatus();
    }
}
