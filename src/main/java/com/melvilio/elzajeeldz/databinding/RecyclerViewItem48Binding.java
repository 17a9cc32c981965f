/*
 * Holds typed references into one recycler_view_item_48 row: an image view, three text views and
 * the ConstraintLayout root. Callers reach bind either directly, with a view they inflated
 * themselves, or through one of the inflate overloads, which inflate the layout first. bind
 * confirms that each child exists, in the order the fields are declared, and throws a
 * NullPointerException naming the first absent id. Only when all four children are found does it
 * build the holder.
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

public final class RecyclerViewItem48Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAnimalsProductsLocal;

  /**
   * Refers to the root itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout recyclerView48;

  @NonNull
  public final TextView textAnimalsProductsLocal;

  @NonNull
  public final TextView textAnimalsProductsLocal2;

  @NonNull
  public final TextView textAnimalsProductsLocal3;

  private RecyclerViewItem48Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAnimalsProductsLocal, @NonNull ConstraintLayout recyclerView48,
      @NonNull TextView textAnimalsProductsLocal, @NonNull TextView textAnimalsProductsLocal2,
      @NonNull TextView textAnimalsProductsLocal3) {
    this.rootView = rootView;
    this.imageAnimalsProductsLocal = imageAnimalsProductsLocal;
    this.recyclerView48 = recyclerView48;
    this.textAnimalsProductsLocal = textAnimalsProductsLocal;
    this.textAnimalsProductsLocal2 = textAnimalsProductsLocal2;
    this.textAnimalsProductsLocal3 = textAnimalsProductsLocal3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem48Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem48Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that when attachToParent is true, so
    // a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.recycler_view_item_48, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem48Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageAnimalsProductsLocal;
      ImageView imageAnimalsProductsLocal = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimalsProductsLocal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after the image
      // view check but before the text view checks.
      ConstraintLayout recyclerView48 = (ConstraintLayout) rootView;

      id = R.id.textAnimalsProductsLocal;
      TextView textAnimalsProductsLocal = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsProductsLocal == null) {
        break missingId;
      }

      id = R.id.textAnimalsProductsLocal2;
      TextView textAnimalsProductsLocal2 = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsProductsLocal2 == null) {
        break missingId;
      }

      // If only textAnimalsProductsLocal3 is missing, the first three checks pass and this
      // assignment is what id holds when the message is built.
      id = R.id.textAnimalsProductsLocal3;
      TextView textAnimalsProductsLocal3 = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsProductsLocal3 == null) {
        break missingId;
      }

      return new RecyclerViewItem48Binding((ConstraintLayout) rootView, imageAnimalsProductsLocal,
          recyclerView48, textAnimalsProductsLocal, textAnimalsProductsLocal2,
          textAnimalsProductsLocal3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
