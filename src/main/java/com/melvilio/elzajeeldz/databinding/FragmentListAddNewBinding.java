/*
 * Binds the fragment_list_add_new layout: a required RecyclerView that bind insists on, and an
 * optional TextView that the constructor looks up on its own. Inflation always ends in bind, and
 * only the RecyclerView's absence aborts it with a NullPointerException.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentListAddNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addNewListsRecyclerview;

  /**
   * Null when no view with the price id sits under the root; callers must check before use.
   */
  @Nullable
  public final android.widget.TextView price;

  private FragmentListAddNewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addNewListsRecyclerview) {
    this.rootView = rootView;
    this.addNewListsRecyclerview = addNewListsRecyclerview;
    // Looked up here rather than in bind because its absence is tolerated; it plays no part in the
    // missingId check, so a missing price never throws.
    this.price = ViewBindings.findChildViewById(rootView, R.id.price);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListAddNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.add_new_lists_recyclerview;
      RecyclerView addNewListsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addNewListsRecyclerview == null) {
        break missingId;
      }

      return new FragmentListAddNewBinding((FrameLayout) rootView, addNewListsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
