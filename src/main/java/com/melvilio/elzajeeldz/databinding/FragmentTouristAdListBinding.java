/*
 * Inflates fragment_tourist_ad_list and exposes a FloatingActionButton and a RecyclerView under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the button and then the
 * recycler, and returns a holder only when both exist. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTouristAdListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddTouristAdList;

  @NonNull
  public final RecyclerView touristAdListRecycler;

  /**
   * Private. Every reference passed in has already passed bind's null check.
   */
  private FragmentTouristAdListBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fabAddTouristAdList, @NonNull RecyclerView touristAdListRecycler) {
    this.rootView = rootView;
    this.fabAddTouristAdList = fabAddTouristAdList;
    this.touristAdListRecycler = touristAdListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout because attachToRoot is false. The attachToParent flag is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tourist_ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristAdListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fabAddTouristAdList is looked up first. If it is missing, id keeps its value and the
      // recycler is never searched.
      id = R.id.fabAddTouristAdList;
      FloatingActionButton fabAddTouristAdList = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTouristAdList == null) {
        break missingId;
      }

      id = R.id.touristAdListRecycler;
      RecyclerView touristAdListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (touristAdListRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type returned by
      // getRoot.
      return new FragmentTouristAdListBinding((LinearLayout) rootView, fabAddTouristAdList, touristAdListRecycler);
    }
    // The resource name of the failed lookup, for example one ending in id/touristAdListRecycler,
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
