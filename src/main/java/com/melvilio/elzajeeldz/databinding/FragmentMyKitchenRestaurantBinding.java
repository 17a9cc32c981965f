/*
 * Maps the fragment_my_kitchen_restaurant layout to a holder with its FrameLayout root, a
 * RecyclerView and a FloatingActionButton. inflate creates the tree and passes its root to bind,
 * and bind may also be called on a tree inflated elsewhere. bind checks each required child in
 * turn and builds the holder only when all are present. The first absent view aborts with a
 * NullPointerException naming that view's resource.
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

public final class FragmentMyKitchenRestaurantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView myKitchenRestaurantRecycler;

  @NonNull
  public final FloatingActionButton fabMyKitchenRestaurant;

  /**
   * Private, which forces construction through bind after both lookups succeed.
   */
  private FragmentMyKitchenRestaurantBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView myKitchenRestaurantRecycler, @NonNull FloatingActionButton fabMyKitchenRestaurant) {
    this.rootView = rootView;
    this.myKitchenRestaurantRecycler = myKitchenRestaurantRecycler;
    this.fabMyKitchenRestaurant = fabMyKitchenRestaurant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyKitchenRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyKitchenRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root and not the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_kitchen_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyKitchenRestaurantBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the first view not found. For
    // example, with the recycler present and the button absent, id is R.id.fabMyKitchenRestaurant.
    missingId: {
      id = R.id.myKitchenRestaurantRecycler;
      RecyclerView myKitchenRestaurantRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myKitchenRestaurantRecycler == null) {
        break missingId;
      }

      id = R.id.fabMyKitchenRestaurant;
      FloatingActionButton fabMyKitchenRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (fabMyKitchenRestaurant == null) {
        break missingId;
      }

      return new FragmentMyKitchenRestaurantBinding((FrameLayout) rootView, myKitchenRestaurantRecycler, fabMyKitchenRestaurant);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
