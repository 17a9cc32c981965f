/*
 * Binds the recycler_view_item_171 layout, whose ConstraintLayout root holds one ImageView and
 * three TextViews, to final fields. Inflation goes through inflate, and both overloads end in
 * bind. bind looks up the children one by one and throws on the first missing one, so a returned
 * binding has every field non-null.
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

public final class RecyclerViewItem171Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHandmadeTypeList;

  /**
   * Refers to the root itself, assigned from a cast in bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView171;

  @NonNull
  public final TextView textHandmadeTypeList;

  @NonNull
  public final TextView textHandmadeTypeListDate;

  @NonNull
  public final TextView textHandmadeTypeListPrice;

  private RecyclerViewItem171Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHandmadeTypeList, @NonNull ConstraintLayout recyclerView171,
      @NonNull TextView textHandmadeTypeList, @NonNull TextView textHandmadeTypeListDate,
      @NonNull TextView textHandmadeTypeListPrice) {
    this.rootView = rootView;
    this.imageHandmadeTypeList = imageHandmadeTypeList;
    this.recyclerView171 = recyclerView171;
    this.textHandmadeTypeList = textHandmadeTypeList;
    this.textHandmadeTypeListDate = textHandmadeTypeListDate;
    this.textHandmadeTypeListPrice = textHandmadeTypeListPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem171Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item's root, which is what bind
    // needs. Attaching, if asked for, happens separately through addView.
    View root = inflater.inflate(R.layout.recycler_view_item_171, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem171Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report it.
    int id;
    // Some ids here are snake_case and one is camelCase, so the error names the resource id, not
    // the field. For example, a missing text_handmade_type_list_price ends the message in
    // id/text_handmade_type_list_price, while the field is textHandmadeTypeListPrice.
    missingId: {
      id = R.id.image_handmade_type_list;
      ImageView imageHandmadeTypeList = ViewBindings.findChildViewById(rootView, id);
      if (imageHandmadeTypeList == null) {
        break missingId;
      }

      ConstraintLayout recyclerView171 = (ConstraintLayout) rootView;

      id = R.id.text_handmade_type_list;
      TextView textHandmadeTypeList = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeTypeList == null) {
        break missingId;
      }

      id = R.id.textHandmadeTypeListDate;
      TextView textHandmadeTypeListDate = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeTypeListDate == null) {
        break missingId;
      }

      id = R.id.text_handmade_type_list_price;
      TextView textHandmadeTypeListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeTypeListPrice == null) {
        break missingId;
      }

      return new RecyclerViewItem171Binding((ConstraintLayout) rootView, imageHandmadeTypeList,
          recyclerView171, textHandmadeTypeList, textHandmadeTypeListDate, textHandmadeTypeListPrice);
    }
    // id holds the last value assigned before the break, which is always the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
