/*
 * Binds the recycler_view_item_108 layout, an image, three text views and a ConstraintLayout root,
 * into public final fields. Callers inflate through either overload or pass an existing tree to
 * bind. bind checks each required child in turn, and the first one it misses stops it with a
 * NullPointerException naming that ID. When all children are found, it builds the binding from
 * those views and the root.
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

/**
 * Only bind can call the private constructor, and it does so only after every lookup has returned
 * a view.
 */
public final class RecyclerViewItem108Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageServicesCategory;

  @NonNull
  public final ConstraintLayout recyclerView108;

  @NonNull
  public final TextView textServicesCategory;

  @NonNull
  public final TextView textServicesCategorySecond;

  @NonNull
  public final TextView textView3;

  private RecyclerViewItem108Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageServicesCategory, @NonNull ConstraintLayout recyclerView108,
      @NonNull TextView textServicesCategory, @NonNull TextView textServicesCategorySecond,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageServicesCategory = imageServicesCategory;
    this.recyclerView108 = recyclerView108;
    this.textServicesCategory = textServicesCategory;
    this.textServicesCategorySecond = textServicesCategorySecond;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem108Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem108Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false in the inflater call, and attaching is done by the addView below.
    // So a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.recycler_view_item_108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem108Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step assigns id before searching, so after a break id is the ID that failed. If
    // textServicesCategorySecond is missing, textView3 is skipped and the message names
    // id/textServicesCategorySecond.
    missingId: {
      id = R.id.imageServicesCategory;
      ImageView imageServicesCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageServicesCategory == null) {
        break missingId;
      }

      // The root itself is used for recyclerView108. A root of another type throws
      // ClassCastException here, but only after imageServicesCategory has been found, so a missing
      // image is reported first.
      ConstraintLayout recyclerView108 = (ConstraintLayout) rootView;

      id = R.id.textServicesCategory;
      TextView textServicesCategory = ViewBindings.findChildViewById(rootView, id);
      if (textServicesCategory == null) {
        break missingId;
      }

      id = R.id.textServicesCategorySecond;
      TextView textServicesCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (textServicesCategorySecond == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new RecyclerViewItem108Binding((ConstraintLayout) rootView, imageServicesCategory,
          recyclerView108, textServicesCategory, textServicesCategorySecond, textView3);
    }
    // getResourceName maps the ID to its package:type/entry string, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
