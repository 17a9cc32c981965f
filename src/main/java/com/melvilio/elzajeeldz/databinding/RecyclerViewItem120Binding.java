/*
 * Binds the recycler_view_item_120 layout's image, its three text views and its root to final
 * fields. inflate produces the root and delegates to bind. bind checks the children in declaration
 * order and throws a NullPointerException naming the first absent one. Only when all four are
 * found does it call the private constructor. recyclerView120 and the private rootView hold the
 * same ConstraintLayout.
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
 * A view binding class for the layout file recycler_view_item_120.xml
 */
public final class RecyclerViewItem120Binding implements ViewBinding {
  // The root view
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageListMosque;

  @NonNull
  public final ConstraintLayout recyclerView120;

  @NonNull
  public final TextView textListMosque;

  @NonNull
  public final TextView textListMosqueDate;

  @NonNull
  public final TextView textListMosqueName;

  private RecyclerViewItem120Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageListMosque, @NonNull ConstraintLayout recyclerView120,
      @NonNull TextView textListMosque, @NonNull TextView textListMosqueDate,
      @NonNull TextView textListMosqueName) {
    this.rootView = rootView;
    this.imageListMosque = imageListMosque;
    this.recyclerView120 = recyclerView120;
    this.textListMosque = textListMosque;
    this.textListMosqueDate = textListMosqueDate;
    this.textListMosqueName = textListMosqueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem120Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem120Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the item root rather than parent. When attachToParent
    // is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_120, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem120Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageListMosque;
      ImageView imageListMosque = ViewBindings.findChildViewById(rootView, id);
      if (imageListMosque == null) {
        break missingId;
      }

      // Not a lookup: the root is reused as this field, and the cast fails with ClassCastException
      // for a root that is not a ConstraintLayout.
      ConstraintLayout recyclerView120 = (ConstraintLayout) rootView;

      id = R.id.textListMosque;
      TextView textListMosque = ViewBindings.findChildViewById(rootView, id);
      if (textListMosque == null) {
        break missingId;
      }

      id = R.id.textListMosqueDate;
      TextView textListMosqueDate = ViewBindings.findChildViewById(rootView, id);
      if (textListMosqueDate == null) {
        break missingId;
      }

      id = R.id.textListMosqueName;
      TextView textListMosqueName = ViewBindings.findChildViewById(rootView, id);
      if (textListMosqueName == null) {
        break missingId;
      }

      return new RecyclerViewItem120Binding((ConstraintLayout) rootView, imageListMosque,
          recyclerView120, textListMosque, textListMosqueDate, textListMosqueName);
    }
    // Only reached via break, with id still holding the failed lookup. For example, a missing
    // textListMosqueDate leaves id at R.id.textListMosqueDate, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
