/*
 * Binds the fragment_guarantor_city layout to typed fields: a FrameLayout root, a RecyclerView and
 * a FloatingActionButton. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id and returns an instance only when every one is present; otherwise it
 * throws, naming the first missing id.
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

public final class FragmentGuarantorCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityGuarantorRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityGuarantor;

  private FragmentGuarantorCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityGuarantorRecyclerView,
      @NonNull FloatingActionButton fabLocationCityGuarantor) {
    this.rootView = rootView;
    this.cityGuarantorRecyclerView = cityGuarantorRecyclerView;
    this.fabLocationCityGuarantor = fabLocationCityGuarantor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent. A non-null
    // parent still supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_guarantor_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorCityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each miss breaks out here with id unchanged. So if the
    // recycler is found but the FAB is absent, the message names fabLocationCityGuarantor.
    missingId: {
      id = R.id.cityGuarantorRecyclerView;
      RecyclerView cityGuarantorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityGuarantorRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityGuarantor;
      FloatingActionButton fabLocationCityGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityGuarantor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentGuarantorCityBinding((FrameLayout) rootView, cityGuarantorRecyclerView,
          fabLocationCityGuarantor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
