/*
 * Wraps the fragment_industry_favorite layout, a FrameLayout root with one RecyclerView, in a
 * typed holder. inflate builds the view tree and passes it to bind. bind finds the RecyclerView by
 * ID and returns the holder, or throws a NullPointerException naming the ID.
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

public final class FragmentIndustryFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null on any built instance; bind checks it before construction.
   */
  @NonNull
  public final RecyclerView industryFavoriteRecyclerView;

  private FragmentIndustryFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView industryFavoriteRecyclerView) {
    this.rootView = rootView;
    this.industryFavoriteRecyclerView = industryFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.industryFavoriteRecyclerView;
      RecyclerView industryFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentIndustryFavoriteBinding((FrameLayout) rootView, industryFavoriteRecyclerView);
    }
    // Only the failed lookup reaches this, through the labelled break, so id is the ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
