/*
 * Holds typed references into one inflated recycler_view_item_43 layout: an image view, two text
 * views and the ConstraintLayout root. Either inflate overload inflates the layout and passes its
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind resolves
 * every required child by id before it constructs the holder. If any child is absent it throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when all the
 * views are present.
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

public final class RecyclerViewItem43Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewJobProduct;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout recyclerView43;

  @NonNull
  public final TextView textViewJobProduct;

  @NonNull
  public final TextView textViewJobProductSecond;

  private RecyclerViewItem43Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewJobProduct, @NonNull ConstraintLayout recyclerView43,
      @NonNull TextView textViewJobProduct, @NonNull TextView textViewJobProductSecond) {
    this.rootView = rootView;
    this.imageViewJobProduct = imageViewJobProduct;
    this.recyclerView43 = recyclerView43;
    this.textViewJobProduct = textViewJobProduct;
    this.textViewJobProductSecond = textViewJobProductSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem43Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only to build layout params; attaching,
    // when asked, happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_43, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem43Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first
    // missing view's id; a row lacking only textViewJobProductSecond exits at the third check.
    missingId: {
      id = R.id.imageViewJobProduct;
      ImageView imageViewJobProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewJobProduct == null) {
        break missingId;
      }

      ConstraintLayout recyclerView43 = (ConstraintLayout) rootView;

      id = R.id.textViewJobProduct;
      TextView textViewJobProduct = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobProduct == null) {
        break missingId;
      }

      id = R.id.textViewJobProductSecond;
      TextView textViewJobProductSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobProductSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem43Binding((ConstraintLayout) rootView, imageViewJobProduct,
          recyclerView43, textViewJobProduct, textViewJobProductSecond);
    }
    // Gives a message such as "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/textViewJobProduct".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
