// Stand-in for Groupie's GroupDataObserver, written for this app; not the Groupie library.
// How a group tells its parent which of its rows changed; positions are relative to that group.
package com.xwray.groupie;

public interface GroupDataObserver {

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);

    void onItemRangeChanged(Group group, int positionStart, int itemCount);

    void onItemMoved(Group group, int fromPosition, int toPosition);
}
