/*
 * Binds one recycler_view_item_129 row and exposes its image, its three text views and its
 * ConstraintLayout root as final fields. inflate turns the layout into a view tree and delegates
 * to bind, which finds the four required children in a fixed order. bind builds the binding only
 * if all four exist; otherwise it throws with the resource name of the first one missing.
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

public final class RecyclerViewItem129Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageGuarantorPaymentMethod;

  /**
   * Same object as rootView, because bind passes the cast root for this argument as well.
   */
  @NonNull
  public final ConstraintLayout recyclerView129;

  @NonNull
  public final TextView textGuarantorPaymentMethodCurrency;

  @NonNull
  public final TextView textGuarantorPaymentMethodDate;

  @NonNull
  public final TextView textGuarantorPaymentMethodPayment;

  /**
   * Private constructor reached only from bind, after all four lookups have produced non-null
   * views.
   */
  private RecyclerViewItem129Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageGuarantorPaymentMethod, @NonNull ConstraintLayout recyclerView129,
      @NonNull TextView textGuarantorPaymentMethodCurrency,
      @NonNull TextView textGuarantorPaymentMethodDate,
      @NonNull TextView textGuarantorPaymentMethodPayment) {
    this.rootView = rootView;
    this.imageGuarantorPaymentMethod = imageGuarantorPaymentMethod;
    this.recyclerView129 = recyclerView129;
    this.textGuarantorPaymentMethodCurrency = textGuarantorPaymentMethodCurrency;
    this.textGuarantorPaymentMethodDate = textGuarantorPaymentMethodDate;
    this.textGuarantorPaymentMethodPayment = textGuarantorPaymentMethodPayment;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates a standalone row, with no parent and not attached.
   */
  public static RecyclerViewItem129Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag keeps the inflater from attaching, while the parent still shapes the root's
   * layout params. When attachToParent is true, addView is called on parent, so it must then be
   * non-null.
   */
  public static RecyclerViewItem129Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_129, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in order: image, currency, date, payment. If the date view is missing, for
   * instance, id holds its ID when the block is left, and the payment view is never searched for.
   */
  public static RecyclerViewItem129Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and leads to the exception below.
    missingId: {
      id = R.id.imageGuarantorPaymentMethod;
      ImageView imageGuarantorPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageGuarantorPaymentMethod == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, once the image has
      // been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textGuarantorPaymentMethodCurrency;
      TextView textGuarantorPaymentMethodCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorPaymentMethodCurrency == null) {
        break missingId;
      }

      id = R.id.textGuarantorPaymentMethodDate;
      TextView textGuarantorPaymentMethodDate = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorPaymentMethodDate == null) {
        break missingId;
      }

      id = R.id.textGuarantorPaymentMethodPayment;
      TextView textGuarantorPaymentMethodPayment = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorPaymentMethodPayment == null) {
        break missingId;
      }

      return new RecyclerViewItem129Binding((ConstraintLayout) rootView,
          imageGuarantorPaymentMethod, root, textGuarantorPaymentMethodCurrency,
          textGuarantorPaymentMethodDate, textGuarantorPaymentMethodPayment);
    }
    // Converts the failing ID to its package:id/name form, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
