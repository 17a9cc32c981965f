// Stand-in for Groupie's Group (com.xwray.groupie), written for this app; not the Groupie library.
// A Group is a run of adapter rows: a single Item (one row) or a Section (the rows of its children).
package com.xwray.groupie;

public interface Group {

    /** Number of adapter rows this group stands for. */
    int getItemCount();

    /** The item at a row of this group, 0 <= position < getItemCount(). */
    Item<?> getItem(int position);

    /** The parent (adapter or section) that wants to hear about row changes. */
    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
