/*
 * Binds the nurseries screen, a ConstraintLayout holding a floating action button and a
 * RecyclerView, to typed final fields. bind checks the button first, then the list. The first
 * lookup that fails stops the sequence, so each call reports at most one missing id. inflate only
 * produces the root view and leaves all checking to bind.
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

public final class FragmentNurseriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fcbSettingsNurseries;

  @NonNull
  public final RecyclerView nurseriesRecyclerView;

  /**
   * Only reachable from bind, after both children were found non-null.
   */
  private FragmentNurseriesBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fcbSettingsNurseries, @NonNull RecyclerView nurseriesRecyclerView) {
    this.rootView = rootView;
    this.fcbSettingsNurseries = fcbSettingsNurseries;
    this.nurseriesRecyclerView = nurseriesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: id is reassigned before each lookup, so a missing button is
      // reported even if the list is also absent.
      id = R.id.fcbSettingsNurseries;
      FloatingActionButton fcbSettingsNurseries = ViewBindings.findChildViewById(rootView, id);
      if (fcbSettingsNurseries == null) {
        break missingId;
      }

      id = R.id.nurseriesRecyclerView;
      RecyclerView nurseriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesBinding((ConstraintLayout) rootView, fcbSettingsNurseries, nurseriesRecyclerView);
    }
    // Example: the button is found but the list is missing. id was last set to
    // R.id.nurseriesRecyclerView, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
