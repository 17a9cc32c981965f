/*
 * Gives typed access to the fragment_guarantor_payment_method layout: a FrameLayout root holding a
 * FloatingActionButton and a RecyclerView. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind finds both children by id and builds the binding only when
 * neither is missing.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentGuarantorPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the Material FloatingActionButton; a view of another class under this id throws
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final FloatingActionButton fabGuarantorPaymentMethodAdd;

  @NonNull
  public final RecyclerView guarantorPaymentMethodRecyclerView;

  private FragmentGuarantorPaymentMethodBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabGuarantorPaymentMethodAdd, @NonNull RecyclerView guarantorPaymentMethodRecyclerView) {
    this.rootView = rootView;
    this.fabGuarantorPaymentMethodAdd = fabGuarantorPaymentMethodAdd;
    this.guarantorPaymentMethodRecyclerView = guarantorPaymentMethodRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guarantor_payment_method, parent, false);
    if (attachToParent) {
      // Done after inflation, not by the inflater, so the value passed to bind is always the
      // inflated layout root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. With fabGuarantorPaymentMethodAdd found but the
    // RecyclerView missing, id holds guarantorPaymentMethodRecyclerView when the block is left.
    missingId: {
      id = R.id.fabGuarantorPaymentMethodAdd;
      FloatingActionButton fabGuarantorPaymentMethodAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabGuarantorPaymentMethodAdd == null) {
        break missingId;
      }

      id = R.id.guarantorPaymentMethodRecyclerView;
      RecyclerView guarantorPaymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guarantorPaymentMethodRecyclerView == null) {
        break missingId;
      }

      return new FragmentGuarantorPaymentMethodBinding((FrameLayout) rootView, fabGuarantorPaymentMethodAdd, guarantorPaymentMethodRecyclerView);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
