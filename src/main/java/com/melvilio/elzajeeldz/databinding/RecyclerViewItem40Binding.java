/*
 * Holds one list row: a ConstraintLayout root with an image and a text, exposed as final fields.
 * The inflate overloads create the row and route it through bind, which checks the image and then
 * the text. bind builds the holder only when both exist and otherwise throws, naming the first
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

public final class RecyclerViewItem40Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHelp;

  @NonNull
  public final ConstraintLayout recyclerView40;

  @NonNull
  public final TextView textHelp;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private RecyclerViewItem40Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHelp, @NonNull ConstraintLayout recyclerView40,
      @NonNull TextView textHelp) {
    this.rootView = rootView;
    this.imageHelp = imageHelp;
    this.recyclerView40 = recyclerView40;
    this.textHelp = textHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem40Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but does not attach, so bind receives the row
    // itself; attaching happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_40, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem40Binding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text, so a layout missing both reports imageHelp, because
    // its break skips the text lookup.
    missingId: {
      id = R.id.imageHelp;
      ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageHelp == null) {
        break missingId;
      }

      // The root and this field are one object; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout recyclerView40 = (ConstraintLayout) rootView;

      id = R.id.textHelp;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      return new RecyclerViewItem40Binding((ConstraintLayout) rootView, imageHelp,
          recyclerView40, textHelp);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
