/*
 * Provides typed access to the views of fragment_handmade_type_city_list: the root FrameLayout and
 * the RecyclerView handmadeTypeCityListRecycler. Inflation goes through the three-argument
 * inflate, which delegates the lookup to bind. bind either returns a fully populated holder or
 * throws, so a returned instance never has a null field.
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

public final class FragmentHandmadeTypeCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeTypeCityListRecycler;

  private FragmentHandmadeTypeCityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeTypeCityListRecycler) {
    this.rootView = rootView;
    this.handmadeTypeCityListRecycler = handmadeTypeCityListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeTypeCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false), so the result has no parent and no
    // inherited layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeTypeCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the return value as the layout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_handmade_type_city_list, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, is the only way the root joins parent; a true flag with a
      // null parent cannot work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeTypeCityListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.handmadeTypeCityListRecycler;
      RecyclerView handmadeTypeCityListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeTypeCityListRecycler == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's top-level element; a different root type throws
      // ClassCastException.
      return new FragmentHandmadeTypeCityListBinding((FrameLayout) rootView,
          handmadeTypeCityListRecycler);
    }
    // If the recycler is absent, id still holds R.id.handmadeTypeCityListRecycler, so the message
    // names exactly that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
