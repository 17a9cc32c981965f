// Stand-in for Groupie's OnItemClickListener, written for this app; not the Groupie library.
// Called by GroupAdapter when a row is clicked, with the row's item and its root view.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item<?> item, @NonNull View view);
}
