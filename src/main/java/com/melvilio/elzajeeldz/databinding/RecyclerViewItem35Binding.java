/*
 * Wraps one list row whose root is a LinearLayout holding a single ImageView, and exposes both as
 * final fields so callers need no repeated id lookups. Either inflate overload builds the row from
 * its layout resource and hands it to bind. bind checks for the child view and then builds the
 * holder. bind can also be called on a view that was inflated elsewhere.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem35Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView MerchantProductImageView;

  @NonNull
  public final LinearLayout recyclerView35;

  /**
   * Private, so every instance comes from bind, and bind has already checked that each argument is
   * non-null.
   */
  private RecyclerViewItem35Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView MerchantProductImageView, @NonNull LinearLayout recyclerView35) {
    this.rootView = rootView;
    this.MerchantProductImageView = MerchantProductImageView;
    this.recyclerView35 = recyclerView35;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the row to it. Attaching happens only when asked, and asking with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem35Binding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block while id still holds the id that was not found, so
    // the exception below names that view.
    missingId: {
      id = R.id.MerchantProductImageView;
      ImageView MerchantProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (MerchantProductImageView == null) {
        break missingId;
      }

      // The root is also this field, so both refer to one object; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-id error.
      LinearLayout recyclerView35 = (LinearLayout) rootView;

      return new RecyclerViewItem35Binding((LinearLayout) rootView, MerchantProductImageView,
          recyclerView35);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
