/*
 * Turns the tourist layout, rooted at a LinearLayout, into a binding that holds the root and the
 * myTouristRecycler list. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument one inflates and hands the root to bind, which checks that the recycler exists
 * before constructing.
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

import com.melvilio.elzajeeldz.R;

public final class FragmentMyTouristBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myTouristRecycler;

  /**
   * Private, so every instance comes from bind after the required child has been found.
   */
  private FragmentMyTouristBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myTouristRecycler) {
    this.rootView = rootView;
    this.myTouristRecycler = myTouristRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTouristBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.myTouristRecycler;
      RecyclerView myTouristRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myTouristRecycler == null) {
        break missingId;
      }

      return new FragmentMyTouristBinding((LinearLayout) rootView, myTouristRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
