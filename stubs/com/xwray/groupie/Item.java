// Stand-in for Groupie's Item (com.xwray.groupie), written for this app; not the Groupie library.
// One adapter row: the layout it inflates (getLayout) and how it fills a view holder (bind).
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    /** Each item's own id, handed out from a counter going down from -1. */
    private final long id = ID_COUNTER.decrementAndGet();

    public long getId() {
        return id;
    }

    /** Layout resource inflated for this row; also its view type in the adapter. */
    public abstract int getLayout();

    /** Fills the row's views. position is the row's adapter position. */
    public abstract void bind(@NonNull VH viewHolder, int position);

    /** Makes the view holder for a freshly inflated row of this item's layout. */
    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /**
     * Whether other stands for the same entry as this item (used by Section.update to match old
     * and new rows). By default only the same object does.
     */
    public boolean isSameAs(@NonNull Item<?> other) {
        return this == other;
    }

    /** Whether a matched row can keep its bound views as they are. By default: equals. */
    public boolean hasSameContentsAs(@NonNull Item<?> other) {
        return equals(other);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item<?> getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("An item has one row; asked for row " + position);
        }
        return this;
    }

    // An item never changes its row count on its own, so it keeps no observers.
    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
    }
}
