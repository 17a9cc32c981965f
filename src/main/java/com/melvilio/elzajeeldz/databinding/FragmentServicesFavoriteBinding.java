/*
 * Exposes the fragment_services_favorite layout, a FrameLayout root holding one RecyclerView,
 * through typed fields. Both inflate overloads end in bind, which verifies that the recycler
 * exists. bind then returns a binding in which both fields are set. If the recycler is absent, it
 * throws a NullPointerException naming the missing id.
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

public final class FragmentServicesFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesFavoriteRecyclerView;

  private FragmentServicesFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesFavoriteRecyclerView) {
    this.rootView = rootView;
    this.servicesFavoriteRecyclerView = servicesFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the layout root rather than the parent, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_services_favorite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because it runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only check is the recycler, so any failure reports servicesFavoriteRecyclerView through
    // id.
    missingId: {
      id = R.id.servicesFavoriteRecyclerView;
      RecyclerView servicesFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesFavoriteRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentServicesFavoriteBinding((FrameLayout) rootView,
          servicesFavoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
