/*
 * Binds fragment_add_new: a ConstraintLayout root holding a RecyclerView, a FloatingActionButton
 * and a ProgressBar. bind resolves the three children in that order and builds the binding only
 * when all are found; both inflate overloads inflate the layout and pass its root to bind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addNewRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddNewList;

  @NonNull
  public final ProgressBar progressBarAddNew;

  private FragmentAddNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addNewRecyclerView, @NonNull FloatingActionButton fabAddNewList,
      @NonNull ProgressBar progressBarAddNew) {
    this.rootView = rootView;
    this.addNewRecyclerView = addNewRecyclerView;
    this.fabAddNewList = fabAddNewList;
    this.progressBarAddNew = progressBarAddNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is ConstraintLayout because bind cast the root to it.
    return rootView;
  }

  @NonNull
  public static FragmentAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // bind needs; attaching is left to addView, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: with the FAB and ProgressBar both absent, id was last set to
    // R.id.fabAddNewList, so the ProgressBar lookup never runs and the FAB is reported.
    missingId: {
      id = R.id.addNewRecyclerView;
      RecyclerView addNewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addNewRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabAddNewList;
      FloatingActionButton fabAddNewList = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNewList == null) {
        break missingId;
      }

      id = R.id.progressBarAddNew;
      ProgressBar progressBarAddNew = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddNew == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAddNewBinding((ConstraintLayout) rootView, addNewRecyclerView,
          fabAddNewList, progressBarAddNew);
    }
    // Example message: "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/progressBarAddNew".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
