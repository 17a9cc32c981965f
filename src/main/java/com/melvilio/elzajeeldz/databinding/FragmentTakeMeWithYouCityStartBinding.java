/*
 * Binds the fragment_take_me_with_you_city_start layout, exposing its location floating action
 * button and its RecyclerView as non-null final fields beside a private ConstraintLayout root. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and then
 * calls bind. bind can also be called directly on a view inflated elsewhere, and it checks both
 * children before anything is constructed.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTakeMeWithYouCityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationTakeMeWithYouCityStart;

  @NonNull
  public final RecyclerView takeMeWithYouCityStartRecyclerView;

  private FragmentTakeMeWithYouCityStartBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationTakeMeWithYouCityStart, @NonNull RecyclerView takeMeWithYouCityStartRecyclerView) {
    this.rootView = rootView;
    this.fabLocationTakeMeWithYouCityStart = fabLocationTakeMeWithYouCityStart;
    this.takeMeWithYouCityStartRecyclerView = takeMeWithYouCityStartRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouCityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no container, the root's layout params are not
    // generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouCityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never passes true to LayoutInflater, since that would make it return parent rather than the
    // inflated root that bind expects.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_city_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouCityStartBinding bind(@NonNull View rootView) {
    int id;
    // The fab is looked up first, so when both children are absent the exception names
    // fabLocationTakeMeWithYouCityStart. Reaching the return means neither lookup yielded null.
    missingId: {
      id = R.id.fabLocationTakeMeWithYouCityStart;
      FloatingActionButton fabLocationTakeMeWithYouCityStart = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTakeMeWithYouCityStart == null) {
        break missingId;
      }

      id = R.id.takeMeWithYouCityStartRecyclerView;
      RecyclerView takeMeWithYouCityStartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouCityStartRecyclerView == null) {
        break missingId;
      }

      return new FragmentTakeMeWithYouCityStartBinding((ConstraintLayout) rootView, fabLocationTakeMeWithYouCityStart, takeMeWithYouCityStartRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
