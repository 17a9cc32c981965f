/*
 * Holds typed references into the fragment_handmade_list layout: the FrameLayout root, two
 * FloatingActionButtons and a RecyclerView. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up the three children in a fixed order and throws on the first one not
 * found, so a built instance always has every reference set.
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

public final class FragmentHandmadeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddFavoriteHandmade;

  @NonNull
  public final FloatingActionButton fabFavoriteHandmade;

  @NonNull
  public final RecyclerView handmadeListRecycler;

  private FragmentHandmadeListBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabAddFavoriteHandmade, @NonNull FloatingActionButton fabFavoriteHandmade, @NonNull RecyclerView handmadeListRecycler) {
    this.rootView = rootView;
    this.fabAddFavoriteHandmade = fabAddFavoriteHandmade;
    this.fabFavoriteHandmade = fabFavoriteHandmade;
    this.handmadeListRecycler = handmadeListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters but not attached here; attachment happens
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_handmade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it holds the ID that failed; e.g.
    // if fabAddFavoriteHandmade is found but fabFavoriteHandmade is not, the message names
    // fabFavoriteHandmade and handmadeListRecycler is never searched.
    missingId: {
      id = R.id.fabAddFavoriteHandmade;
      FloatingActionButton fabAddFavoriteHandmade = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFavoriteHandmade == null) {
        break missingId;
      }

      id = R.id.fabFavoriteHandmade;
      FloatingActionButton fabFavoriteHandmade = ViewBindings.findChildViewById(rootView, id);
      if (fabFavoriteHandmade == null) {
        break missingId;
      }

      id = R.id.handmadeListRecycler;
      RecyclerView handmadeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeListRecycler == null) {
        break missingId;
      }

      return new FragmentHandmadeListBinding((FrameLayout) rootView, fabAddFavoriteHandmade, fabFavoriteHandmade, handmadeListRecycler);
    }
    // Turns the numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
