/*
 * Binds the recycler_view_item_83 layout, a ConstraintLayout root with one ImageView and three
 * TextViews, to typed fields. Either inflate overload builds the views and calls bind. bind looks
 * up each child by id, in order, and calls the private constructor only when every lookup returns
 * a view. A missing view ends in a NullPointerException naming its id.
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

public final class RecyclerViewItem83Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRealEstateList;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by searching for
   * an id.
   */
  @NonNull
  public final ConstraintLayout recyclerView83;

  @NonNull
  public final TextView textRealEstateList;

  @NonNull
  public final TextView textRealEstateListDate;

  @NonNull
  public final TextView textRealEstateListSecond;

  private RecyclerViewItem83Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRealEstateList, @NonNull ConstraintLayout recyclerView83,
      @NonNull TextView textRealEstateList, @NonNull TextView textRealEstateListDate,
      @NonNull TextView textRealEstateListSecond) {
    this.rootView = rootView;
    this.imageRealEstateList = imageRealEstateList;
    this.recyclerView83 = recyclerView83;
    this.textRealEstateList = textRealEstateList;
    this.textRealEstateListDate = textRealEstateListDate;
    this.textRealEstateListSecond = textRealEstateListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem83Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container, so the root is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem83Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used by the inflater here; addView attaches when asked and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.recycler_view_item_83, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem83Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this block early, and id then identifies the view that could not be
    // found.
    missingId: {
      id = R.id.imageRealEstateList;
      // findChildViewById searches the views under rootView; a result of the wrong class throws
      // ClassCastException on assignment.
      ImageView imageRealEstateList = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateList == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout recyclerView83 = (ConstraintLayout) rootView;

      id = R.id.textRealEstateList;
      TextView textRealEstateList = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateList == null) {
        break missingId;
      }

      id = R.id.textRealEstateListDate;
      TextView textRealEstateListDate = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateListDate == null) {
        break missingId;
      }

      id = R.id.textRealEstateListSecond;
      TextView textRealEstateListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem83Binding((ConstraintLayout) rootView, imageRealEstateList,
          recyclerView83, textRealEstateList, textRealEstateListDate, textRealEstateListSecond);
    }
    // For a root lacking textRealEstateListDate, the message ends in
    // com.melvilio.elzajeeldz:id/textRealEstateListDate, and textRealEstateListSecond is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
