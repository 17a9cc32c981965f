/*
 * Binds a minimal list item from R.layout.recycler_view_item_13 that has one image child under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks up the image and, if
 * found, creates the binding through the private constructor. The root fills both rootView and
 * recyclerView13. A missing image makes bind throw, so a returned binding always holds both views.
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

public final class RecyclerViewItem13Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProducts;

  /**
   * Same object as rootView, set from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView13;

  private RecyclerViewItem13Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProducts, @NonNull ConstraintLayout recyclerView13) {
    this.rootView = rootView;
    this.imageProducts = imageProducts;
    this.recyclerView13 = recyclerView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem13Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.recycler_view_item_13, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem13Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // With a single lookup, a break always leaves id at R.id.image_products.
    missingId: {
      id = R.id.image_products;
      ImageView imageProducts = ViewBindings.findChildViewById(rootView, id);
      if (imageProducts == null) {
        break missingId;
      }

      // Cast after the lookup, so a non-ConstraintLayout root without the image reports the
      // missing view instead of a ClassCastException.
      ConstraintLayout recyclerView13 = (ConstraintLayout) rootView;

      return new RecyclerViewItem13Binding((ConstraintLayout) rootView, imageProducts,
          recyclerView13);
    }
    // The only possible name here is "com.melvilio.elzajeeldz:id/image_products".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix followed by the image's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
