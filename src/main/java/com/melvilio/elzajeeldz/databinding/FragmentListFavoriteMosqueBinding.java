/*
 * Binds the fragment_list_favorite_mosque layout, whose root must be a FrameLayout, and holds its
 * required RecyclerView. Inflation always ends in bind, which throws a NullPointerException naming
 * the view when the RecyclerView is absent, so a returned binding never holds a null list.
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

public final class FragmentListFavoriteMosqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listFavoriteMosqueRecycler;

  private FragmentListFavoriteMosqueBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listFavoriteMosqueRecycler) {
    this.rootView = rootView;
    this.listFavoriteMosqueRecycler = listFavoriteMosqueRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFavoriteMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFavoriteMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_favorite_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFavoriteMosqueBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.listFavoriteMosqueRecycler;
      // findChildViewById searches the views beneath rootView; a null result jumps past the return
      // to the exception after the block.
      RecyclerView listFavoriteMosqueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listFavoriteMosqueRecycler == null) {
        break missingId;
      }

      return new FragmentListFavoriteMosqueBinding((FrameLayout) rootView, listFavoriteMosqueRecycler);
    }
    // id still holds the failed lookup, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
