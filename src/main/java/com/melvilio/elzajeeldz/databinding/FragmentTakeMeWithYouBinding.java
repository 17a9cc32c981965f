/*
 * Gives typed access to the views of the fragment_take_me_with_you layout, which holds a
 * RecyclerView and a floating action button under a ConstraintLayout root. Both inflate overloads
 * route into bind. bind looks up each required child by id and builds the binding only when every
 * lookup succeeds, and getRoot returns that root for use as the fragment's view.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTakeMeWithYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView TakeMeWithYouRecyclerView;

  @NonNull
  public final FloatingActionButton fabMeWithYouSettings;

  private FragmentTakeMeWithYouBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView TakeMeWithYouRecyclerView, @NonNull FloatingActionButton fabMeWithYouSettings) {
    this.rootView = rootView;
    this.TakeMeWithYouRecyclerView = TakeMeWithYouRecyclerView;
    this.fabMeWithYouSettings = fabMeWithYouSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root as the layout's own
    // top view, because with true LayoutInflater would return the parent instead. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break names the first missing view. If the recycler
    // exists but the button does not, the message names fabMeWithYouSettings.
    missingId: {
      id = R.id.TakeMeWithYouRecyclerView;
      RecyclerView TakeMeWithYouRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (TakeMeWithYouRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabMeWithYouSettings;
      FloatingActionButton fabMeWithYouSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabMeWithYouSettings == null) {
        break missingId;
      }

      return new FragmentTakeMeWithYouBinding((ConstraintLayout) rootView, TakeMeWithYouRecyclerView, fabMeWithYouSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
