/*
 * Turns the recycler_view_item_141 layout into an object with typed references to its views. Both
 * inflate overloads build the view tree and hand its root to bind. bind finds one ImageView and
 * two TextViews by id and passes them to the private constructor. If any of them is absent, bind
 * throws instead of returning a partly filled binding, so every public field is set and non-null
 * afterwards.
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

public final class RecyclerViewItem141Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind passes the same object for recyclerView141, so
   * both fields point at one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMyListTypeKitchen;

  @NonNull
  public final ConstraintLayout recyclerView141;

  @NonNull
  public final TextView textMyListTypeKitchen;

  @NonNull
  public final TextView textMyListTypeKitchenSecond;

  private RecyclerViewItem141Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMyListTypeKitchen, @NonNull ConstraintLayout recyclerView141,
      @NonNull TextView textMyListTypeKitchen, @NonNull TextView textMyListTypeKitchenSecond) {
    this.rootView = rootView;
    this.imageMyListTypeKitchen = imageMyListTypeKitchen;
    this.recyclerView141 = recyclerView141;
    this.textMyListTypeKitchen = textMyListTypeKitchen;
    this.textMyListTypeKitchenSecond = textMyListTypeKitchenSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem141Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container, and
    // callers must add it to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem141Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent only to build layout params.
    // Attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.recycler_view_item_141, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem141Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still naming that view.
    // Lookups run in order, so if both text views were absent only textMyListTypeKitchen would be
    // reported.
    missingId: {
      id = R.id.imageMyListTypeKitchen;
      ImageView imageMyListTypeKitchen = ViewBindings.findChildViewById(rootView, id);
      if (imageMyListTypeKitchen == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or a ClassCastException is thrown here.
      ConstraintLayout recyclerView141 = (ConstraintLayout) rootView;

      id = R.id.textMyListTypeKitchen;
      TextView textMyListTypeKitchen = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTypeKitchen == null) {
        break missingId;
      }

      id = R.id.textMyListTypeKitchenSecond;
      TextView textMyListTypeKitchenSecond = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTypeKitchenSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem141Binding((ConstraintLayout) rootView, imageMyListTypeKitchen,
          recyclerView141, textMyListTypeKitchen, textMyListTypeKitchenSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
