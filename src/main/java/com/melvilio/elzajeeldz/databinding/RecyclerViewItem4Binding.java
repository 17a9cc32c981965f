/*
 * Exposes the views of one recycler_view_item_4 row as final fields: an image view and two text
 * views inside a ConstraintLayout root. The inflate overloads load that layout and hand the root
 * to bind. bind finds each child by id and stops at the first missing one with a
 * NullPointerException that names it; otherwise it returns a holder with every field set.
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

public final class RecyclerViewItem4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageExtenSec;

  /**
   * Holds the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView4;

  @NonNull
  public final TextView textExtenSec;

  @NonNull
  public final TextView textExtenSecSecond;

  private RecyclerViewItem4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageExtenSec, @NonNull ConstraintLayout recyclerView4,
      @NonNull TextView textExtenSec, @NonNull TextView textExtenSecSecond) {
    this.rootView = rootView;
    this.imageExtenSec = imageExtenSec;
    this.recyclerView4 = recyclerView4;
    this.textExtenSec = textExtenSec;
    this.textExtenSecSecond = textExtenSecSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to addView so that it happens only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageExtenSec;
      ImageView imageExtenSec = ViewBindings.findChildViewById(rootView, id);
      if (imageExtenSec == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing imageExtenSec is reported first, while a root
      // that is not a ConstraintLayout fails here with ClassCastException before the text views
      // are searched.
      ConstraintLayout recyclerView4 = (ConstraintLayout) rootView;

      id = R.id.textExtenSec;
      TextView textExtenSec = ViewBindings.findChildViewById(rootView, id);
      if (textExtenSec == null) {
        break missingId;
      }

      id = R.id.textExtenSecSecond;
      TextView textExtenSecSecond = ViewBindings.findChildViewById(rootView, id);
      if (textExtenSecSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem4Binding((ConstraintLayout) rootView, imageExtenSec, recyclerView4,
          textExtenSec, textExtenSecSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
