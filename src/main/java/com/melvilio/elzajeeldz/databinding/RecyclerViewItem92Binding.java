/*
 * Maps recycler_view_item_92 onto typed fields: the root ConstraintLayout, one ImageView and four
 * TextViews for product, date, name and price. inflate creates the tree and forwards it to bind,
 * which checks five IDs one after another and constructs the binding only when every one resolves.
 * On the first failed lookup bind stops, converts that ID to its resource name and throws, so
 * later IDs are not checked.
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

public final class RecyclerViewItem92Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRealEstateListProduct;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView92;

  @NonNull
  public final TextView textRealEstateListProduct;

  @NonNull
  public final TextView textRealEstateListProductDate;

  @NonNull
  public final TextView textRealEstateListProductName;

  @NonNull
  public final TextView textRealEstateListProductPrice;

  private RecyclerViewItem92Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRealEstateListProduct, @NonNull ConstraintLayout recyclerView92,
      @NonNull TextView textRealEstateListProduct,
      @NonNull TextView textRealEstateListProductDate,
      @NonNull TextView textRealEstateListProductName,
      @NonNull TextView textRealEstateListProductPrice) {
    this.rootView = rootView;
    this.imageRealEstateListProduct = imageRealEstateListProduct;
    this.recyclerView92 = recyclerView92;
    this.textRealEstateListProduct = textRealEstateListProduct;
    this.textRealEstateListProductDate = textRealEstateListProductDate;
    this.textRealEstateListProductName = textRealEstateListProductName;
    this.textRealEstateListProductPrice = textRealEstateListProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem92Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem92Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only supplies layout params to the inflated root.
    View root = inflater.inflate(R.layout.recycler_view_item_92, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem92Binding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order: image, product, date, name, price. If date and price are both
    // absent, the image and product checks pass and the date check breaks with id at
    // textRealEstateListProductDate. Price is never looked up, so only the date ID appears in the
    // message.
    missingId: {
      id = R.id.imageRealEstateListProduct;
      ImageView imageRealEstateListProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateListProduct == null) {
        break missingId;
      }

      // The root is cast, not searched for; a non-ConstraintLayout root throws ClassCastException
      // here after the image check passed.
      ConstraintLayout recyclerView92 = (ConstraintLayout) rootView;

      id = R.id.textRealEstateListProduct;
      TextView textRealEstateListProduct = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateListProduct == null) {
        break missingId;
      }

      id = R.id.textRealEstateListProductDate;
      TextView textRealEstateListProductDate = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateListProductDate == null) {
        break missingId;
      }

      id = R.id.textRealEstateListProductName;
      TextView textRealEstateListProductName = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateListProductName == null) {
        break missingId;
      }

      id = R.id.textRealEstateListProductPrice;
      TextView textRealEstateListProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateListProductPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new RecyclerViewItem92Binding((ConstraintLayout) rootView, imageRealEstateListProduct,
          recyclerView92, textRealEstateListProduct, textRealEstateListProductDate,
          textRealEstateListProductName, textRealEstateListProductPrice);
    }
    // Only the break paths get here; getResourceName supplies the readable ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
