/*
 * Binds the two child views of recycler_view_item_89, an ImageView and a TextView, together with
 * its ConstraintLayout root. inflate creates the tree and delegates to bind, which fails fast on
 * the first missing ID, so a returned binding never holds a null view.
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

public final class RecyclerViewItem89Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageListMarketIndustry;

  @NonNull
  public final ConstraintLayout recyclerView89;

  @NonNull
  public final TextView textListMarketIndustry;

  private RecyclerViewItem89Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageListMarketIndustry, @NonNull ConstraintLayout recyclerView89,
      @NonNull TextView textListMarketIndustry) {
    this.rootView = rootView;
    this.imageListMarketIndustry = imageListMarketIndustry;
    this.recyclerView89 = recyclerView89;
    this.textListMarketIndustry = textListMarketIndustry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem89Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem89Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root is attached only through the
    // addView call below when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_89, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem89Binding bind(@NonNull View rootView) {
    int id;
    // Two checks run here. A missing image reports imageListMarketIndustry; if the image is
    // present but the text is missing, id was reassigned and the text's ID is reported instead.
    missingId: {
      id = R.id.imageListMarketIndustry;
      ImageView imageListMarketIndustry = ViewBindings.findChildViewById(rootView, id);
      if (imageListMarketIndustry == null) {
        break missingId;
      }

      // The root is cast rather than searched for; it is never looked up by ID.
      ConstraintLayout recyclerView89 = (ConstraintLayout) rootView;

      id = R.id.textListMarketIndustry;
      TextView textListMarketIndustry = ViewBindings.findChildViewById(rootView, id);
      if (textListMarketIndustry == null) {
        break missingId;
      }

      return new RecyclerViewItem89Binding((ConstraintLayout) rootView, imageListMarketIndustry,
          recyclerView89, textListMarketIndustry);
    }
    // Only the break paths reach this line; a successful bind returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
