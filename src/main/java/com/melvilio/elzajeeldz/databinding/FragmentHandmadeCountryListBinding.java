/*
 * Wraps the fragment_handmade_country_list layout, a FrameLayout root holding one RecyclerView, in
 * a typed object. inflate builds the tree and hands it to bind. bind finds the RecyclerView by id
 * or throws a NullPointerException naming the missing id.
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

public final class FragmentHandmadeCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and set once, so it always refers to the view found in bind.
   */
  @NonNull
  public final RecyclerView handmadeCountryListRecycler;

  private FragmentHandmadeCountryListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeCountryListRecycler) {
    this.rootView = rootView;
    this.handmadeCountryListRecycler = handmadeCountryListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handmade_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeCountryListBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break skips construction and leaves id set for the error below.
    missingId: {
      id = R.id.handmadeCountryListRecycler;
      RecyclerView handmadeCountryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeCountryListRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentHandmadeCountryListBinding((FrameLayout) rootView, handmadeCountryListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
