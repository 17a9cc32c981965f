/*
 * Binds one recycler_view_item_130 row, keeping references to two images, two text views and the
 * ConstraintLayout root. inflate turns the layout into a view tree and calls bind, which finds the
 * four children in order. bind then either constructs the binding or throws with the name of the
 * first absent ID. The root is reachable through getRoot and through recyclerView130, which hold
 * the same object.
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

public final class RecyclerViewItem130Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageGuarantorNew;

  @NonNull
  public final ImageView imageGuarantorNewTitle;

  /**
   * Same instance as rootView, because bind supplies the cast root for this argument.
   */
  @NonNull
  public final ConstraintLayout recyclerView130;

  @NonNull
  public final TextView textGuarantorNew;

  @NonNull
  public final TextView textGuarantorNewTitle;

  /**
   * Private; bind calls it only after all four children have been found.
   */
  private RecyclerViewItem130Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageGuarantorNew, @NonNull ImageView imageGuarantorNewTitle,
      @NonNull ConstraintLayout recyclerView130, @NonNull TextView textGuarantorNew,
      @NonNull TextView textGuarantorNewTitle) {
    this.rootView = rootView;
    this.imageGuarantorNew = imageGuarantorNew;
    this.imageGuarantorNewTitle = imageGuarantorNewTitle;
    this.recyclerView130 = recyclerView130;
    this.textGuarantorNew = textGuarantorNew;
    this.textGuarantorNewTitle = textGuarantorNewTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static RecyclerViewItem130Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation, then attaches by hand when attachToParent
   * is true, which requires parent to be non-null.
   */
  public static RecyclerViewItem130Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_130, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both image lookups come before the cast of the root, so a tree missing either image reports
   * that ID before any ClassCastException can occur. The text views are looked up after the cast,
   * in the order textGuarantorNew, then textGuarantorNewTitle.
   */
  public static RecyclerViewItem130Binding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and falls through to the exception.
    missingId: {
      id = R.id.imageGuarantorNew;
      ImageView imageGuarantorNew = ViewBindings.findChildViewById(rootView, id);
      if (imageGuarantorNew == null) {
        break missingId;
      }

      id = R.id.imageGuarantorNewTitle;
      ImageView imageGuarantorNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageGuarantorNewTitle == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textGuarantorNew;
      TextView textGuarantorNew = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorNew == null) {
        break missingId;
      }

      id = R.id.textGuarantorNewTitle;
      TextView textGuarantorNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorNewTitle == null) {
        break missingId;
      }

      return new RecyclerViewItem130Binding((ConstraintLayout) rootView, imageGuarantorNew,
          imageGuarantorNewTitle, root, textGuarantorNew, textGuarantorNewTitle);
    }
    // id holds the ID of the lookup that broke out; for a missing title text it names
    // textGuarantorNewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
