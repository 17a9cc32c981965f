/*
 * Gives typed access to the views of one recycler_view_item_44 layout: an image view, a text view
 * and the ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind.
 * bind checks that both children exist before building the holder, and otherwise throws a
 * NullPointerException carrying the missing id's resource name.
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

public final class RecyclerViewItem44Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView interfacesImageView;

  @NonNull
  public final TextView interfacesText;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView44;

  private RecyclerViewItem44Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView interfacesImageView, @NonNull TextView interfacesText,
      @NonNull ConstraintLayout recyclerView44) {
    this.rootView = rootView;
    this.interfacesImageView = interfacesImageView;
    this.interfacesText = interfacesText;
    this.recyclerView44 = recyclerView44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but does not attach the row; addView below attaches only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.recycler_view_item_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem44Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.interfacesImageView;
      ImageView interfacesImageView = ViewBindings.findChildViewById(rootView, id);
      if (interfacesImageView == null) {
        break missingId;
      }

      id = R.id.interfacesText;
      TextView interfacesText = ViewBindings.findChildViewById(rootView, id);
      if (interfacesText == null) {
        break missingId;
      }

      // The cast comes after both lookups here, so a missing child is reported before a root that
      // is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout recyclerView44 = (ConstraintLayout) rootView;

      return new RecyclerViewItem44Binding((ConstraintLayout) rootView, interfacesImageView,
          interfacesText, recyclerView44);
    }
    // id still holds the id of the lookup that returned null, because each id is assigned before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
