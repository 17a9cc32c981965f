/*
 * Binds fragment_real_estate_state_list, a FrameLayout root that contains one RecyclerView. With a
 * single required child, bind skips the labeled-block pattern and checks the one lookup directly,
 * throwing with that id's resource name when it is absent. Any binding it returns therefore holds
 * a non-null list view.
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

public final class FragmentRealEstateStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView realEstateStateListRecyclerView;

  /**
   * Private, so instances come only from bind once the RecyclerView has been found.
   */
  private FragmentRealEstateStateListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView realEstateStateListRecyclerView) {
    this.rootView = rootView;
    this.realEstateStateListRecyclerView = realEstateStateListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root itself for bind. Attaching happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_real_estate_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateStateListBinding bind(@NonNull View rootView) {
    // Searches the descendants of rootView for the id. Null means no view has that id, and a view
    // of another class throws ClassCastException.
    RecyclerView realEstateStateListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.realEstateStateListRecyclerView);
    if (realEstateStateListRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.realEstateStateListRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a FrameLayout.
    return new FragmentRealEstateStateListBinding((FrameLayout) rootView,
        realEstateStateListRecyclerView);
  }
}
