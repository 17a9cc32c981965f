/*
 * Exposes the fragment_real_estate_category layout's FrameLayout root and its single RecyclerView.
 * Every creation path goes through bind, which looks the list up once and either returns an
 * instance holding it or throws a NullPointerException naming the missing id.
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

public final class FragmentRealEstateCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and checked non-null in bind, so callers can use it without their own null checks.
   */
  @NonNull
  public final RecyclerView realEstateCategoryRecyclerView;

  private FragmentRealEstateCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView realEstateCategoryRecyclerView) {
    this.rootView = rootView;
    this.realEstateCategoryRecyclerView = realEstateCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add the returned root to
    // a container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real_estate_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.realEstateCategoryRecyclerView;
      RecyclerView realEstateCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (realEstateCategoryRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a different top-level element in the
      // layout fails here rather than at the lookup.
      return new FragmentRealEstateCategoryBinding((FrameLayout) rootView,
          realEstateCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
