// Stand-in for Groupie's kotlinandroidextensions Item, written for this app; not the Groupie library.
// The non-generic item the app's rows extend (class XItem(...) : Item()): a com.xwray.groupie.Item
// whose view holder is the kotlinandroidextensions GroupieViewHolder.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class Item extends com.xwray.groupie.Item<GroupieViewHolder> {

    @NonNull
    @Override
    public GroupieViewHolder createViewHolder(@NonNull View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
