/*
 * Gives typed access to the fragment_industry_favorite_list layout: its FrameLayout root and one
 * RecyclerView. Both inflate overloads end in bind. bind resolves the RecyclerView by ID under the
 * given root and either constructs the holder or throws with the ID's resource name.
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

public final class FragmentIndustryFavoriteListBinding implements ViewBinding {
  /**
   * Kept as the FrameLayout that bind received, and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteIndustryListRecycler;

  private FragmentIndustryFavoriteListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteIndustryListRecycler) {
    this.rootView = rootView;
    this.favoriteIndustryListRecycler = favoriteIndustryListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry_favorite_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteIndustryListRecycler;
      RecyclerView favoriteIndustryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIndustryListRecycler == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentIndustryFavoriteListBinding((FrameLayout) rootView, favoriteIndustryListRecycler);
    }
    // Example: if the layout lacks favoriteIndustryListRecycler, this resolves its ID to a
    // package:id/favoriteIndustryListRecycler style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
