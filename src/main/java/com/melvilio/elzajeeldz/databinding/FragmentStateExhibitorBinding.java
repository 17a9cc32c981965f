/*
 * Gives typed access to the fragment_state_exhibitor layout. bind fills the public field
 * stateCattleRecyclerView with the root FrameLayout itself, so that field and getRoot() return the
 * same object. The only child that bind looks up is the RecyclerView stateExhibitorRecyclerView,
 * and a missing one stops binding with its resource name.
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

import com.melvilio.elzajeeldz.R;

public final class FragmentStateExhibitorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, assigned in bind without any lookup.
   */
  @NonNull
  public final FrameLayout stateCattleRecyclerView;

  @NonNull
  public final RecyclerView stateExhibitorRecyclerView;

  private FragmentStateExhibitorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout stateCattleRecyclerView,
      @NonNull RecyclerView stateExhibitorRecyclerView) {
    this.rootView = rootView;
    this.stateCattleRecyclerView = stateCattleRecyclerView;
    this.stateExhibitorRecyclerView = stateExhibitorRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_exhibitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateExhibitorBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      // Assigned before id is set, so it never takes part in the missing-view report; only the
      // RecyclerView lookup below can break out of the block.
      FrameLayout stateCattleRecyclerView = (FrameLayout) rootView;

      id = R.id.stateExhibitorRecyclerView;
      RecyclerView stateExhibitorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateExhibitorRecyclerView == null) {
        break missingId;
      }

      // Reaching this line requires a FrameLayout root, because rootView is cast twice: once above
      // for the field and once here for the root.
      return new FragmentStateExhibitorBinding((FrameLayout) rootView, stateCattleRecyclerView,
          stateExhibitorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
