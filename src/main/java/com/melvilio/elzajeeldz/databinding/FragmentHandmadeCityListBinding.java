/*
 * Binds the fragment_handmade_city_list layout, one RecyclerView inside a FrameLayout root, to
 * typed fields. inflate creates the tree and passes it to bind. bind finds the RecyclerView by id
 * and throws a NullPointerException naming the id if it is not there.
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

public final class FragmentHandmadeCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeCityListRecycler;

  private FragmentHandmadeCityListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeCityListRecycler) {
    this.rootView = rootView;
    this.handmadeCityListRecycler = handmadeCityListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root given to bind, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, which bind then needs.
    View root = inflater.inflate(R.layout.fragment_handmade_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is checked, so the error, when thrown, always names
      // handmadeCityListRecycler.
      id = R.id.handmadeCityListRecycler;
      RecyclerView handmadeCityListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeCityListRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentHandmadeCityListBinding((FrameLayout) rootView, handmadeCityListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
