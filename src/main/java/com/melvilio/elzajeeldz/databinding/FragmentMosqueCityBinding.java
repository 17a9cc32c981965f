/*
 * Binds the city mosque layout, a FrameLayout root with a RecyclerView and a FloatingActionButton,
 * to typed final fields. The inflate overloads create the tree from R.layout.fragment_mosque_city
 * and delegate to bind, which checks both children by id and only then calls the private
 * constructor; callers then read getRoot() and the two public fields.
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

public final class FragmentMosqueCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityMosqueRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityMosque;

  private FragmentMosqueCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityMosqueRecyclerView,
      @NonNull FloatingActionButton fabLocationCityMosque) {
    this.rootView = rootView;
    this.cityMosqueRecyclerView = cityMosqueRecyclerView;
    this.fabLocationCityMosque = fabLocationCityMosque;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosqueCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosqueCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching can be done through addView below; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mosque_city, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent would fail on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosqueCityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // cityMosqueRecyclerView is looked up first, so if both views are missing the reported id is
    // cityMosqueRecyclerView.
    missingId: {
      id = R.id.cityMosqueRecyclerView;
      RecyclerView cityMosqueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityMosqueRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityMosque;
      FloatingActionButton fabLocationCityMosque = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityMosque == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentMosqueCityBinding((FrameLayout) rootView, cityMosqueRecyclerView,
          fabLocationCityMosque);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, e.g.
    // "com.melvilio.elzajeeldz:id/fabLocationCityMosque".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
