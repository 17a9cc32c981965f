/*
 * Wraps the fragment_add_tourist_ad layout, exposing its one RecyclerView, addTouristAdRecycler,
 * and its FrameLayout root. inflate creates the views from the layout and passes the root to bind,
 * which finds the recycler by id or throws a NullPointerException naming it.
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

public final class FragmentAddTouristAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addTouristAdRecycler;

  private FragmentAddTouristAdBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addTouristAdRecycler) {
    this.rootView = rootView;
    this.addTouristAdRecycler = addTouristAdRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTouristAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTouristAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is supplied, so bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_add_tourist_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTouristAdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.addTouristAdRecycler;
      RecyclerView addTouristAdRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addTouristAdRecycler == null) {
        break missingId;
      }

      // Reached only when the lookup returned a view; the root must be a FrameLayout for the cast.
      return new FragmentAddTouristAdBinding((FrameLayout) rootView, addTouristAdRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
