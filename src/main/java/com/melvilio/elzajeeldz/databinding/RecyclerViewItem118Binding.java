/*
 * Wraps the recycler_view_item_118 row layout, a ConstraintLayout with one image and two text
 * views, behind typed final fields. inflate creates the tree and forwards the root to bind. bind
 * resolves imageTypeMosque, textTypeMosque and textTypeMosqueSecond in that order and either
 * returns a filled instance or throws a NullPointerException naming the first missing one.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem118Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTypeMosque;

  /**
   * The root itself, so this field and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout recyclerView118;

  @NonNull
  public final TextView textTypeMosque;

  @NonNull
  public final TextView textTypeMosqueSecond;

  private RecyclerViewItem118Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTypeMosque, @NonNull ConstraintLayout recyclerView118,
      @NonNull TextView textTypeMosque, @NonNull TextView textTypeMosqueSecond) {
    this.rootView = rootView;
    this.imageTypeMosque = imageTypeMosque;
    this.recyclerView118 = recyclerView118;
    this.textTypeMosque = textTypeMosque;
    this.textTypeMosqueSecond = textTypeMosqueSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem118Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem118Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the row and not the parent;
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.recycler_view_item_118, parent, false);
    if (attachToParent) {
      // Runs only when asked, and needs parent to be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem118Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.imageTypeMosque;
      ImageView imageTypeMosque = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeMosque == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before any text
      // lookup.
      ConstraintLayout recyclerView118 = (ConstraintLayout) rootView;

      id = R.id.textTypeMosque;
      TextView textTypeMosque = ViewBindings.findChildViewById(rootView, id);
      if (textTypeMosque == null) {
        break missingId;
      }

      id = R.id.textTypeMosqueSecond;
      TextView textTypeMosqueSecond = ViewBindings.findChildViewById(rootView, id);
      if (textTypeMosqueSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem118Binding((ConstraintLayout) rootView, imageTypeMosque,
          recyclerView118, textTypeMosque, textTypeMosqueSecond);
    }
    // For example, a row lacking textTypeMosque stops with id set to R.id.textTypeMosque, and
    // textTypeMosqueSecond is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
