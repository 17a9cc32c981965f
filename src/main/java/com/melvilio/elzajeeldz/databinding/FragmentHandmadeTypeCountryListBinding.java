/*
 * Holds typed references to the views of fragment_handmade_type_country_list: its FrameLayout root
 * and the handmadeTypeCountryListRecycler RecyclerView. The inflate overloads build the view tree
 * and pass its root to bind. bind performs the only required-view check and constructs the holder.
 * The private constructor means bind is the only way to create an instance.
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

public final class FragmentHandmadeTypeCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeTypeCountryListRecycler;

  private FragmentHandmadeTypeCountryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeTypeCountryListRecycler) {
    this.rootView = rootView;
    this.handmadeTypeCountryListRecycler = handmadeTypeCountryListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeTypeCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the caller must add getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeTypeCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; false keeps the returned view as the FrameLayout
    // root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_handmade_type_country_list, parent, false);
    if (attachToParent) {
      // parent.addView is called directly, so a true attachToParent with a null parent is not
      // valid input.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeTypeCountryListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.handmadeTypeCountryListRecycler;
      RecyclerView handmadeTypeCountryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeTypeCountryListRecycler == null) {
        break missingId;
      }

      // The cast ties bind to layouts whose top-level element is a FrameLayout; other roots raise
      // ClassCastException.
      return new FragmentHandmadeTypeCountryListBinding((FrameLayout) rootView,
          handmadeTypeCountryListRecycler);
    }
    // id still holds the last id tried, R.id.handmadeTypeCountryListRecycler, which
    // getResourceName turns into its package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
