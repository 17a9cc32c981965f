/*
 * Ties the recycler_view_item_125 layout's image, two text views and ConstraintLayout root to
 * final fields. inflate produces the root and defers to bind. bind looks each child up by id in
 * turn, leaves its labeled block at the first one missing and throws a NullPointerException naming
 * it; otherwise the private constructor stores all of them. The root is held both as rootView and
 * as recyclerView125.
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
 * A view binding class for the layout file recycler_view_item_125.xml
 */
public final class RecyclerViewItem125Binding implements ViewBinding {
  // The root view
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAssociationsAd;

  @NonNull
  public final ConstraintLayout recyclerView125;

  @NonNull
  public final TextView textAssociationsAd;

  @NonNull
  public final TextView textAssociationsAdSecond;

  private RecyclerViewItem125Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAssociationsAd, @NonNull ConstraintLayout recyclerView125,
      @NonNull TextView textAssociationsAd, @NonNull TextView textAssociationsAdSecond) {
    this.rootView = rootView;
    this.imageAssociationsAd = imageAssociationsAd;
    this.recyclerView125 = recyclerView125;
    this.textAssociationsAd = textAssociationsAd;
    this.textAssociationsAdSecond = textAssociationsAdSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem125Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem125Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the item root. Attaching is a separate
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_125, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem125Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageAssociationsAd;
      ImageView imageAssociationsAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAssociationsAd == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it. The cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      ConstraintLayout recyclerView125 = (ConstraintLayout) rootView;

      id = R.id.textAssociationsAd;
      TextView textAssociationsAd = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsAd == null) {
        break missingId;
      }

      id = R.id.textAssociationsAdSecond;
      // Last check: reaching the constructor means all three lookups returned views, so every
      // field is non-null as annotated.
      TextView textAssociationsAdSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsAdSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem125Binding((ConstraintLayout) rootView, imageAssociationsAd,
          recyclerView125, textAssociationsAd, textAssociationsAdSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
