/*
 * Shows six setting rows in ROWS order, then a footer. Each row's ItemType ordinal is its view
 * type, so each kind gets its own layout and holder. As a bus subscriber it maps a
 * ModeChangedEvent's ordinal back to a row position and refreshes that row on the main thread.
 */
package com.app.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import glare.flashlight.best.flashlight.R;

/** The settings list of the flashlight screen: one row a {@link ItemType}, then an empty footer. */
public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EventDispatcher.Subscriber {
    /**
     * -1 can't collide with an ordinal, since ordinals start at 0.
     */
    private static final int FOOTER = -1;

    /**
     * Display order differs from ItemType order: SOUND is row 0 but has ordinal 2, so never use a
     * position as an ordinal or the reverse.
     */
    private static final ItemType[] ROWS = {ItemType.SOUND, ItemType.VIBRATE, ItemType.STRENGTH, ItemType.TIMER, ItemType.SHARE, ItemType.TOOLS};

    /**
     * Builds a new item on each bind: value is the summary string resource and id is the drawable.
     * TOOLS, and any type not listed, gets the Tools row.
     */
    private static ListItem itemOf(ItemType type) {
        switch (type) {
            case SOUND:
                return new ListItem(R.string.sound_summary, "Sound", R.drawable.ic_sound);
            case VIBRATE:
                return new ListItem(R.string.vibrate_summary, "Vibrate", R.drawable.ic_vibrate);
            case STRENGTH:
                return new ListItem(R.string.strength_summary, "Auto-off", R.drawable.ic_strength);
            case TIMER:
                return new ListItem(R.string.timer_summary, "Timer", R.drawable.ic_timer);
            case SHARE:
                return new ListItem(R.string.share_summary, "Share", R.drawable.ic_share);
            default:
                return new ListItem(R.string.tools_summary, "Tools", R.drawable.ic_tools);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the rows for the footer: 6 rows give 7 items.
        return ROWS.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 6, past the last row, gives FOOTER; position 0 gives SOUND's ordinal 2.
        return position < ROWS.length ? ROWS[position].ordinal() : FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Checked before values()[viewType], where -1 would throw.
        if (viewType == FOOTER) {
            return new EmptyViewHolder(inflater.inflate(R.layout.row_empty, parent, false));
        }
        // SOUND and VIBRATE get a switch row, STRENGTH and TIMER an item row, SHARE and TOOLS an
        // action row.
        switch (ItemType.values()[viewType]) {
            case SOUND:
            case VIBRATE:
                return new SwitchItemHolder(inflater.inflate(R.layout.row_switch, parent, false));
            case STRENGTH:
            case TIMER:
                return new ItemViewHolder(inflater.inflate(R.layout.row_item, parent, false));
            default:
                return new ActionItemHolder(inflater.inflate(R.layout.row_action, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind.
        if (position >= ROWS.length) {
            return;
        }
        ItemType type = ROWS[position];
        // The holder class follows from this position's view type, so exactly one branch matches.
        if (holder instanceof SwitchItemHolder) {
            ((SwitchItemHolder) holder).bind(type, itemOf(type));
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(type, itemOf(type));
        } else if (holder instanceof ActionItemHolder) {
            ((ActionItemHolder) holder).bind(type, itemOf(type));
        }
    }

    @Override
    public void onEvent(Object event) {
        if (!(event instanceof ModeChangedEvent)) {
            return;
        }
        int mode = ((ModeChangedEvent) event).getMode();
        // Searches the rows because order and ordinal differ: mode 5 (TIMER) refreshes position 3.
        // A mode that matches no row does nothing.
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i].ordinal() == mode) {
                int position = i;
                // notifyItemChanged must run on the main thread, but post() may be called from
                // another thread.
                MainThreadHandler.runOnMain(() -> notifyItemChanged(position));
            }
        }
    }
}
