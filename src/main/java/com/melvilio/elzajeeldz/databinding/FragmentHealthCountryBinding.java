/*
 * Binds the fragment_health_country layout, a FrameLayout root holding a RecyclerView and a
 * FloatingActionButton, into one object. inflate builds the tree and passes its root to bind,
 * which looks up the recycler and then the button. At the first view not found, bind throws with
 * that view's resource name. Any binding it returns holds all three references non-null.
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

public final class FragmentHealthCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryHealthRecyclerView;

  /**
   * Looked up only after the recycler has been found.
   */
  @NonNull
  public final FloatingActionButton fabLocationHealthCountry;

  private FragmentHealthCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryHealthRecyclerView,
      @NonNull FloatingActionButton fabLocationHealthCountry) {
    this.rootView = rootView;
    this.countryHealthRecyclerView = countryHealthRecyclerView;
    this.fabLocationHealthCountry = fabLocationHealthCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent; the manual addView
    // below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_health_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCountryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Breaking out of the labelled block skips the return, so control reaches the throw with id
    // naming the view that was not found.
    missingId: {
      id = R.id.countryHealthRecyclerView;
      RecyclerView countryHealthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryHealthRecyclerView == null) {
        break missingId;
      }

      // id is updated before each lookup: if only the button is missing, the error names
      // fabLocationHealthCountry, and if both views are missing it names
      // countryHealthRecyclerView, since the search stops at the first.
      id = R.id.fabLocationHealthCountry;
      FloatingActionButton fabLocationHealthCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationHealthCountry == null) {
        break missingId;
      }

      // The root is cast unchecked, so any other root type throws ClassCastException.
      return new FragmentHealthCountryBinding((FrameLayout) rootView, countryHealthRecyclerView,
          fabLocationHealthCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
