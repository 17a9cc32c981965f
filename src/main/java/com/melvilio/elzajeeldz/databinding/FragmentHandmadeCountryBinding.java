/*
 * Binds the fragment_handmade_country layout to typed fields for a RecyclerView and a
 * FloatingActionButton inside a FrameLayout root. inflate builds the tree, attaches it if asked,
 * and calls bind. bind looks the two views up by id in that order and throws a
 * NullPointerException naming the first id that is missing, so a returned binding always holds
 * both.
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

public final class FragmentHandmadeCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryHandmadeRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCountryHandmade;

  /**
   * Private: bind is the only place that creates instances.
   */
  private FragmentHandmadeCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView countryHandmadeRecyclerView, @NonNull FloatingActionButton fabLocationCountryHandmade) {
    this.rootView = rootView;
    this.countryHandmadeRecyclerView = countryHandmadeRecyclerView;
    this.fabLocationCountryHandmade = fabLocationCountryHandmade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without adding it,
    // so the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_handmade_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the RecyclerView is missing, the button is never looked up and the error names
      // countryHandmadeRecyclerView.
      id = R.id.countryHandmadeRecyclerView;
      RecyclerView countryHandmadeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryHandmadeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCountryHandmade;
      FloatingActionButton fabLocationCountryHandmade = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCountryHandmade == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; another root type throws ClassCastException.
      return new FragmentHandmadeCountryBinding((FrameLayout) rootView, countryHandmadeRecyclerView, fabLocationCountryHandmade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
