/*
 * Binds the fragment_guarantor_country layout: a FrameLayout root holding a RecyclerView and a
 * FloatingActionButton. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and hands the root to bind. bind resolves both children by id and constructs
 * the binding only if each lookup succeeds; otherwise it throws.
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

public final class FragmentGuarantorCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryGuarantorRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCountryGuarantor;

  private FragmentGuarantorCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryGuarantorRecyclerView,
      @NonNull FloatingActionButton fabLocationCountryGuarantor) {
    this.rootView = rootView;
    this.countryGuarantorRecyclerView = countryGuarantorRecyclerView;
    this.fabLocationCountryGuarantor = fabLocationCountryGuarantor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent LayoutParams are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root even when a parent is given, so
    // bind receives the view it expects; the parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_guarantor_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorCountryBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is looked up before the FAB. A null result breaks to the throw with id still
    // set to the failed lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.countryGuarantorRecyclerView;
      RecyclerView countryGuarantorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryGuarantorRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCountryGuarantor;
      FloatingActionButton fabLocationCountryGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCountryGuarantor == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentGuarantorCountryBinding((FrameLayout) rootView,
          countryGuarantorRecyclerView, fabLocationCountryGuarantor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
