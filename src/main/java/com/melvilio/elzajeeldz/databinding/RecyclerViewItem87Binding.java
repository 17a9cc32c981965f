/*
 * Gives typed access to one inflated recycler_view_item_87 layout: its root ConstraintLayout, one
 * ImageView and three TextViews. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by ID in a fixed order and either returns a fully filled instance or
 * throws, naming the first ID it could not find. Fields are final and set once, so a binding stays
 * tied to the views it was made from.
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

public final class RecyclerViewItem87Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMarketplaceCompany;

  /**
   * Same object as rootView; bind stores the cast root in both slots.
   */
  @NonNull
  public final ConstraintLayout recyclerView87;

  @NonNull
  public final TextView textMarketplaceCompanyCountry;

  @NonNull
  public final TextView textMarketplaceCompanySecond;

  @NonNull
  public final TextView textViewMarketplaceCompany;

  private RecyclerViewItem87Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMarketplaceCompany, @NonNull ConstraintLayout recyclerView87,
      @NonNull TextView textMarketplaceCompanyCountry,
      @NonNull TextView textMarketplaceCompanySecond,
      @NonNull TextView textViewMarketplaceCompany) {
    this.rootView = rootView;
    this.imageMarketplaceCompany = imageMarketplaceCompany;
    this.recyclerView87 = recyclerView87;
    this.textMarketplaceCompanyCountry = textMarketplaceCompanyCountry;
    this.textMarketplaceCompanySecond = textMarketplaceCompanySecond;
    this.textViewMarketplaceCompany = textViewMarketplaceCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem87Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem87Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params. Attaching is done by the
    // explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.recycler_view_item_87, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem87Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. With
    // the image found but the country text absent, the message names the country text's ID.
    missingId: {
      id = R.id.image_marketplace_company;
      ImageView imageMarketplaceCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageMarketplaceCompany == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout recyclerView87 = (ConstraintLayout) rootView;

      id = R.id.textMarketplaceCompanyCountry;
      TextView textMarketplaceCompanyCountry = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceCompanyCountry == null) {
        break missingId;
      }

      id = R.id.text_marketplace_companySecond;
      TextView textMarketplaceCompanySecond = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceCompanySecond == null) {
        break missingId;
      }

      id = R.id.text_view_marketplace_company;
      TextView textViewMarketplaceCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarketplaceCompany == null) {
        break missingId;
      }

      return new RecyclerViewItem87Binding((ConstraintLayout) rootView, imageMarketplaceCompany,
          recyclerView87, textMarketplaceCompanyCountry, textMarketplaceCompanySecond,
          textViewMarketplaceCompany);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
