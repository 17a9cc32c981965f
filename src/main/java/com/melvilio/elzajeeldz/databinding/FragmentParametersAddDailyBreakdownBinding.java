/*
 * Gives typed access to the fragment_parameters_add_daily_breakdown layout: a ConstraintLayout
 * root with one RecyclerView and one ProgressBar. The inflate methods build the tree and pass its
 * root to bind, which can also take a root inflated elsewhere. bind checks the two children in a
 * fixed order and constructs the binding only when both are found, so callers never see a null
 * field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentParametersAddDailyBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView parametersAddDailyBreakdownRecycler;

  @NonNull
  public final ProgressBar progressParametersAddDailyBreakdown;

  /**
   * Private, and bind is the only caller, having already checked both views against null.
   */
  private FragmentParametersAddDailyBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView parametersAddDailyBreakdownRecycler,
      @NonNull ProgressBar progressParametersAddDailyBreakdown) {
    this.rootView = rootView;
    this.parametersAddDailyBreakdownRecycler = parametersAddDailyBreakdownRecycler;
    this.progressParametersAddDailyBreakdown = progressParametersAddDailyBreakdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParametersAddDailyBreakdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddDailyBreakdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root instead of parent, so bind inspects the right
    // tree. parent only lends layout params here.
    View root = inflater.inflate(R.layout.fragment_parameters_add_daily_breakdown, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParametersAddDailyBreakdownBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.parametersAddDailyBreakdownRecycler;
      RecyclerView parametersAddDailyBreakdownRecycler = ViewBindings.findChildViewById(rootView, id);
      if (parametersAddDailyBreakdownRecycler == null) {
        break missingId;
      }

      // Reached only when the recycler was found. If the progress bar is missing, id now holds its
      // id and the message names progressParametersAddDailyBreakdown.
      id = R.id.progressParametersAddDailyBreakdown;
      ProgressBar progressParametersAddDailyBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (progressParametersAddDailyBreakdown == null) {
        break missingId;
      }

      return new FragmentParametersAddDailyBreakdownBinding((ConstraintLayout) rootView,
          parametersAddDailyBreakdownRecycler, progressParametersAddDailyBreakdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
