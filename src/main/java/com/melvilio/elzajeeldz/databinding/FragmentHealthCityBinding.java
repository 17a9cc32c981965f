/*
 * Binds the fragment_health_city layout, a FrameLayout root holding a RecyclerView and a
 * FloatingActionButton, into one object. The inflate overloads create the view tree and hand its
 * root to bind. bind looks the two children up in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. A returned binding therefore always has all
 * three references non-null.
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

public final class FragmentHealthCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityHealthRecyclerView;

  /**
   * Second child looked up; it is checked only after the recycler is found.
   */
  @NonNull
  public final FloatingActionButton fabLocationCityHealth;

  private FragmentHealthCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityHealthRecyclerView,
      @NonNull FloatingActionButton fabLocationCityHealth) {
    this.rootView = rootView;
    this.cityHealthRecyclerView = cityHealthRecyclerView;
    this.fabLocationCityHealth = fabLocationCityHealth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated FrameLayout instead of the parent; attaching is
    // done by hand below and fails when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_health_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // The labelled block gives a single exit for any missing view: break jumps past the return to
    // the throw below.
    missingId: {
      id = R.id.cityHealthRecyclerView;
      RecyclerView cityHealthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityHealthRecyclerView == null) {
        break missingId;
      }

      // Reassigning id before the lookup is what makes the error name the right view: with the
      // recycler present and the button absent, the message names fabLocationCityHealth, while
      // with both absent it names cityHealthRecyclerView.
      id = R.id.fabLocationCityHealth;
      FloatingActionButton fabLocationCityHealth = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityHealth == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentHealthCityBinding((FrameLayout) rootView, cityHealthRecyclerView,
          fabLocationCityHealth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
