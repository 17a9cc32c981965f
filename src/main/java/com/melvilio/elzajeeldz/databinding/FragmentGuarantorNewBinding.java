/*
 * Binds the fragment_guarantor_new layout: a FrameLayout root containing a FloatingActionButton
 * and a RecyclerView. The one-argument inflate forwards to the three-argument one, which inflates
 * the layout, optionally attaches it, and passes the root to bind. bind resolves both children by
 * id and returns a binding only if both exist; otherwise it throws.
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

public final class FragmentGuarantorNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabGuarantorNewLocation;

  @NonNull
  public final RecyclerView guarantorNewRecycler;

  private FragmentGuarantorNewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabGuarantorNewLocation,
      @NonNull RecyclerView guarantorNewRecycler) {
    this.rootView = rootView;
    this.fabGuarantorNewLocation = fabGuarantorNewLocation;
    this.guarantorNewRecycler = guarantorNewRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind must receive; a parent
    // passed in contributes only LayoutParams.
    View root = inflater.inflate(R.layout.fragment_guarantor_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorNewBinding bind(@NonNull View rootView) {
    int id;
    // The FAB is looked up before the recycler. If both are missing, the break leaves id at
    // fabGuarantorNewLocation, so that is the name reported.
    missingId: {
      id = R.id.fabGuarantorNewLocation;
      FloatingActionButton fabGuarantorNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabGuarantorNewLocation == null) {
        break missingId;
      }

      id = R.id.guarantorNewRecycler;
      RecyclerView guarantorNewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guarantorNewRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new FragmentGuarantorNewBinding((FrameLayout) rootView, fabGuarantorNewLocation,
          guarantorNewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
