/*
 * Holds typed references into the fragment_industry_state layout: a FrameLayout root, a
 * FloatingActionButton and a RecyclerView. inflate builds the tree and forwards it to bind, which
 * looks up the button and then the list by ID. The holder is built only when both are found;
 * otherwise a NullPointerException names the first missing one.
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

public final class FragmentIndustryStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in any built instance; bind checks it before constructing.
   */
  @NonNull
  public final FloatingActionButton fabLocationIndustryState;

  @NonNull
  public final RecyclerView stateIndustryRecyclerView;

  private FragmentIndustryStateBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabLocationIndustryState, @NonNull RecyclerView stateIndustryRecyclerView) {
    this.rootView = rootView;
    this.fabLocationIndustryState = fabLocationIndustryState;
    this.stateIndustryRecyclerView = stateIndustryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry_state, parent, false);
    // Attaching happens here instead of inside inflate so the inflated root, not parent, is handed
    // to bind; a true flag with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for the error: with both views missing, id still holds
    // fabLocationIndustryState when the first break fires, so that is the ID reported.
    missingId: {
      id = R.id.fabLocationIndustryState;
      FloatingActionButton fabLocationIndustryState = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationIndustryState == null) {
        break missingId;
      }

      id = R.id.stateIndustryRecyclerView;
      RecyclerView stateIndustryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateIndustryRecyclerView == null) {
        break missingId;
      }

      return new FragmentIndustryStateBinding((FrameLayout) rootView, fabLocationIndustryState, stateIndustryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
