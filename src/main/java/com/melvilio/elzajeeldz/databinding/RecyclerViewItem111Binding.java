/*
 * Binds the recycler_view_item_111 layout, two images and three text views under a
 * ConstraintLayout root, into public final fields. Callers use either inflate overload or pass an
 * existing tree to bind. bind resolves the children in order: both images, then the root cast,
 * then the three texts. It stops at the first missing ID with a NullPointerException that names
 * it. When every lookup succeeds, the binding is built from those five views plus the root.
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
 * The constructor is private, and bind calls it only after all five lookups have returned views,
 * so every field on an instance is non-null.
 */
public final class RecyclerViewItem111Binding implements ViewBinding {

  /**
   * The same ConstraintLayout as recyclerView111, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddAnimalsTypes;

  @NonNull
  public final ImageView imageAddAnimalsTypesFlag;

  @NonNull
  public final ConstraintLayout recyclerView111;

  @NonNull
  public final TextView textAddAnimalsTypes;

  @NonNull
  public final TextView textAddAnimalsTypesNumber;

  @NonNull
  public final TextView textAddAnimalsTypesSecond;

  private RecyclerViewItem111Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddAnimalsTypes, @NonNull ImageView imageAddAnimalsTypesFlag,
      @NonNull ConstraintLayout recyclerView111, @NonNull TextView textAddAnimalsTypes,
      @NonNull TextView textAddAnimalsTypesNumber, @NonNull TextView textAddAnimalsTypesSecond) {
    this.rootView = rootView;
    this.imageAddAnimalsTypes = imageAddAnimalsTypes;
    this.imageAddAnimalsTypesFlag = imageAddAnimalsTypesFlag;
    this.recyclerView111 = recyclerView111;
    this.textAddAnimalsTypes = textAddAnimalsTypes;
    this.textAddAnimalsTypesNumber = textAddAnimalsTypesNumber;
    this.textAddAnimalsTypesSecond = textAddAnimalsTypesSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem111Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating this way leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. If attachToParent is true, addView below does
    // it, and a null parent then throws.
    View root = inflater.inflate(R.layout.recycler_view_item_111, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem111Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each search first stores its ID in id, so after a break id names the view that was not
    // found. For example, if imageAddAnimalsTypesFlag is missing, none of the text views are
    // searched and the message names id/imageAddAnimalsTypesFlag.
    missingId: {
      id = R.id.imageAddAnimalsTypes;
      ImageView imageAddAnimalsTypes = ViewBindings.findChildViewById(rootView, id);
      if (imageAddAnimalsTypes == null) {
        break missingId;
      }

      id = R.id.imageAddAnimalsTypesFlag;
      ImageView imageAddAnimalsTypesFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageAddAnimalsTypesFlag == null) {
        break missingId;
      }

      // The root fills recyclerView111 directly. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only when both images were found, since their checks run
      // first.
      ConstraintLayout recyclerView111 = (ConstraintLayout) rootView;

      id = R.id.textAddAnimalsTypes;
      TextView textAddAnimalsTypes = ViewBindings.findChildViewById(rootView, id);
      if (textAddAnimalsTypes == null) {
        break missingId;
      }

      // Searched only after textAddAnimalsTypes was found. A missing textAddAnimalsTypes is
      // reported first, even if this view is missing as well.
      id = R.id.textAddAnimalsTypesNumber;
      TextView textAddAnimalsTypesNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAddAnimalsTypesNumber == null) {
        break missingId;
      }

      id = R.id.textAddAnimalsTypesSecond;
      TextView textAddAnimalsTypesSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddAnimalsTypesSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem111Binding((ConstraintLayout) rootView, imageAddAnimalsTypes,
          imageAddAnimalsTypesFlag, recyclerView111, textAddAnimalsTypes,
          textAddAnimalsTypesNumber, textAddAnimalsTypesSecond);
    }
    // getResourceName turns the ID left in id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
