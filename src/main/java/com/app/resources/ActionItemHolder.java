/*
 * Row view holder that shows a list entry's icon, description and optional title, and on tap runs
 * the action for the item type passed to bind. The constructor looks up the views and attaches the
 * row click listener once. bind is then called for each position and replaces the stored mode, so
 * a tap acts on the most recently bound type.
 */
package com.app.resources;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import glare.flashlight.best.flashlight.R;

public class ActionItemHolder extends RecyclerView.ViewHolder {

    private ItemType mode;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView iconView;

    public ActionItemHolder(@NonNull View view) {
        super(view);
        titleView = view.findViewById(R.id.jx);
        descriptionView = view.findViewById(R.id.jy);
        iconView = view.findViewById(R.id.uj);
        bindListeners();
    }

    /**
     * Only SHARE and TOOLS do anything; other types fall through. Since mode is unset until bind
     * runs, a tap before bind would fail on the switch.
     */
    private void openSelected(View view) {
        switch (mode) {
            case SHARE:
                ActivityLauncher.shareText(itemView.getContext(), StringDecoder.resolve(""));
                break;
            case TOOLS:
                ActivityLauncher.startActivityFromContext(itemView.getContext(), ToolsActivity.class);
                break;
            default:
                break;
        }
    }

    private void bindListeners() {
        itemView.setOnClickListener(v -> openSelected(v));
    }

    public void bind(ItemType itemType, ListItem item) {
        mode = itemType;
        int value = item.getValue();
        String title = item.getTitle();
        int id = item.getId();
        // The value is passed as a string resource id, not as literal text.
        descriptionView.setText(value);
        iconView.setImageResource(id);
        // An empty or null title hides the view with GONE so the row collapses. The else branch
        // must set VISIBLE again because a recycled holder may still carry GONE from an earlier
        // row.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }
}
