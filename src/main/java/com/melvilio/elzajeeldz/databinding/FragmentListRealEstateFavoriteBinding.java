/*
 * Wraps fragment_list_real_estate_favorite, keeping its FrameLayout root and the RecyclerView it
 * holds. inflate creates the views and passes the root to bind, which looks the RecyclerView up by
 * id and refuses to build a binding without it, so listRealEstateFavoriteRecycler is never null on
 * an instance.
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

public final class FragmentListRealEstateFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listRealEstateFavoriteRecycler;

  private FragmentListRealEstateFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listRealEstateFavoriteRecycler) {
    this.rootView = rootView;
    this.listRealEstateFavoriteRecycler = listRealEstateFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListRealEstateFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListRealEstateFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, so bind casts the
    // FrameLayout; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_real_estate_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListRealEstateFavoriteBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one fails with its resource name.
    int id;
    // Only the return inside this block yields a binding; the break sends a null lookup to the
    // throw, with id still naming the view.
    missingId: {
      id = R.id.listRealEstateFavoriteRecycler;
      RecyclerView listRealEstateFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRealEstateFavoriteRecycler == null) {
        break missingId;
      }

      return new FragmentListRealEstateFavoriteBinding((FrameLayout) rootView,
          listRealEstateFavoriteRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
