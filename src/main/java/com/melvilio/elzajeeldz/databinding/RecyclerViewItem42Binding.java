/*
 * Wraps one list row: a ConstraintLayout root holding a single ImageView, exposed as final fields.
 * The inflate overloads create the row and hand it to bind, which checks for the image and builds
 * the holder. bind throws with the image's resource name when that view is absent.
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

public final class RecyclerViewItem42Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSectorProduct;

  @NonNull
  public final ConstraintLayout recyclerView42;

  /**
   * Only bind calls this, once the image has been found.
   */
  private RecyclerViewItem42Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSectorProduct, @NonNull ConstraintLayout recyclerView42) {
    this.rootView = rootView;
    this.imageViewSectorProduct = imageViewSectorProduct;
    this.recyclerView42 = recyclerView42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and the row is attached below when asked;
    // asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem42Binding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail in this block, so any exception here names imageViewSectorProduct.
    missingId: {
      id = R.id.imageViewSectorProduct;
      ImageView imageViewSectorProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSectorProduct == null) {
        break missingId;
      }

      // This field is the root itself; a root of another layout type throws ClassCastException
      // rather than the missing-id error.
      ConstraintLayout recyclerView42 = (ConstraintLayout) rootView;

      return new RecyclerViewItem42Binding((ConstraintLayout) rootView, imageViewSectorProduct,
          recyclerView42);
    }
    // Converts the id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
