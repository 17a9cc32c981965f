/*
 * Binds one list row: a ConstraintLayout root with a CircleImageView and two TextViews for a main
 * and a second line, each exposed as a non-null final field. The inflate overloads create the row
 * from its layout and pass it to bind. bind checks the image first, then both texts, and throws on
 * the first missing one. A holder exists only when every child was found.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewSector;

  @NonNull
  public final ConstraintLayout recyclerView3;

  @NonNull
  public final TextView textViewSector;

  @NonNull
  public final TextView textViewSectorSecond;

  /**
   * Kept private so every instance passes the checks in bind first.
   */
  private RecyclerViewItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewSector, @NonNull ConstraintLayout recyclerView3,
      @NonNull TextView textViewSector, @NonNull TextView textViewSectorSecond) {
    this.rootView = rootView;
    this.imageViewSector = imageViewSector;
    this.recyclerView3 = recyclerView3;
    this.textViewSector = textViewSector;
    this.textViewSectorSecond = textViewSectorSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the row is added by hand below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem3Binding bind(@NonNull View rootView) {
    int id;
    // Worked case: the image and textViewSector are found, but textViewSectorSecond is not. id was
    // set to R.id.textViewSectorSecond just before its lookup, so the break leads to an exception
    // naming that second text.
    missingId: {
      id = R.id.imageViewSector;
      // The result is cast to CircleImageView; a different view type under this id throws
      // ClassCastException at assignment.
      CircleImageView imageViewSector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSector == null) {
        break missingId;
      }

      // Taken from the root itself, so this field can never be missing; a root of another layout
      // type throws ClassCastException.
      ConstraintLayout recyclerView3 = (ConstraintLayout) rootView;

      id = R.id.textViewSector;
      TextView textViewSector = ViewBindings.findChildViewById(rootView, id);
      if (textViewSector == null) {
        break missingId;
      }

      id = R.id.textViewSectorSecond;
      TextView textViewSectorSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectorSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem3Binding((ConstraintLayout) rootView, imageViewSector,
          recyclerView3, textViewSector, textViewSectorSecond);
    }
    // Only reachable by a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
