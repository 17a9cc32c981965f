/*
 * Wraps the recycler_view_item_117 row layout, a ConstraintLayout carrying two image views and six
 * text views, as typed final fields. inflate builds the tree and passes its root to bind, which
 * may also be called directly on an existing row. bind checks the eight children one after another
 * in a fixed order. It either returns an instance whose every field is set or throws a
 * NullPointerException naming the first child it did not find.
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

public final class RecyclerViewItem117Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePropertiesMosque;

  @NonNull
  public final ImageView imagePropertiesMosqueProduct;

  /**
   * Same ConstraintLayout as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView117;

  @NonNull
  public final TextView textMosqueProduct;

  @NonNull
  public final TextView textMosqueProductSecond;

  @NonNull
  public final TextView textPropertiesMosque;

  @NonNull
  public final TextView textPropertiesMosqueDate;

  @NonNull
  public final TextView textPropertiesMosqueName;

  @NonNull
  public final TextView textPropertiesMosqueSecond;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it
   * found.
   */
  private RecyclerViewItem117Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePropertiesMosque, @NonNull ImageView imagePropertiesMosqueProduct,
      @NonNull ConstraintLayout recyclerView117, @NonNull TextView textMosqueProduct,
      @NonNull TextView textMosqueProductSecond, @NonNull TextView textPropertiesMosque,
      @NonNull TextView textPropertiesMosqueDate, @NonNull TextView textPropertiesMosqueName,
      @NonNull TextView textPropertiesMosqueSecond) {
    this.rootView = rootView;
    this.imagePropertiesMosque = imagePropertiesMosque;
    this.imagePropertiesMosqueProduct = imagePropertiesMosqueProduct;
    this.recyclerView117 = recyclerView117;
    this.textMosqueProduct = textMosqueProduct;
    this.textMosqueProductSecond = textMosqueProductSecond;
    this.textPropertiesMosque = textPropertiesMosque;
    this.textPropertiesMosqueDate = textPropertiesMosqueDate;
    this.textPropertiesMosqueName = textPropertiesMosqueName;
    this.textPropertiesMosqueSecond = textPropertiesMosqueSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem117Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and the root gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem117Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row root itself for bind, while the parent, if
    // any, just supplies layout parameters.
    View root = inflater.inflate(R.layout.recycler_view_item_117, parent, false);
    // A true attachToParent with a null parent ends in addView on null, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem117Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    // Each step sets id before its lookup, so at any break id names the view just searched for.
    missingId: {
      id = R.id.imagePropertiesMosque;
      ImageView imagePropertiesMosque = ViewBindings.findChildViewById(rootView, id);
      if (imagePropertiesMosque == null) {
        break missingId;
      }

      id = R.id.imagePropertiesMosqueProduct;
      ImageView imagePropertiesMosqueProduct = ViewBindings.findChildViewById(rootView, id);
      if (imagePropertiesMosqueProduct == null) {
        break missingId;
      }

      // This cast sets no id and does not break out, and a root of another type throws
      // ClassCastException instead.
      ConstraintLayout recyclerView117 = (ConstraintLayout) rootView;

      id = R.id.textMosqueProduct;
      TextView textMosqueProduct = ViewBindings.findChildViewById(rootView, id);
      if (textMosqueProduct == null) {
        break missingId;
      }

      id = R.id.textMosqueProductSecond;
      TextView textMosqueProductSecond = ViewBindings.findChildViewById(rootView, id);
      if (textMosqueProductSecond == null) {
        break missingId;
      }

      id = R.id.textPropertiesMosque;
      TextView textPropertiesMosque = ViewBindings.findChildViewById(rootView, id);
      if (textPropertiesMosque == null) {
        break missingId;
      }

      id = R.id.textPropertiesMosqueDate;
      TextView textPropertiesMosqueDate = ViewBindings.findChildViewById(rootView, id);
      if (textPropertiesMosqueDate == null) {
        break missingId;
      }

      id = R.id.textPropertiesMosqueName;
      TextView textPropertiesMosqueName = ViewBindings.findChildViewById(rootView, id);
      if (textPropertiesMosqueName == null) {
        break missingId;
      }

      id = R.id.textPropertiesMosqueSecond;
      TextView textPropertiesMosqueSecond = ViewBindings.findChildViewById(rootView, id);
      if (textPropertiesMosqueSecond == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new RecyclerViewItem117Binding((ConstraintLayout) rootView, imagePropertiesMosque,
          imagePropertiesMosqueProduct, recyclerView117, textMosqueProduct,
          textMosqueProductSecond, textPropertiesMosque, textPropertiesMosqueDate,
          textPropertiesMosqueName, textPropertiesMosqueSecond);
    }
    // Example: if both images and textMosqueProduct are found but textMosqueProductSecond is
    // missing, id is R.id.textMosqueProductSecond. The remaining four text lookups are skipped,
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
