/*
 * Binds the fragment_handmade_list_type_country layout to a holder exposing its FrameLayout root
 * and one RecyclerView. Control runs from either inflate overload through bind, which resolves the
 * RecyclerView by ID. Success constructs the holder; failure throws a NullPointerException
 * carrying the ID's resource name.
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

public final class FragmentHandmadeListTypeCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor; bind only reaches the constructor with a non-null lookup result.
   */
  @NonNull
  public final RecyclerView handmadeListTypeCountryRecycler;

  private FragmentHandmadeListTypeCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeListTypeCountryRecycler) {
    this.rootView = rootView;
    this.handmadeListTypeCountryRecycler = handmadeListTypeCountryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeListTypeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so no parent
    // layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeListTypeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handmade_list_type_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeListTypeCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handmadeListTypeCountryRecycler;
      RecyclerView handmadeListTypeCountryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeListTypeCountryRecycler == null) {
        break missingId;
      }

      return new FragmentHandmadeListTypeCountryBinding((FrameLayout) rootView, handmadeListTypeCountryRecycler);
    }
    // getResourceName yields the package:type/entry form of the ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
