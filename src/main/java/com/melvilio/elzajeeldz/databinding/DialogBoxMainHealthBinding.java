/*
 * Binds the dialog_box_main_health layout: a LinearLayout root with one ImageView and seven
 * TextViews, textView19 among them, each held in a final field. The inflate methods create the
 * tree and delegate to bind. bind verifies all eight children in a set order before constructing
 * the object, so every field of a returned binding refers to a real view.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainHealthBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the view bind was given, cast to LinearLayout once every child
   * lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight public fields are final and non-null after construction, since bind refuses to
   * construct while any lookup is null.
   */
  @NonNull
  public final ImageView imageDialogMainHealth;

  @NonNull
  public final TextView textDialogMainHealth;

  @NonNull
  public final TextView textDialogMainHealthDate;

  @NonNull
  public final TextView textDialogMainHealthName;

  @NonNull
  public final TextView textDialogMainHealthPrice;

  @NonNull
  public final TextView textDialogMainHealthProduct;

  @NonNull
  public final TextView textDialogMainHealthSecond;

  @NonNull
  public final TextView textView19;

  /**
   * Private. Instances exist only through bind, and the constructor just stores what bind found.
   */
  private DialogBoxMainHealthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogMainHealth, @NonNull TextView textDialogMainHealth,
      @NonNull TextView textDialogMainHealthDate, @NonNull TextView textDialogMainHealthName,
      @NonNull TextView textDialogMainHealthPrice, @NonNull TextView textDialogMainHealthProduct,
      @NonNull TextView textDialogMainHealthSecond, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.imageDialogMainHealth = imageDialogMainHealth;
    this.textDialogMainHealth = textDialogMainHealth;
    this.textDialogMainHealthDate = textDialogMainHealthDate;
    this.textDialogMainHealthName = textDialogMainHealthName;
    this.textDialogMainHealthPrice = textDialogMainHealthPrice;
    this.textDialogMainHealthProduct = textDialogMainHealthProduct;
    this.textDialogMainHealthSecond = textDialogMainHealthSecond;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The inflated root then has no layout params from a
   * parent until a container adopts it.
   */
  @NonNull
  public static DialogBoxMainHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params, but inflation never attaches by itself. The view
   * is added manually only when attachToParent is true, so the value returned by inflate stays the
   * layout root.
   */
  @NonNull
  public static DialogBoxMainHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_main_health, parent, false);
    // Passing true together with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight children one after another. The first child not found below rootView ends the
   * method with an exception, and later lookups are skipped.
   */
  @NonNull
  public static DialogBoxMainHealthBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup means the break carries the failing id out of the block. For
    // example, if textView19 is the only missing child, the first seven lookups pass and the error
    // names textView19.
    missingId: {
      id = R.id.imageDialogMainHealth;
      ImageView imageDialogMainHealth = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainHealth == null) {
        break missingId;
      }

      id = R.id.textDialogMainHealth;
      TextView textDialogMainHealth = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHealth == null) {
        break missingId;
      }

      id = R.id.textDialogMainHealthDate;
      TextView textDialogMainHealthDate = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHealthDate == null) {
        break missingId;
      }

      id = R.id.textDialogMainHealthName;
      TextView textDialogMainHealthName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHealthName == null) {
        break missingId;
      }

      id = R.id.textDialogMainHealthPrice;
      TextView textDialogMainHealthPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHealthPrice == null) {
        break missingId;
      }

      id = R.id.textDialogMainHealthProduct;
      TextView textDialogMainHealthProduct = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHealthProduct == null) {
        break missingId;
      }

      id = R.id.textDialogMainHealthSecond;
      TextView textDialogMainHealthSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHealthSecond == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view. A root that is not a LinearLayout throws
      // a ClassCastException here instead of the missing-view error.
      return new DialogBoxMainHealthBinding((LinearLayout) rootView, imageDialogMainHealth,
          textDialogMainHealth, textDialogMainHealthDate, textDialogMainHealthName,
          textDialogMainHealthPrice, textDialogMainHealthProduct, textDialogMainHealthSecond,
          textView19);
    }
    // The numeric id becomes a package:type/entry name for the message, for example
    // com.melvilio.elzajeeldz:id/textDialogMainHealthDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
