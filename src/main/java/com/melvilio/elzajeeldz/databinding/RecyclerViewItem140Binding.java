/*
 * Gives typed access to a list item inflated from R.layout.recycler_view_item_140. The item has a
 * plain image, a circular image from the hdodenhof CircleImageView library and two text views.
 * inflate builds the tree and hands the root to bind. bind resolves the four children by id in a
 * fixed order and passes them, with the root, to the private constructor. rootView and
 * recyclerView140 are one ConstraintLayout. The first child not found ends binding with an
 * exception carrying its resource name.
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

public final class RecyclerViewItem140Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMyListKitchen;

  /**
   * Typed as CircleImageView, so the layout view with this id must be that class, not just any
   * ImageView.
   */
  @NonNull
  public final CircleImageView imageMyListKitchenFlag;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView140;

  @NonNull
  public final TextView textMyListKitchenName;

  @NonNull
  public final TextView textMyListKitchenType;

  private RecyclerViewItem140Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMyListKitchen, @NonNull CircleImageView imageMyListKitchenFlag,
      @NonNull ConstraintLayout recyclerView140, @NonNull TextView textMyListKitchenName,
      @NonNull TextView textMyListKitchenType) {
    this.rootView = rootView;
    this.imageMyListKitchen = imageMyListKitchen;
    this.imageMyListKitchenFlag = imageMyListKitchenFlag;
    this.recyclerView140 = recyclerView140;
    this.textMyListKitchenName = textMyListKitchenName;
    this.textMyListKitchenType = textMyListKitchenType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem140Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem140Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned as-is for bind to search.
    View root = inflater.inflate(R.layout.recycler_view_item_140, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem140Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Order is image, flag, name, type. Here both images are checked before the root cast, unlike
    // the text-first pattern of the other items.
    missingId: {
      id = R.id.image_myList_kitchen;
      ImageView imageMyListKitchen = ViewBindings.findChildViewById(rootView, id);
      if (imageMyListKitchen == null) {
        break missingId;
      }

      id = R.id.image_myList_kitchen_flag;
      // The generic result is cast on assignment. A view with this id that is not a
      // CircleImageView throws ClassCastException here instead of breaking out.
      CircleImageView imageMyListKitchenFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageMyListKitchenFlag == null) {
        break missingId;
      }

      // The cast runs only after both image lookups succeed.
      ConstraintLayout recyclerView140 = (ConstraintLayout) rootView;

      id = R.id.text_myList_kitchen_name;
      TextView textMyListKitchenName = ViewBindings.findChildViewById(rootView, id);
      if (textMyListKitchenName == null) {
        break missingId;
      }

      id = R.id.text_myList_kitchen_type;
      TextView textMyListKitchenType = ViewBindings.findChildViewById(rootView, id);
      if (textMyListKitchenType == null) {
        break missingId;
      }

      // All four children resolved, so every field of the binding is non-null.
      return new RecyclerViewItem140Binding((ConstraintLayout) rootView, imageMyListKitchen,
          imageMyListKitchenFlag, recyclerView140, textMyListKitchenName, textMyListKitchenType);
    }
    // Only the first missing child is named, for example
    // "com.melvilio.elzajeeldz:id/image_myList_kitchen_flag".
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing child; later lookups never run after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
