/*
 * Wraps the recycler_view_item_119 row layout, a ConstraintLayout holding one image and four text
 * views, as typed final fields. Instances come only from bind, reached directly or through inflate
 * after the tree is built. bind resolves the image and then each text view in a fixed order. The
 * first child it cannot find stops the process with a NullPointerException that carries that
 * child's resource name.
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

public final class RecyclerViewItem119Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMosqueList;

  /**
   * Holds the root view itself, cast in bind, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout recyclerView119;

  @NonNull
  public final TextView textMosqueList;

  @NonNull
  public final TextView textMosqueListDate;

  @NonNull
  public final TextView textMosqueListName;

  @NonNull
  public final TextView textMosqueListQuantity;

  private RecyclerViewItem119Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMosqueList, @NonNull ConstraintLayout recyclerView119,
      @NonNull TextView textMosqueList, @NonNull TextView textMosqueListDate,
      @NonNull TextView textMosqueListName, @NonNull TextView textMosqueListQuantity) {
    this.rootView = rootView;
    this.imageMosqueList = imageMosqueList;
    this.recyclerView119 = recyclerView119;
    this.textMosqueList = textMosqueList;
    this.textMosqueListDate = textMosqueListDate;
    this.textMosqueListName = textMosqueListName;
    this.textMosqueListQuantity = textMosqueListQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem119Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem119Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the row root is returned to bind and any parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.recycler_view_item_119, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, and the row is then added as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem119Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.imageMosqueList;
      ImageView imageMosqueList = ViewBindings.findChildViewById(rootView, id);
      if (imageMosqueList == null) {
        break missingId;
      }

      // This is not a lookup, so id keeps the image's id, and a root of another type throws
      // ClassCastException.
      ConstraintLayout recyclerView119 = (ConstraintLayout) rootView;

      id = R.id.textMosqueList;
      TextView textMosqueList = ViewBindings.findChildViewById(rootView, id);
      if (textMosqueList == null) {
        break missingId;
      }

      id = R.id.textMosqueListDate;
      TextView textMosqueListDate = ViewBindings.findChildViewById(rootView, id);
      if (textMosqueListDate == null) {
        break missingId;
      }

      id = R.id.textMosqueListName;
      TextView textMosqueListName = ViewBindings.findChildViewById(rootView, id);
      if (textMosqueListName == null) {
        break missingId;
      }

      id = R.id.textMosqueListQuantity;
      TextView textMosqueListQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textMosqueListQuantity == null) {
        break missingId;
      }

      // All five lookups returned views, so each @NonNull field is filled.
      return new RecyclerViewItem119Binding((ConstraintLayout) rootView, imageMosqueList,
          recyclerView119, textMosqueList, textMosqueListDate, textMosqueListName,
          textMosqueListQuantity);
    }
    // Example: if the image, textMosqueList and textMosqueListDate exist but textMosqueListName
    // does not, id is R.id.textMosqueListName and textMosqueListQuantity is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
