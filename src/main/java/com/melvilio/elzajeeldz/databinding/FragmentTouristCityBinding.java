/*
 * Inflates fragment_tourist_city and holds a RecyclerView and a FloatingActionButton inside a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind searches for the recycler
 * before the button and stops at the first id it cannot find, reporting that id in a
 * NullPointerException. The private constructor runs only when both views are found.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTouristCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityTouristRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityTourist;

  /**
   * Parameter order here is recycler, then button, matching the lookup order in bind.
   */
  private FragmentTouristCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cityTouristRecyclerView, @NonNull FloatingActionButton fabLocationCityTourist) {
    this.rootView = rootView;
    this.cityTouristRecyclerView = cityTouristRecyclerView;
    this.fabLocationCityTourist = fabLocationCityTourist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the LinearLayout itself. Callers that set attachToParent
    // must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tourist_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the recycler is checked before the button, the reverse of some sibling bindings. A
      // layout missing both therefore reports cityTouristRecyclerView.
      id = R.id.cityTouristRecyclerView;
      RecyclerView cityTouristRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityTouristRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityTourist;
      FloatingActionButton fabLocationCityTourist = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityTourist == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentTouristCityBinding((LinearLayout) rootView, cityTouristRecyclerView, fabLocationCityTourist);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
