/*
 * Maps the short-named section methods of d onto readable abstract methods that subclasses
 * implement: b() gives the section count, a(int) the row count, b(int) the header and c(int) the
 * rows, with each header and row cast to c. setListener adapts an ItemClickListener to the
 * callback that d's a(...) takes.
 */
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.content.Context;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.mediation.debugger.ui.d.d;

import java.util.ArrayList;
import java.util.List;

/**
 * A debugger list by sections, in the readable names: each section has a header and its rows.
 */
public abstract class DebuggerListAdapter extends d {
    public DebuggerListAdapter(Context context) {
        super(context);
    }

    public abstract int getSectionCount();

    public abstract ListItem getSectionHeader(int sectionIndex);

    public abstract List<ListItem> getSectionItems(int sectionIndex);

    public abstract int getSectionItemCount(int sectionIndex);

    @Override
    public int b() {
        return getSectionCount();
    }

    @Override
    public int a(int section) {
        return getSectionItemCount(section);
    }

    @Override
    public c b(int section) {
        return (c) getSectionHeader(section);
    }

    /**
     * Builds a new list on every call, so the caller never holds the subclass's own list; any row
     * that is not a c throws ClassCastException here.
     */
    @Override
    public List<c> c(int section) {
        List<c> rows = new ArrayList<>();
        for (ListItem item : getSectionItems(section)) {
            rows.add((c) item);
        }
        return rows;
    }

    public void setListener(final ItemClickListener listener) {
        a((position, item) -> listener.onItemClick(position, item));
    }

    public interface ItemClickListener {
        void onItemClick(ListPosition listPosition, ListItem listItem);
    }
}
