/*
 * Binds fragment_city, a FrameLayout root with a RecyclerView and a FloatingActionButton beneath
 * it. Both inflate overloads end in bind, which looks the two children up in order and builds the
 * binding only when both are found. Otherwise it throws, naming the missing one.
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

public final class FragmentCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCity;

  private FragmentCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityRecyclerView,
      @NonNull FloatingActionButton fabLocationCity) {
    this.rootView = rootView;
    this.cityRecyclerView = cityRecyclerView;
    this.fabLocationCity = fabLocationCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call below. That call runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that came back null.
    // If cityRecyclerView is missing, the button is never searched.
    missingId: {
      id = R.id.cityRecyclerView;
      // Only descendants of rootView are searched, not rootView itself.
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCity;
      FloatingActionButton fabLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCity == null) {
        break missingId;
      }

      return new FragmentCityBinding((FrameLayout) rootView, cityRecyclerView, fabLocationCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
