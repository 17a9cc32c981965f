/*
 * Gives typed access to the fragment_occupation layout: a ConstraintLayout root holding a
 * RecyclerView and a ProgressBar. The inflate methods create the tree and hand its root to bind.
 * bind finds both children in order and builds the binding only if both exist; otherwise it throws
 * naming the missing id.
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

public final class FragmentOccupationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView occupationRecyclerView;

  @NonNull
  public final ProgressBar progressOccupation;

  private FragmentOccupationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView occupationRecyclerView, @NonNull ProgressBar progressOccupation) {
    this.rootView = rootView;
    this.occupationRecyclerView = occupationRecyclerView;
    this.progressOccupation = progressOccupation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind gets this layout's root. parent must
    // be non-null when attachToParent is true, and it is used only for layout params and the
    // manual addView.
    View root = inflater.inflate(R.layout.fragment_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOccupationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The recycler is checked first, so when both children are absent the message names only
    // occupationRecyclerView.
    missingId: {
      id = R.id.occupationRecyclerView;
      RecyclerView occupationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (occupationRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressOccupation;
      ProgressBar progressOccupation = ViewBindings.findChildViewById(rootView, id);
      if (progressOccupation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentOccupationBinding((ConstraintLayout) rootView, occupationRecyclerView,
          progressOccupation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
