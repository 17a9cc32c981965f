/*
 * Binds the fragment_associations_city layout, a FrameLayout containing a RecyclerView and a
 * FloatingActionButton. bind resolves both by ID in turn and passes them to the private
 * constructor, so every instance holds non-null references. A missing view raises
 * NullPointerException naming its resource.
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

public final class FragmentAssociationsCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityAssociationsRecyclerView;

  /**
   * Looked up second in bind, so its absence is reported only when the RecyclerView lookup has
   * succeeded.
   */
  @NonNull
  public final FloatingActionButton fabLocationCityAssociations;

  private FragmentAssociationsCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cityAssociationsRecyclerView, @NonNull FloatingActionButton fabLocationCityAssociations) {
    this.rootView = rootView;
    this.cityAssociationsRecyclerView = cityAssociationsRecyclerView;
    this.fabLocationCityAssociations = fabLocationCityAssociations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's root compute layout params from it; attachment is deferred
    // to the addView below.
    View root = inflater.inflate(R.layout.fragment_associations_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the layout lacks cityAssociationsRecyclerView, the break leaves id at that ID
      // and the button lookup never runs.
      id = R.id.cityAssociationsRecyclerView;
      RecyclerView cityAssociationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityAssociationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityAssociations;
      FloatingActionButton fabLocationCityAssociations = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityAssociations == null) {
        break missingId;
      }

      // Both children were found; the root cast assumes a FrameLayout and throws
      // ClassCastException otherwise.
      return new FragmentAssociationsCityBinding((FrameLayout) rootView, cityAssociationsRecyclerView, fabLocationCityAssociations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, for example Missing required view with ID:
    // com.melvilio.elzajeeldz:id/fabLocationCityAssociations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
