/*
 * Binds the fragment_guarantor_payment layout to typed fields for its button, text input, progress
 * bar, spinner, three switches and text view, all under a FrameLayout root. inflate builds the
 * tree and passes it to bind, which resolves the eight views one by one by id. The first lookup
 * that comes back null stops the search, and that view's id is turned into its resource name for
 * the NullPointerException thrown. Every public field is final and set only through the private
 * constructor, so a returned binding always holds all eight views.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentGuarantorPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonGuarantorPayment;

  @NonNull
  public final EditText editGuarantorPayment;

  @NonNull
  public final ProgressBar progressGuarantorPayment;

  @NonNull
  public final Spinner spinnerGuarantorPayment;

  /**
   * The three Switch fields share one type, so bind tells them apart only by id; two swapped ids
   * in the layout would still bind without error.
   */
  @NonNull
  public final Switch switchGuaranteeAmount;

  @NonNull
  public final Switch switchGuarantorPaymentCurrency;

  @NonNull
  public final Switch switchThroughFinancialPayments;

  @NonNull
  public final TextView textGuarantorPaymentCurrency;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FragmentGuarantorPaymentBinding(@NonNull FrameLayout rootView, @NonNull Button buttonGuarantorPayment, @NonNull EditText editGuarantorPayment, @NonNull ProgressBar progressGuarantorPayment, @NonNull Spinner spinnerGuarantorPayment, @NonNull Switch switchGuaranteeAmount, @NonNull Switch switchGuarantorPaymentCurrency, @NonNull Switch switchThroughFinancialPayments, @NonNull TextView textGuarantorPaymentCurrency) {
    this.rootView = rootView;
    this.buttonGuarantorPayment = buttonGuarantorPayment;
    this.editGuarantorPayment = editGuarantorPayment;
    this.progressGuarantorPayment = progressGuarantorPayment;
    this.spinnerGuarantorPayment = spinnerGuarantorPayment;
    this.switchGuaranteeAmount = switchGuaranteeAmount;
    this.switchGuarantorPaymentCurrency = switchGuarantorPaymentCurrency;
    this.switchThroughFinancialPayments = switchThroughFinancialPayments;
    this.textGuarantorPaymentCurrency = textGuarantorPaymentCurrency;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentGuarantorPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root itself rather than the parent.
    // Attaching, when asked, happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_guarantor_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so when several views are missing the error names the
    // earliest. For example, a layout lacking both editGuarantorPayment and switchGuaranteeAmount
    // reports editGuarantorPayment.
    missingId: {
      id = R.id.buttonGuarantorPayment;
      Button buttonGuarantorPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuarantorPayment == null) {
        break missingId;
      }

      id = R.id.editGuarantorPayment;
      EditText editGuarantorPayment = ViewBindings.findChildViewById(rootView, id);
      if (editGuarantorPayment == null) {
        break missingId;
      }

      id = R.id.progressGuarantorPayment;
      ProgressBar progressGuarantorPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressGuarantorPayment == null) {
        break missingId;
      }

      id = R.id.spinnerGuarantorPayment;
      Spinner spinnerGuarantorPayment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGuarantorPayment == null) {
        break missingId;
      }

      id = R.id.switchGuaranteeAmount;
      Switch switchGuaranteeAmount = ViewBindings.findChildViewById(rootView, id);
      if (switchGuaranteeAmount == null) {
        break missingId;
      }

      id = R.id.switchGuarantorPaymentCurrency;
      Switch switchGuarantorPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (switchGuarantorPaymentCurrency == null) {
        break missingId;
      }

      id = R.id.switchThroughFinancialPayments;
      Switch switchThroughFinancialPayments = ViewBindings.findChildViewById(rootView, id);
      if (switchThroughFinancialPayments == null) {
        break missingId;
      }

      id = R.id.textGuarantorPaymentCurrency;
      TextView textGuarantorPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorPaymentCurrency == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentGuarantorPaymentBinding((FrameLayout) rootView, buttonGuarantorPayment, editGuarantorPayment, progressGuarantorPayment, spinnerGuarantorPayment, switchGuaranteeAmount, switchGuarantorPaymentCurrency, switchThroughFinancialPayments, textGuarantorPaymentCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
