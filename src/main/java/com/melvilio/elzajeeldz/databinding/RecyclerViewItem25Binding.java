/*
 * Binds the layout recycler_view_item_25, which holds an image and two text views, to a holder
 * with typed final fields and the ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind checks the image first, then the two text views, and fails on the first id it cannot
 * find.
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

public final class RecyclerViewItem25Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCraft;

  @NonNull
  public final ConstraintLayout recyclerView25;

  /**
   * Required in the layout; bind fails if the id text_craft is absent.
   */
  @NonNull
  public final TextView textCraft;

  /**
   * Bound to the id text_craftSecond, whose spelling differs from this field's name. Renaming
   * either side requires the lookup in bind to change with it.
   */
  @NonNull
  public final TextView textCraftSecond;

  private RecyclerViewItem25Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCraft, @NonNull ConstraintLayout recyclerView25,
      @NonNull TextView textCraft, @NonNull TextView textCraftSecond) {
    this.rootView = rootView;
    this.imageCraft = imageCraft;
    this.recyclerView25 = recyclerView25;
    this.textCraft = textCraft;
    this.textCraftSecond = textCraftSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem25Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The root keeps no container
    // layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.recycler_view_item_25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem25Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // If both the image and a text view are missing, the message reports image_craft, because
      // the lookup stops at the first failure.
      id = R.id.image_craft;
      ImageView imageCraft = ViewBindings.findChildViewById(rootView, id);
      if (imageCraft == null) {
        break missingId;
      }

      // Same object as the root. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout recyclerView25 = (ConstraintLayout) rootView;

      id = R.id.text_craft;
      TextView textCraft = ViewBindings.findChildViewById(rootView, id);
      if (textCraft == null) {
        break missingId;
      }

      id = R.id.text_craftSecond;
      TextView textCraftSecond = ViewBindings.findChildViewById(rootView, id);
      if (textCraftSecond == null) {
        break missingId;
      }

      // Built only when all three lookups succeed, so no field of the result is null.
      return new RecyclerViewItem25Binding((ConstraintLayout) rootView, imageCraft,
          recyclerView25, textCraft, textCraftSecond);
    }
    // The full resource name, e.g. "com.melvilio.elzajeeldz:id/image_craft", so the message
    // names the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
