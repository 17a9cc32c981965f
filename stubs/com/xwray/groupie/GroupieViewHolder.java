// Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie), written for this app; not the Groupie
// library. A RecyclerView.ViewHolder whose root is the inflated item layout.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    Item<?> item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    /** The item layout's root view (the same object as itemView). Kotlin: viewHolder.root */
    @NonNull
    public View getRoot() {
        return itemView;
    }

    /** The item last bound to this holder, or null before the first bind. */
    public Item<?> getItem() {
        return item;
    }
}
