/*
 * Wraps the layout recycler_view_item_23, whose one required child is an ImageView, in a holder.
 * The holder keeps the ConstraintLayout root twice, privately for getRoot and as a public field.
 * inflate creates the tree and hands it to bind, and bind can also take a root that was inflated
 * elsewhere.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem23Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStateType;

  @NonNull
  public final ConstraintLayout recyclerView23;

  private RecyclerViewItem23Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStateType, @NonNull ConstraintLayout recyclerView23) {
    this.rootView = rootView;
    this.imageStateType = imageStateType;
    this.recyclerView23 = recyclerView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem23Binding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root gets no layout parameters from a container, and it is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.recycler_view_item_23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem23Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Only one child is checked, so any exception from this method names the imageStateType id.
      id = R.id.imageStateType;
      ImageView imageStateType = ViewBindings.findChildViewById(rootView, id);
      if (imageStateType == null) {
        break missingId;
      }

      ConstraintLayout recyclerView23 = (ConstraintLayout) rootView;

      // Both ConstraintLayout arguments are the same rootView, cast twice; a root of another class
      // throws ClassCastException here.
      return new RecyclerViewItem23Binding((ConstraintLayout) rootView, imageStateType,
          recyclerView23);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
