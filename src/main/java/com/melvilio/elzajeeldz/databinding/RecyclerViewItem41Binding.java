/*
 * Binds one list row: a ConstraintLayout root with an ImageView and two TextViews, a main line and
 * a second line. Both inflate overloads build the row from its layout and call bind. bind looks up
 * the image, then the main text, then the second text, and throws on the first one that is
 * missing. Once it returns, every field is non-null and recyclerView41 is the same view that
 * getRoot returns.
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

public final class RecyclerViewItem41Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewOccupationProduct;

  @NonNull
  public final ConstraintLayout recyclerView41;

  @NonNull
  public final TextView textViewOccupationProduct;

  @NonNull
  public final TextView textViewOccupationProductSecond;

  /**
   * Private, so holders are only created by bind with views it has already found.
   */
  private RecyclerViewItem41Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewOccupationProduct,
      @NonNull ConstraintLayout recyclerView41, @NonNull TextView textViewOccupationProduct,
      @NonNull TextView textViewOccupationProductSecond) {
    this.rootView = rootView;
    this.imageViewOccupationProduct = imageViewOccupationProduct;
    this.recyclerView41 = recyclerView41;
    this.textViewOccupationProduct = textViewOccupationProduct;
    this.textViewOccupationProductSecond = textViewOccupationProductSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem41Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so no parent-derived layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; if attachToParent is true, the row is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_41, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem41Binding bind(@NonNull View rootView) {
    int id;
    // Example: if the image and main text are found but the second text is not, id equals
    // R.id.textViewOccupationProductSecond at the break, and the message names that view. If the
    // image is also missing, the image is reported instead, since it is checked first.
    missingId: {
      id = R.id.imageViewOccupationProduct;
      ImageView imageViewOccupationProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOccupationProduct == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException before any text
      // lookup.
      ConstraintLayout recyclerView41 = (ConstraintLayout) rootView;

      id = R.id.textViewOccupationProduct;
      TextView textViewOccupationProduct = ViewBindings.findChildViewById(rootView, id);
      if (textViewOccupationProduct == null) {
        break missingId;
      }

      id = R.id.textViewOccupationProductSecond;
      TextView textViewOccupationProductSecond =ViewBindings.findChildViewById(rootView, id);
      if (textViewOccupationProductSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem41Binding((ConstraintLayout) rootView,
          imageViewOccupationProduct, recyclerView41, textViewOccupationProduct,
          textViewOccupationProductSecond);
    }
    // id is assigned before each lookup, so here it holds the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
