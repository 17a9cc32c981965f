/*
 * Wraps the fragment_tourist_favorite_services layout, a FrameLayout root holding one
 * RecyclerView, in a typed binding. inflate turns the layout into views and delegates to bind.
 * bind finds touristFavoriteServiceRecycler by ID and passes it to the private constructor, or
 * throws a NullPointerException naming the ID when no such view exists.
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

public final class FragmentTouristFavoriteServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned only by bind after a successful lookup, so it is non-null on every instance.
   */
  @NonNull
  public final RecyclerView touristFavoriteServiceRecycler;

  private FragmentTouristFavoriteServicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView touristFavoriteServiceRecycler) {
    this.rootView = rootView;
    this.touristFavoriteServiceRecycler = touristFavoriteServiceRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristFavoriteServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristFavoriteServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so a caller passing a parent with a false flag
    // still gets parent-aware layout parameters but a detached view.
    View root = inflater.inflate(R.layout.fragment_tourist_favorite_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristFavoriteServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.touristFavoriteServiceRecycler;
      RecyclerView touristFavoriteServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (touristFavoriteServiceRecycler == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentTouristFavoriteServicesBinding((FrameLayout) rootView,
          touristFavoriteServiceRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
