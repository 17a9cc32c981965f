/*
 * Binds the recycler_view_item_123 layout, which needs an image and a text view under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up the two children
 * in order and either builds the binding or throws for the first missing one. The root is kept
 * both as rootView for getRoot and as recyclerView123.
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

/**
 * A view binding class for the layout file recycler_view_item_123.xml
 */
public final class RecyclerViewItem123Binding implements ViewBinding {
  // The root view
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKitchenHome;

  @NonNull
  public final ConstraintLayout recyclerView123;

  @NonNull
  public final TextView textKitchenHome;

  private RecyclerViewItem123Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKitchenHome, @NonNull ConstraintLayout recyclerView123,
      @NonNull TextView textKitchenHome) {
    this.rootView = rootView;
    this.imageKitchenHome = imageKitchenHome;
    this.recyclerView123 = recyclerView123;
    this.textKitchenHome = textKitchenHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem123Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root. Attaching, when asked, is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem123Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageKitchenHome;
      ImageView imageKitchenHome = ViewBindings.findChildViewById(rootView, id);
      if (imageKitchenHome == null) {
        break missingId;
      }

      // The root serves as this field directly, and the cast requires a ConstraintLayout root.
      ConstraintLayout recyclerView123 = (ConstraintLayout) rootView;

      id = R.id.textKitchenHome;
      TextView textKitchenHome = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenHome == null) {
        break missingId;
      }

      return new RecyclerViewItem123Binding((ConstraintLayout) rootView, imageKitchenHome,
          recyclerView123, textKitchenHome);
    }
    // id holds whichever lookup broke out: R.id.imageKitchenHome if the image is missing,
    // otherwise R.id.textKitchenHome. Its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
