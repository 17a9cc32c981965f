/*
 * Binds fragment_list_real_estate_favorite_option, holding its FrameLayout root and the
 * RecyclerView found within it. The one-argument inflate forwards with no parent, the other
 * inflates and passes the root to bind, and bind locates the RecyclerView by id and throws if it
 * is absent, so listRealEstateFavoriteOptionRecycler is set on every instance.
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

public final class FragmentListRealEstateFavoriteOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listRealEstateFavoriteOptionRecycler;

  private FragmentListRealEstateFavoriteOptionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listRealEstateFavoriteOptionRecycler) {
    this.rootView = rootView;
    this.listRealEstateFavoriteOptionRecycler = listRealEstateFavoriteOptionRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListRealEstateFavoriteOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListRealEstateFavoriteOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the layout root, not parent, so bind sees the
    // FrameLayout; addView then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_list_real_estate_favorite_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListRealEstateFavoriteOptionBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one fails with its resource name.
    int id;
    // Success exits through the return in this block; a null lookup breaks to the code after it,
    // which turns the value kept in id into a resource name for the message.
    missingId: {
      id = R.id.listRealEstateFavoriteOptionRecycler;
      RecyclerView listRealEstateFavoriteOptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRealEstateFavoriteOptionRecycler == null) {
        break missingId;
      }

      return new FragmentListRealEstateFavoriteOptionBinding((FrameLayout) rootView,
          listRealEstateFavoriteOptionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
