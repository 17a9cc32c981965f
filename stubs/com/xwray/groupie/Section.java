// Stand-in for Groupie's Section (com.xwray.groupie), written for this app; not the Groupie library.
// An ordered list of groups (usually items) shown one after another. add, clear and update
// (a DiffUtil diff of old and new rows) tell the adapter exactly which rows changed.
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {

    /**
     * Rows come only from these children: this stub has no header, footer or placeholder group,
     * which Groupie's Section supports and counts in its row positions.
     */
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public Section(Collection<? extends Group> groups) {
        if (groups != null) {
            for (Group group : groups) {
                children.add(group);
                group.registerGroupDataObserver(this);
            }
        }
    }

    /** Appends a group after the current rows. */
    public void add(Group group) {
        int start = getItemCount();
        children.add(group);
        group.registerGroupDataObserver(this);
        notifyInserted(start, group.getItemCount());
    }

    /** Removes every row. */
    public void clear() {
        int count = getItemCount();
        for (Group child : children) {
            child.unregisterGroupDataObserver(this);
        }
        children.clear();
        notifyRemoved(0, count);
    }

    /**
     * Replaces the rows with newGroups. Rows are matched with Item.isSameAs (same layout required);
     * matched rows whose contents differ (Item.hasSameContentsAs) are rebound, the others are
     * inserted, removed or moved.
     */
    public void update(Collection<? extends Group> newGroups) {
        final List<Item<?>> oldItems = rowsOf(children);
        final List<Item<?>> newItems = rowsOf(newGroups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Item<?> oldItem = oldItems.get(oldPosition);
                Item<?> newItem = newItems.get(newPosition);
                return oldItem.getLayout() == newItem.getLayout() && newItem.isSameAs(oldItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).hasSameContentsAs(oldItems.get(oldPosition));
            }
        });
        for (Group child : children) {
            child.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group group : newGroups) {
            children.add(group);
            group.registerGroupDataObserver(this);
        }
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                for (GroupDataObserver observer : new ArrayList<>(observers)) {
                    observer.onItemMoved(Section.this, fromPosition, toPosition);
                }
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                for (GroupDataObserver observer : new ArrayList<>(observers)) {
                    observer.onItemRangeChanged(Section.this, position, count);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    @Override
    public Item<?> getItem(int position) {
        int start = 0;
        for (Group child : children) {
            int size = child.getItemCount();
            if (position < start + size) {
                return child.getItem(position - start);
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("Row " + position + " of a section with " + start + " rows");
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    // A nested group changed: pass it on with that group's offset inside this section.

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyInserted(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyRemoved(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(this, offset + positionStart, itemCount);
        }
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int offset = offsetOf(group);
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemMoved(this, offset + fromPosition, offset + toPosition);
        }
    }

    private int offsetOf(Group group) {
        int offset = 0;
        for (Group child : children) {
            if (child == group) {
                return offset;
            }
            offset += child.getItemCount();
        }
        throw new IllegalStateException("Group is not part of this section");
    }

    private void notifyInserted(int positionStart, int itemCount) {
        if (itemCount == 0) return;
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    private void notifyRemoved(int positionStart, int itemCount) {
        if (itemCount == 0) return;
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    private static List<Item<?>> rowsOf(Collection<? extends Group> groups) {
        List<Item<?>> rows = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                rows.add(group.getItem(i));
            }
        }
        return rows;
    }
}
