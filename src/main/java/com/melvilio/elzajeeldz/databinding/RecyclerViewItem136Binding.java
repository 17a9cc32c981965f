/*
 * Gives typed access to a list item inflated from R.layout.recycler_view_item_136, which has one
 * image and four text views. inflate builds the tree and calls bind. bind resolves the five
 * children by id inside the root in a fixed order and passes them, with the root, to the private
 * constructor. rootView and recyclerView136 are one ConstraintLayout. The first child that cannot
 * be found ends binding with an exception naming it, so any instance holds all six views and none
 * is null.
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

public final class RecyclerViewItem136Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHealthEquipmentAdd;

  /**
   * Same object as rootView; bind hands the root in for both.
   */
  @NonNull
  public final ConstraintLayout recyclerView136;

  @NonNull
  public final TextView textHealthEquipmentAdd;

  @NonNull
  public final TextView textHealthEquipmentAddCapacity;

  @NonNull
  public final TextView textHealthEquipmentAddGeneration;

  @NonNull
  public final TextView textHealthEquipmentAddSecond;

  private RecyclerViewItem136Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHealthEquipmentAdd, @NonNull ConstraintLayout recyclerView136,
      @NonNull TextView textHealthEquipmentAdd, @NonNull TextView textHealthEquipmentAddCapacity,
      @NonNull TextView textHealthEquipmentAddGeneration,
      @NonNull TextView textHealthEquipmentAddSecond) {
    this.rootView = rootView;
    this.imageHealthEquipmentAdd = imageHealthEquipmentAdd;
    this.recyclerView136 = recyclerView136;
    this.textHealthEquipmentAdd = textHealthEquipmentAdd;
    this.textHealthEquipmentAddCapacity = textHealthEquipmentAddCapacity;
    this.textHealthEquipmentAddGeneration = textHealthEquipmentAddGeneration;
    this.textHealthEquipmentAddSecond = textHealthEquipmentAddSecond;
  }

  /**
   * Exposes the root with its concrete ConstraintLayout type, as the ViewBinding contract allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem136Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays unattached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem136Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout parameters for the
    // new root.
    View root = inflater.inflate(R.layout.recycler_view_item_136, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem136Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Five lookups run in order: image, text, capacity, generation, second. Each overwrites id
    // before searching, so a break leaves id on the failed one. For example, a missing generation
    // view breaks after capacity succeeded, with id equal to
    // R.id.textHealthEquipmentAddGeneration.
    missingId: {
      id = R.id.imageHealthEquipmentAdd;
      ImageView imageHealthEquipmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthEquipmentAdd == null) {
        break missingId;
      }

      // The cast sits between the image lookup and the text lookups. A root of another type
      // therefore fails here only if the image was found.
      ConstraintLayout recyclerView136 = (ConstraintLayout) rootView;

      id = R.id.textHealthEquipmentAdd;
      TextView textHealthEquipmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (textHealthEquipmentAdd == null) {
        break missingId;
      }

      id = R.id.textHealthEquipmentAddCapacity;
      TextView textHealthEquipmentAddCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textHealthEquipmentAddCapacity == null) {
        break missingId;
      }

      id = R.id.textHealthEquipmentAddGeneration;
      TextView textHealthEquipmentAddGeneration = ViewBindings.findChildViewById(rootView, id);
      if (textHealthEquipmentAddGeneration == null) {
        break missingId;
      }

      id = R.id.textHealthEquipmentAddSecond;
      TextView textHealthEquipmentAddSecond = ViewBindings.findChildViewById(rootView, id);
      if (textHealthEquipmentAddSecond == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the argument order matches the
      // constructor parameters.
      return new RecyclerViewItem136Binding((ConstraintLayout) rootView, imageHealthEquipmentAdd,
          recyclerView136, textHealthEquipmentAdd, textHealthEquipmentAddCapacity,
          textHealthEquipmentAddGeneration, textHealthEquipmentAddSecond);
    }
    // The checks stop at the first absent child, so a layout lacking both capacity and generation
    // reports only "com.melvilio.elzajeeldz:id/text_healthEquipmentAddCapacity".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the resource name; a name that cannot be resolved
    // raises its own exception from getResourceName before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
