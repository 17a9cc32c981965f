/*
 * Gives typed access to the fragment_my_kitchen_chefs layout: a FrameLayout root, a RecyclerView
 * and a FloatingActionButton. Both inflate overloads inflate the layout and defer to bind. bind
 * looks up the two children in order, recyclers first, and creates the holder only after both are
 * found. The order matters only for error reporting, because the first missing view is the one
 * named.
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

public final class FragmentMyKitchenChefsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView myKitchenChefsKitchenRecycler;

  @NonNull
  public final FloatingActionButton fabMyKitchenChefs;

  /**
   * Private, so an instance can only come from bind with both views already checked.
   */
  private FragmentMyKitchenChefsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView myKitchenChefsKitchenRecycler, @NonNull FloatingActionButton fabMyKitchenChefs) {
    this.rootView = rootView;
    this.myKitchenChefsKitchenRecycler = myKitchenChefsKitchenRecycler;
    this.fabMyKitchenChefs = fabMyKitchenChefs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyKitchenChefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyKitchenChefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_kitchen_chefs, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyKitchenChefsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myKitchenChefsKitchenRecycler;
      RecyclerView myKitchenChefsKitchenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myKitchenChefsKitchenRecycler == null) {
        break missingId;
      }

      // id is overwritten only after the recycler lookup succeeded. So if both views are missing,
      // the error names myKitchenChefsKitchenRecycler, not the button.
      id = R.id.fabMyKitchenChefs;
      FloatingActionButton fabMyKitchenChefs = ViewBindings.findChildViewById(rootView, id);
      if (fabMyKitchenChefs == null) {
        break missingId;
      }

      // The cast assumes the root of fragment_my_kitchen_chefs is a FrameLayout and throws
      // ClassCastException otherwise.
      return new FragmentMyKitchenChefsBinding((FrameLayout) rootView, myKitchenChefsKitchenRecycler, fabMyKitchenChefs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
