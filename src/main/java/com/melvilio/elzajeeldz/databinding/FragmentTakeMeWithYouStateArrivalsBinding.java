/*
 * Inflates fragment_take_me_with_you_state_arrivals and exposes a FloatingActionButton and a
 * RecyclerView inside a ConstraintLayout root. The inflate overloads delegate to bind once the
 * tree exists. bind finds the button first and the recycler second, breaking out at the first miss
 * so that the thrown NullPointerException names that id.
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

public final class FragmentTakeMeWithYouStateArrivalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationTakeMeWithYouStateArrivals;

  @NonNull
  public final RecyclerView takeMeWithYouStateArrivalsRecyclerView;

  /**
   * Kept private so that bind's null checks are the only path to an instance.
   */
  private FragmentTakeMeWithYouStateArrivalsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationTakeMeWithYouStateArrivals, @NonNull RecyclerView takeMeWithYouStateArrivalsRecyclerView) {
    this.rootView = rootView;
    this.fabLocationTakeMeWithYouStateArrivals = fabLocationTakeMeWithYouStateArrivals;
    this.takeMeWithYouStateArrivalsRecyclerView = takeMeWithYouStateArrivalsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouStateArrivalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root gets no layout params from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouStateArrivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root view because attachToRoot is false. The addView step then
    // reproduces attaching for callers that request it and supply a parent.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_state_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouStateArrivalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the recycler. When both are missing, the message reports
      // fabLocationTakeMeWithYouStateArrivals.
      id = R.id.fabLocationTakeMeWithYouStateArrivals;
      FloatingActionButton fabLocationTakeMeWithYouStateArrivals = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTakeMeWithYouStateArrivals == null) {
        break missingId;
      }

      id = R.id.takeMeWithYouStateArrivalsRecyclerView;
      RecyclerView takeMeWithYouStateArrivalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouStateArrivalsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root type fails
      // with ClassCastException rather than the missing-view error.
      return new FragmentTakeMeWithYouStateArrivalsBinding((ConstraintLayout) rootView, fabLocationTakeMeWithYouStateArrivals, takeMeWithYouStateArrivalsRecyclerView);
    }
    // id holds whichever lookup broke out of the block. It is converted to its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
