/*
 * Inflates fragment_take_me_with_you_state_start and holds a FloatingActionButton and a
 * RecyclerView under a ConstraintLayout root. Each inflate overload builds the views and passes
 * the root to bind. bind resolves the two ids in order and constructs the holder only if both are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it could not find.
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

public final class FragmentTakeMeWithYouStateStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationTakeMeWithYouStateStart;

  @NonNull
  public final RecyclerView takeMeWithYouStateStartRecyclerView;

  /**
   * The constructor is private, so bind's checks guarantee that both public fields are non-null.
   */
  private FragmentTakeMeWithYouStateStartBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationTakeMeWithYouStateStart, @NonNull RecyclerView takeMeWithYouStateStartRecyclerView) {
    this.rootView = rootView;
    this.fabLocationTakeMeWithYouStateStart = fabLocationTakeMeWithYouStateStart;
    this.takeMeWithYouStateStartRecyclerView = takeMeWithYouStateStartRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouStateStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouStateStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the inflated ConstraintLayout itself. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_state_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouStateStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fab is checked before the recycler. If the fab is missing, the recycler is never
      // looked up.
      id = R.id.fabLocationTakeMeWithYouStateStart;
      FloatingActionButton fabLocationTakeMeWithYouStateStart = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTakeMeWithYouStateStart == null) {
        break missingId;
      }

      id = R.id.takeMeWithYouStateStartRecyclerView;
      RecyclerView takeMeWithYouStateStartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouStateStartRecyclerView == null) {
        break missingId;
      }

      // This point is reached only after both lookups have returned non-null. The cast assumes the
      // layout root is a ConstraintLayout.
      return new FragmentTakeMeWithYouStateStartBinding((ConstraintLayout) rootView, fabLocationTakeMeWithYouStateStart, takeMeWithYouStateStartRecyclerView);
    }
    // For example, a layout without takeMeWithYouStateStartRecyclerView reaches here with id equal
    // to that resource. The message then ends in id/takeMeWithYouStateStartRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
