/*
 * Binds the fragment_add_take_me_with_you_city layout: a FrameLayout root holding a RecyclerView
 * and a FloatingActionButton, kept in final public fields. The inflate overloads turn the layout
 * into views and pass the root to bind. bind looks the two children up in order, recycler first,
 * and stops at the first one missing with a NullPointerException that names it.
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

public final class FragmentAddTakeMeWithYouCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addTakeMeWithYouCityArrivalsRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationAddTakeMeWithYouCityArrivals;

  private FragmentAddTakeMeWithYouCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addTakeMeWithYouCityArrivalsRecyclerView,
      @NonNull FloatingActionButton fabLocationAddTakeMeWithYouCityArrivals) {
    this.rootView = rootView;
    this.addTakeMeWithYouCityArrivalsRecyclerView = addTakeMeWithYouCityArrivalsRecyclerView;
    this.fabLocationAddTakeMeWithYouCityArrivals = fabLocationAddTakeMeWithYouCityArrivals;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTakeMeWithYouCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTakeMeWithYouCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_add_take_me_with_you_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTakeMeWithYouCityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.addTakeMeWithYouCityArrivalsRecyclerView;
      RecyclerView addTakeMeWithYouCityArrivalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addTakeMeWithYouCityArrivalsRecyclerView == null) {
        break missingId;
      }

      // id is reassigned before this lookup so that a miss here reports the fab rather than the
      // recycler found above.
      id = R.id.fabLocationAddTakeMeWithYouCityArrivals;
      FloatingActionButton fabLocationAddTakeMeWithYouCityArrivals = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationAddTakeMeWithYouCityArrivals == null) {
        break missingId;
      }

      // Runs only when both lookups returned non-null views.
      return new FragmentAddTakeMeWithYouCityBinding((FrameLayout) rootView,
          addTakeMeWithYouCityArrivalsRecyclerView, fabLocationAddTakeMeWithYouCityArrivals);
    }
    // Example: if both children are absent, the first break fires at the recycler, so only
    // addTakeMeWithYouCityArrivalsRecyclerView appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
