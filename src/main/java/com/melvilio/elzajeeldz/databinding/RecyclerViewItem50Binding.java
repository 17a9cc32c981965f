/*
 * Binds one recycler_view_item_50 row, an image view and a text view inside a ConstraintLayout
 * root, to final fields. The inflate overloads inflate the layout and delegate to bind. bind
 * requires both children to be present and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class RecyclerViewItem50Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageVisitCardHome;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView50;

  @NonNull
  public final TextView textVisitCardHome;

  private RecyclerViewItem50Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageVisitCardHome, @NonNull ConstraintLayout recyclerView50,
      @NonNull TextView textVisitCardHome) {
    this.rootView = rootView;
    this.imageVisitCardHome = imageVisitCardHome;
    this.recyclerView50 = recyclerView50;
    this.textVisitCardHome = textVisitCardHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView attaches the row when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem50Binding bind(@NonNull View rootView) {
    int id;
    // With two lookups, id ends as R.id.imageVisitCardHome if the image is missing, or as
    // R.id.textVisitCardHome if only the text view is missing.
    missingId: {
      id = R.id.imageVisitCardHome;
      ImageView imageVisitCardHome = ViewBindings.findChildViewById(rootView, id);
      if (imageVisitCardHome == null) {
        break missingId;
      }

      ConstraintLayout recyclerView50 = (ConstraintLayout) rootView;

      id = R.id.textVisitCardHome;
      TextView textVisitCardHome = ViewBindings.findChildViewById(rootView, id);
      if (textVisitCardHome == null) {
        break missingId;
      }

      return new RecyclerViewItem50Binding((ConstraintLayout) rootView, imageVisitCardHome,
          recyclerView50, textVisitCardHome);
    }
    // Only a break reaches this point; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
