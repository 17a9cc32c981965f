/*
 * Binds one recycler_view_item_132 row and holds final, non-null references to its image, four
 * text views and ConstraintLayout root. inflate builds the tree and calls bind, which finds the
 * five children one after another. bind builds the binding only when all five exist, and otherwise
 * throws with the resource name of the first absent ID. getRoot and recyclerView132 return the
 * same root object.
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

public final class RecyclerViewItem132Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddHealthEquipment;

  /**
   * Not a separate child: bind passes the cast root here as well as for rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView132;

  @NonNull
  public final TextView textAddHealthEquipment;

  @NonNull
  public final TextView textAddHealthEquipmentCapacity;

  @NonNull
  public final TextView textAddHealthEquipmentGeneration;

  @NonNull
  public final TextView textAddHealthEquipmentSecond;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private RecyclerViewItem132Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddHealthEquipment, @NonNull ConstraintLayout recyclerView132,
      @NonNull TextView textAddHealthEquipment, @NonNull TextView textAddHealthEquipmentCapacity,
      @NonNull TextView textAddHealthEquipmentGeneration,
      @NonNull TextView textAddHealthEquipmentSecond) {
    this.rootView = rootView;
    this.imageAddHealthEquipment = imageAddHealthEquipment;
    this.recyclerView132 = recyclerView132;
    this.textAddHealthEquipment = textAddHealthEquipment;
    this.textAddHealthEquipmentCapacity = textAddHealthEquipmentCapacity;
    this.textAddHealthEquipmentGeneration = textAddHealthEquipmentGeneration;
    this.textAddHealthEquipmentSecond = textAddHealthEquipmentSecond;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates a detached row without a parent, so the root's layout params are not set by any
   * container.
   */
  public static RecyclerViewItem132Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params while inflating, and attaching is done here
   * afterwards. Because addView is called on parent when attachToParent is true, that case needs a
   * non-null parent.
   */
  public static RecyclerViewItem132Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_132, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in order: image, main text, capacity, generation, second text. If the
   * generation view is missing, for instance, three lookups succeed, id is set to its ID, and the
   * break skips the second text lookup and the return.
   */
  public static RecyclerViewItem132Binding bind(@NonNull View rootView) {
    int id;
    // Only a break reaches the code after this block; a full set of children returns from inside
    // it.
    missingId: {
      id = R.id.imageAddHealthEquipment;
      ImageView imageAddHealthEquipment = ViewBindings.findChildViewById(rootView, id);
      if (imageAddHealthEquipment == null) {
        break missingId;
      }

      // Placed after the image lookup, so a missing image is reported first; any root that is not
      // a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textAddHealthEquipment;
      TextView textAddHealthEquipment = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthEquipment == null) {
        break missingId;
      }

      id = R.id.textAddHealthEquipmentCapacity;
      TextView textAddHealthEquipmentCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthEquipmentCapacity == null) {
        break missingId;
      }

      id = R.id.textAddHealthEquipmentGeneration;
      TextView textAddHealthEquipmentGeneration = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthEquipmentGeneration == null) {
        break missingId;
      }

      id = R.id.textAddHealthEquipmentSecond;
      TextView textAddHealthEquipmentSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthEquipmentSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem132Binding((ConstraintLayout) rootView, imageAddHealthEquipment,
          root, textAddHealthEquipment, textAddHealthEquipmentCapacity,
          textAddHealthEquipmentGeneration, textAddHealthEquipmentSecond);
    }
    // id still holds the failing lookup's ID, and getResourceName gives its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
