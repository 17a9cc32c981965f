/*
 * Binds the recycler_view_item_175 layout, an ImageView and four TextViews inside a
 * ConstraintLayout, to fields a caller can use without further lookups. Both inflate overloads
 * inflate that layout, optionally append it to a parent, and pass the item root to bind. bind
 * checks the five children in order and throws if any is absent, so it never returns a half-filled
 * binding.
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

public final class RecyclerViewItem175Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMarketplaceCompanyList;

  /**
   * Alias of the root view, set in bind by a cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout recyclerView175;

  @NonNull
  public final TextView textMarketplaceCompanyListName;

  @NonNull
  public final TextView textMarketplaceCompanyListPrice;

  @NonNull
  public final TextView textMarketplaceCompanyListSize;

  @NonNull
  public final TextView textMarketplaceCompanyListType;

  private RecyclerViewItem175Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMarketplaceCompanyList, @NonNull ConstraintLayout recyclerView175,
      @NonNull TextView textMarketplaceCompanyListName,
      @NonNull TextView textMarketplaceCompanyListPrice,
      @NonNull TextView textMarketplaceCompanyListSize,
      @NonNull TextView textMarketplaceCompanyListType) {
    this.rootView = rootView;
    this.imageMarketplaceCompanyList = imageMarketplaceCompanyList;
    this.recyclerView175 = recyclerView175;
    this.textMarketplaceCompanyListName = textMarketplaceCompanyListName;
    this.textMarketplaceCompanyListPrice = textMarketplaceCompanyListPrice;
    this.textMarketplaceCompanyListSize = textMarketplaceCompanyListSize;
    this.textMarketplaceCompanyListType = textMarketplaceCompanyListType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no layout params from its XML and is not
   * attached.
   */
  @NonNull
  public static RecyclerViewItem175Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem175Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Doing so would make it return parent, and bind would
    // then search the parent instead of this item.
    View root = inflater.inflate(R.layout.recycler_view_item_175, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem175Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report it.
    int id;
    // The first null lookup jumps past the return. For example, if only
    // textMarketplaceCompanyListSize is missing, the name and price lookups succeed and id is left
    // at textMarketplaceCompanyListSize.
    missingId: {
      id = R.id.imageMarketplaceCompanyList;
      ImageView imageMarketplaceCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (imageMarketplaceCompanyList == null) {
        break missingId;
      }

      // A ViewGroup root of another type fails here with ClassCastException, after the image
      // lookup has passed.
      ConstraintLayout recyclerView175 = (ConstraintLayout) rootView;

      id = R.id.textMarketplaceCompanyListName;
      TextView textMarketplaceCompanyListName = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceCompanyListName == null) {
        break missingId;
      }

      id = R.id.textMarketplaceCompanyListPrice;
      TextView textMarketplaceCompanyListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceCompanyListPrice == null) {
        break missingId;
      }

      id = R.id.textMarketplaceCompanyListSize;
      TextView textMarketplaceCompanyListSize = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceCompanyListSize == null) {
        break missingId;
      }

      id = R.id.textMarketplaceCompanyListType;
      TextView textMarketplaceCompanyListType = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceCompanyListType == null) {
        break missingId;
      }

      return new RecyclerViewItem175Binding((ConstraintLayout) rootView,
          imageMarketplaceCompanyList, recyclerView175, textMarketplaceCompanyListName,
          textMarketplaceCompanyListPrice, textMarketplaceCompanyListSize,
          textMarketplaceCompanyListType);
    }
    // Only the one failed id is reported, even if later views in the order are also absent,
    // because lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
