/*
 * Binds the fragment_real_estate_state layout, whose FrameLayout root contains a floating action
 * button and a RecyclerView exposed as fields. Both inflate overloads end in bind, which resolves
 * the two ids in order and throws naming the first one missing. As a result, a constructed binding
 * always has both views.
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

public final class FragmentRealEstateStateBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to FrameLayout, so a different root element fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationRealEstateState;

  @NonNull
  public final RecyclerView stateRealEstateRecyclerView;

  /**
   * Private; only bind calls it, after both lookups returned non-null.
   */
  private FragmentRealEstateStateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationRealEstateState,
      @NonNull RecyclerView stateRealEstateRecyclerView) {
    this.rootView = rootView;
    this.fabLocationRealEstateState = fabLocationRealEstateState;
    this.stateRealEstateRecyclerView = stateRealEstateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root that bind needs. The parent, if given, only
    // supplies layout params. addView below requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_real_estate_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the button is present but the RecyclerView is not, id is left as
    // R.id.stateRealEstateRecyclerView and the message names that entry. The lookups also throw
    // ClassCastException when an id belongs to a view of another class.
    missingId: {
      id = R.id.fabLocationRealEstateState;
      FloatingActionButton fabLocationRealEstateState = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationRealEstateState == null) {
        break missingId;
      }

      id = R.id.stateRealEstateRecyclerView;
      RecyclerView stateRealEstateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRealEstateRecyclerView == null) {
        break missingId;
      }

      return new FragmentRealEstateStateBinding((FrameLayout) rootView, fabLocationRealEstateState,
          stateRealEstateRecyclerView);
    }
    // Converts the failing id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
