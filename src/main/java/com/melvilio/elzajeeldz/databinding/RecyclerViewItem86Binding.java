/*
 * Binds the recycler_view_item_86 layout, a ConstraintLayout root holding one ImageView and two
 * TextViews, to typed fields. inflate builds the tree and calls bind. bind looks up each child by
 * id and returns a binding only when all are present. Otherwise it throws with the name of the
 * first missing id.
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

public final class RecyclerViewItem86Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTouristList;

  /**
   * The same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView86;

  @NonNull
  public final TextView textTouristList;

  @NonNull
  public final TextView textTouristListSecond;

  private RecyclerViewItem86Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTouristList, @NonNull ConstraintLayout recyclerView86,
      @NonNull TextView textTouristList, @NonNull TextView textTouristListSecond) {
    this.rootView = rootView;
    this.imageTouristList = imageTouristList;
    this.recyclerView86 = recyclerView86;
    this.textTouristList = textTouristList;
    this.textTouristListSecond = textTouristListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem86Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem86Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does when asked, and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.recycler_view_item_86, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem86Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup exits this block to the throw, with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.imageTouristList;
      ImageView imageTouristList = ViewBindings.findChildViewById(rootView, id);
      if (imageTouristList == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after imageTouristList is found.
      ConstraintLayout recyclerView86 = (ConstraintLayout) rootView;

      id = R.id.textTouristList;
      TextView textTouristList = ViewBindings.findChildViewById(rootView, id);
      if (textTouristList == null) {
        break missingId;
      }

      id = R.id.textTouristListSecond;
      TextView textTouristListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textTouristListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem86Binding((ConstraintLayout) rootView, imageTouristList,
          recyclerView86, textTouristList, textTouristListSecond);
    }
    // If only textTouristListSecond is absent, the first two lookups pass and the message ends in
    // com.melvilio.elzajeeldz:id/textTouristListSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
