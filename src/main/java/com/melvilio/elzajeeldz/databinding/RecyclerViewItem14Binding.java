/*
 * Binds layout recycler_view_item_14 to an image view and two text views under a ConstraintLayout
 * root. The inflate overloads inflate the layout and hand it to bind. bind checks each child in a
 * fixed order and throws a NullPointerException naming the first id that is missing. The
 * recyclerView14 field and getRoot both return the inflated root.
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

public final class RecyclerViewItem14Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewExten;

  @NonNull
  public final ConstraintLayout recyclerView14;

  @NonNull
  public final TextView textViewExten;

  @NonNull
  public final TextView textViewExtenSecond;

  private RecyclerViewItem14Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewExten, @NonNull ConstraintLayout recyclerView14,
      @NonNull TextView textViewExten, @NonNull TextView textViewExtenSecond) {
    this.rootView = rootView;
    this.imageViewExten = imageViewExten;
    this.recyclerView14 = recyclerView14;
    this.textViewExten = textViewExten;
    this.textViewExtenSecond = textViewExtenSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem14Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is decided by the flag check below,
    // not by the inflater.
    View root = inflater.inflate(R.layout.recycler_view_item_14, parent, false);
    // Needs a non-null parent when the flag is true. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem14Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewExten;
      ImageView imageViewExten = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExten == null) {
        break missingId;
      }

      // The root is cast, not looked up. A non-ConstraintLayout root throws a ClassCastException
      // here.
      ConstraintLayout recyclerView14 = (ConstraintLayout) rootView;

      id = R.id.textViewExten;
      TextView textViewExten = ViewBindings.findChildViewById(rootView, id);
      if (textViewExten == null) {
        break missingId;
      }

      id = R.id.textViewExtenSecond;
      TextView textViewExtenSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtenSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem14Binding((ConstraintLayout) rootView, imageViewExten,
          recyclerView14, textViewExten, textViewExtenSecond);
    }
    // id holds whichever lookup failed. Example: with only textViewExtenSecond absent, the message
    // names R.id.textViewExtenSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
