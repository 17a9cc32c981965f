/*
 * Holds typed references for the fragment_handmade_city layout: a RecyclerView and a
 * FloatingActionButton under a FrameLayout root. Callers get an instance from inflate, which
 * builds the tree and hands it on, or from bind on an existing tree. bind checks the RecyclerView
 * before the button and throws a NullPointerException with the resource name of the first one
 * missing.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentHandmadeCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityHandmadeRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityHandmade;

  /**
   * Arguments arrive already checked by bind, so the fields are never null.
   */
  private FragmentHandmadeCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cityHandmadeRecyclerView, @NonNull FloatingActionButton fabLocationCityHandmade) {
    this.rootView = rootView;
    this.cityHandmadeRecyclerView = cityHandmadeRecyclerView;
    this.fabLocationCityHandmade = fabLocationCityHandmade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handmade_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so a layout lacking both views reports
      // cityHandmadeRecyclerView.
      id = R.id.cityHandmadeRecyclerView;
      RecyclerView cityHandmadeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityHandmadeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityHandmade;
      FloatingActionButton fabLocationCityHandmade = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityHandmade == null) {
        break missingId;
      }

      return new FragmentHandmadeCityBinding((FrameLayout) rootView, cityHandmadeRecyclerView, fabLocationCityHandmade);
    }
    // Reached only after a break, when id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
