// Stand-in for Groupie's OnItemLongClickListener, written for this app; not the Groupie library.
// Called by GroupAdapter when a row is long-pressed; returns true when it consumed the press.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull Item<?> item, @NonNull View view);
}
