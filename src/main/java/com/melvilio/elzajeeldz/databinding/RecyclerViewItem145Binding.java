/*
 * Wraps the recycler_view_item_145 layout, exposing its ConstraintLayout root, one ImageView, two
 * CircleImageViews and ten TextViews as final fields. inflate creates the tree, and bind resolves
 * the thirteen children by id in a fixed sequence. bind bails out on the first failure with a
 * NullPointerException that names the id. The private constructor runs only after all thirteen are
 * found, so a binding never exists with some views unset.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem145Binding implements ViewBinding {
  /**
   * The view returned by getRoot. recyclerView145 is the same object, taken from the same rootView
   * argument in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMainDaily;

  @NonNull
  public final CircleImageView imageMainDailyFlag;

  @NonNull
  public final CircleImageView imageMainDailyProfile;

  @NonNull
  public final ConstraintLayout recyclerView145;

  @NonNull
  public final TextView textMainDaily;

  @NonNull
  public final TextView textMainDailyAddress;

  @NonNull
  public final TextView textMainDailyAge;

  @NonNull
  public final TextView textMainDailyDate;

  @NonNull
  public final TextView textMainDailyName;

  @NonNull
  public final TextView textMainDailyPrice;

  @NonNull
  public final TextView textMainDailyProduct;

  @NonNull
  public final TextView textMainDailyQuantity;

  @NonNull
  public final TextView textMainDailySecond;

  @NonNull
  public final TextView textMainDailySex;

  private RecyclerViewItem145Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMainDaily, @NonNull CircleImageView imageMainDailyFlag,
      @NonNull CircleImageView imageMainDailyProfile, @NonNull ConstraintLayout recyclerView145,
      @NonNull TextView textMainDaily, @NonNull TextView textMainDailyAddress,
      @NonNull TextView textMainDailyAge, @NonNull TextView textMainDailyDate,
      @NonNull TextView textMainDailyName, @NonNull TextView textMainDailyPrice,
      @NonNull TextView textMainDailyProduct, @NonNull TextView textMainDailyQuantity,
      @NonNull TextView textMainDailySecond, @NonNull TextView textMainDailySex) {
    this.rootView = rootView;
    this.imageMainDaily = imageMainDaily;
    this.imageMainDailyFlag = imageMainDailyFlag;
    this.imageMainDailyProfile = imageMainDailyProfile;
    this.recyclerView145 = recyclerView145;
    this.textMainDaily = textMainDaily;
    this.textMainDailyAddress = textMainDailyAddress;
    this.textMainDailyAge = textMainDailyAge;
    this.textMainDailyDate = textMainDailyDate;
    this.textMainDailyName = textMainDailyName;
    this.textMainDailyPrice = textMainDailyPrice;
    this.textMainDailyProduct = textMainDailyProduct;
    this.textMainDailyQuantity = textMainDailyQuantity;
    this.textMainDailySecond = textMainDailySecond;
    this.textMainDailySex = textMainDailySex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem145Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem145Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself, and parent only shapes layout params here.
    // addView below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_145, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem145Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The thirteen lookups run top to bottom, and each miss jumps out with id pointing at that
    // view. For example, if textMainDailyPrice is absent, the three images and the first five
    // texts are found, and id is R.id.textMainDailyPrice at the break. Product, Quantity, Second
    // and Sex are then never checked.
    missingId: {
      id = R.id.imageMainDaily;
      ImageView imageMainDaily = ViewBindings.findChildViewById(rootView, id);
      if (imageMainDaily == null) {
        break missingId;
      }

      id = R.id.imageMainDailyFlag;
      // Assigning the result to a CircleImageView casts the found view. A view of another class
      // with this id throws ClassCastException rather than reaching the null check; the same holds
      // for imageMainDailyProfile.
      CircleImageView imageMainDailyFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageMainDailyFlag == null) {
        break missingId;
      }

      id = R.id.imageMainDailyProfile;
      CircleImageView imageMainDailyProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageMainDailyProfile == null) {
        break missingId;
      }

      // The root is not looked up. It is reused as recyclerView145 after a cast that requires a
      // ConstraintLayout.
      ConstraintLayout recyclerView145 = (ConstraintLayout) rootView;

      id = R.id.textMainDaily;
      TextView textMainDaily = ViewBindings.findChildViewById(rootView, id);
      if (textMainDaily == null) {
        break missingId;
      }

      id = R.id.textMainDailyAddress;
      TextView textMainDailyAddress = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailyAddress == null) {
        break missingId;
      }

      id = R.id.textMainDailyAge;
      TextView textMainDailyAge = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailyAge == null) {
        break missingId;
      }

      id = R.id.textMainDailyDate;
      TextView textMainDailyDate = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailyDate == null) {
        break missingId;
      }

      id = R.id.textMainDailyName;
      TextView textMainDailyName = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailyName == null) {
        break missingId;
      }

      id = R.id.textMainDailyPrice;
      TextView textMainDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailyPrice == null) {
        break missingId;
      }

      id = R.id.textMainDailyProduct;
      TextView textMainDailyProduct = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailyProduct == null) {
        break missingId;
      }

      id = R.id.textMainDailyQuantity;
      TextView textMainDailyQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailyQuantity == null) {
        break missingId;
      }

      id = R.id.textMainDailySecond;
      TextView textMainDailySecond = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailySecond == null) {
        break missingId;
      }

      id = R.id.textMainDailySex;
      TextView textMainDailySex = ViewBindings.findChildViewById(rootView, id);
      if (textMainDailySex == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The arguments follow the constructor's parameter order,
      // with the root cast once more for rootView.
      return new RecyclerViewItem145Binding((ConstraintLayout) rootView, imageMainDaily,
          imageMainDailyFlag, imageMainDailyProfile, recyclerView145, textMainDaily,
          textMainDailyAddress, textMainDailyAge, textMainDailyDate, textMainDailyName,
          textMainDailyPrice, textMainDailyProduct, textMainDailyQuantity, textMainDailySecond,
          textMainDailySex);
    }
    // The name has the form "package:type/entry", for example
    // "com.melvilio.elzajeeldz:id/textMainDailyPrice", which identifies the view absent from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and, through it, out of both inflate overloads; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
