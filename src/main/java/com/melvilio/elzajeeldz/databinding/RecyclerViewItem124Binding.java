/*
 * Exposes the views of recycler_view_item_124 as typed fields: an image, two text views and the
 * ConstraintLayout root. The inflate path inflates the layout and passes the root to bind. bind
 * resolves the children by id in a set order and calls the private constructor only when none is
 * null; otherwise it throws with the first missing id. rootView and recyclerView124 point to the
 * same root.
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
 * A view binding class for the layout file recycler_view_item_124.xml
 */
public final class RecyclerViewItem124Binding implements ViewBinding {
  // The root view
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAssociationsType;

  /**
   * Set from the same root as rootView; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout recyclerView124;

  @NonNull
  public final TextView textAssociationsType;

  @NonNull
  public final TextView textAssociationsTypeSecond;

  private RecyclerViewItem124Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAssociationsType, @NonNull ConstraintLayout recyclerView124,
      @NonNull TextView textAssociationsType, @NonNull TextView textAssociationsTypeSecond) {
    this.rootView = rootView;
    this.imageAssociationsType = imageAssociationsType;
    this.recyclerView124 = recyclerView124;
    this.textAssociationsType = textAssociationsType;
    this.textAssociationsTypeSecond = textAssociationsTypeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem124Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem124Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. addView below attaches the root when
    // attachToParent is true, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_124, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem124Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageAssociationsType;
      ImageView imageAssociationsType = ViewBindings.findChildViewById(rootView, id);
      if (imageAssociationsType == null) {
        break missingId;
      }

      ConstraintLayout recyclerView124 = (ConstraintLayout) rootView;

      // Lookups run in sequence and stop at the first null. If both text views were missing, only
      // textAssociationsType would be named in the exception.
      id = R.id.textAssociationsType;
      TextView textAssociationsType = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsType == null) {
        break missingId;
      }

      id = R.id.textAssociationsTypeSecond;
      TextView textAssociationsTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsTypeSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem124Binding((ConstraintLayout) rootView, imageAssociationsType,
          recyclerView124, textAssociationsType, textAssociationsTypeSecond);
    }
    // getResourceName converts the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
