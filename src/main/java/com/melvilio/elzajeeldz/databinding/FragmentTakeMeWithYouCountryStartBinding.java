/*
 * Binds the fragment_take_me_with_you_country_start layout, keeping its location floating action
 * button and RecyclerView in public final fields next to a private ConstraintLayout root.
 * Instances come only from bind, reached directly or through either inflate overload. bind checks
 * both children before calling the private constructor, so every public field is non-null once an
 * instance exists.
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

public final class FragmentTakeMeWithYouCountryStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationTakeMeWithYouCountryStart;

  @NonNull
  public final RecyclerView takeMeWithYouCountryStartRecyclerView;

  private FragmentTakeMeWithYouCountryStartBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationTakeMeWithYouCountryStart, @NonNull RecyclerView takeMeWithYouCountryStartRecyclerView) {
    this.rootView = rootView;
    this.fabLocationTakeMeWithYouCountryStart = fabLocationTakeMeWithYouCountryStart;
    this.takeMeWithYouCountryStartRecyclerView = takeMeWithYouCountryStartRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouCountryStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves, equivalent to passing a null
    // parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouCountryStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root rather than parent, and
    // that root is what bind needs to cast. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_country_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouCountryStartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing for null, so the code after the block can report which
    // view was missing. For a layout lacking only the recycler, id ends as
    // R.id.takeMeWithYouCountryStartRecyclerView.
    missingId: {
      id = R.id.fabLocationTakeMeWithYouCountryStart;
      FloatingActionButton fabLocationTakeMeWithYouCountryStart = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTakeMeWithYouCountryStart == null) {
        break missingId;
      }

      id = R.id.takeMeWithYouCountryStartRecyclerView;
      RecyclerView takeMeWithYouCountryStartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouCountryStartRecyclerView == null) {
        break missingId;
      }

      return new FragmentTakeMeWithYouCountryStartBinding((ConstraintLayout) rootView, fabLocationTakeMeWithYouCountryStart, takeMeWithYouCountryStartRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
