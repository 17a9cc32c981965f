/*
 * Binds the recycler_view_item_82 layout, a ConstraintLayout root holding one ImageView and two
 * TextViews, to typed fields. inflate builds the views and hands the root to bind, which finds
 * each child by id and creates the binding only when all are present. Otherwise it throws with the
 * name of the first missing id.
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

public final class RecyclerViewItem82Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRealEstateCategory;

  /**
   * The root view again, reached by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout recyclerView82;

  @NonNull
  public final TextView textRealEstateCategory;

  @NonNull
  public final TextView textRealEstateCategorySecond;

  private RecyclerViewItem82Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRealEstateCategory, @NonNull ConstraintLayout recyclerView82,
      @NonNull TextView textRealEstateCategory, @NonNull TextView textRealEstateCategorySecond) {
    this.rootView = rootView;
    this.imageRealEstateCategory = imageRealEstateCategory;
    this.recyclerView82 = recyclerView82;
    this.textRealEstateCategory = textRealEstateCategory;
    this.textRealEstateCategorySecond = textRealEstateCategorySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem82Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized for a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem82Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true the addView below
    // attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_82, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem82Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the throw below, leaving id on the id that was not found.
    missingId: {
      id = R.id.imageRealEstateCategory;
      ImageView imageRealEstateCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; reached only once
      // the image is found.
      ConstraintLayout recyclerView82 = (ConstraintLayout) rootView;

      id = R.id.textRealEstateCategory;
      TextView textRealEstateCategory = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateCategory == null) {
        break missingId;
      }

      id = R.id.textRealEstateCategorySecond;
      TextView textRealEstateCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateCategorySecond == null) {
        break missingId;
      }

      // rootView and recyclerView82 receive the same object.
      return new RecyclerViewItem82Binding((ConstraintLayout) rootView, imageRealEstateCategory,
          recyclerView82, textRealEstateCategory, textRealEstateCategorySecond);
    }
    // If textRealEstateCategory is absent, bind stops before checking
    // textRealEstateCategorySecond, and the message ends in
    // com.melvilio.elzajeeldz:id/textRealEstateCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
