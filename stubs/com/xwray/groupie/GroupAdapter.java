// Stand-in for Groupie's GroupAdapter (com.xwray.groupie), written for this app; not the Groupie
// library. A RecyclerView adapter over a list of groups: each row is an Item, inflated from the
// item's getLayout() and filled by its bind(); row clicks and long clicks go to the listeners.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH>
        implements GroupDataObserver {

    private final List<Group> groups = new ArrayList<>();
    // For each view type (a layout id), an item of that layout, which makes its view holders.
    private final Map<Integer, Item<?>> holderMakers = new HashMap<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /** Appends a group (a Section or a single Item) after the current rows. */
    public void add(Group group) {
        int start = getItemCount();
        groups.add(group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item<?> item = itemAt(position);
        int layout = item.getLayout();
        holderMakers.put(layout, item);
        return layout;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        Item<?> maker = holderMakers.get(viewType);
        if (maker == null) {
            throw new IllegalStateException("No item with layout " + viewType);
        }
        return (VH) maker.createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        Item<?> item = itemAt(position);
        View root = holder.itemView;
        // Every row gets the listeners here; Groupie attaches them only to items whose
        // isClickable() or isLongClickable() returns true.
        if (onItemClickListener != null) {
            root.setOnClickListener(view -> {
                int at = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(itemAt(at), view);
                }
            });
        } else {
            root.setOnClickListener(null);
            root.setClickable(false);
        }
        if (onItemLongClickListener != null) {
            root.setOnLongClickListener(view -> {
                int at = holder.getBindingAdapterPosition();
                return onItemLongClickListener != null && at != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(itemAt(at), view);
            });
        } else {
            root.setOnLongClickListener(null);
            root.setLongClickable(false);
        }
        holder.item = item;
        ((Item) item).bind(holder, position);
    }

    private Item<?> itemAt(int position) {
        int start = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < start + size) {
                return group.getItem(position - start);
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("Row " + position + " of an adapter with " + start + " rows");
    }

    private int offsetOf(Group group) {
        int offset = 0;
        for (Group each : groups) {
            if (each == group) {
                return offset;
            }
            offset += each.getItemCount();
        }
        throw new IllegalStateException("Group is not part of this adapter");
    }

    // A group's rows changed: translate to adapter positions.

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int offset = offsetOf(group);
        notifyItemMoved(offset + fromPosition, offset + toPosition);
    }
}
