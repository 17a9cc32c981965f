/*
 * Binds the recycler_view_item_84 layout, a ConstraintLayout root with two ImageViews and two
 * TextViews, to typed fields. inflate builds the tree and hands its root to bind. bind checks each
 * required child by id, in field order, and builds the binding only when all four are present. If
 * one is absent, bind throws a NullPointerException naming that id, so callers receive either a
 * complete binding or an exception.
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

public final class RecyclerViewItem84Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRealEstateInformation;

  @NonNull
  public final ImageView imageRealEstateInformationItem;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it with a cast rather than a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout recyclerView84;

  @NonNull
  public final TextView textRealEstateInformation;

  @NonNull
  public final TextView textRealEstateInformationTitle;

  /**
   * Reached only from bind, after all four child lookups have returned non-null views.
   */
  private RecyclerViewItem84Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRealEstateInformation,
      @NonNull ImageView imageRealEstateInformationItem, @NonNull ConstraintLayout recyclerView84,
      @NonNull TextView textRealEstateInformation,
      @NonNull TextView textRealEstateInformationTitle) {
    this.rootView = rootView;
    this.imageRealEstateInformation = imageRealEstateInformation;
    this.imageRealEstateInformationItem = imageRealEstateInformationItem;
    this.recyclerView84 = recyclerView84;
    this.textRealEstateInformation = textRealEstateInformation;
    this.textRealEstateInformationTitle = textRealEstateInformationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem84Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem84Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView does so and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_84, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem84Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null result from any lookup jumps past the return to the throw, with id left on that
    // lookup's id.
    missingId: {
      id = R.id.imageRealEstateInformation;
      // Null here means no view with this id exists under rootView; a view of a different class
      // throws ClassCastException at this assignment.
      ImageView imageRealEstateInformation = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateInformation == null) {
        break missingId;
      }

      id = R.id.imageRealEstateInformationItem;
      ImageView imageRealEstateInformationItem = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateInformationItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; it runs only after both image
      // lookups succeed.
      ConstraintLayout recyclerView84 = (ConstraintLayout) rootView;

      id = R.id.textRealEstateInformation;
      TextView textRealEstateInformation = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformation == null) {
        break missingId;
      }

      id = R.id.textRealEstateInformationTitle;
      TextView textRealEstateInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformationTitle == null) {
        break missingId;
      }

      return new RecyclerViewItem84Binding((ConstraintLayout) rootView, imageRealEstateInformation,
          imageRealEstateInformationItem, recyclerView84, textRealEstateInformation,
          textRealEstateInformationTitle);
    }
    // If imageRealEstateInformationItem is the missing view, the text lookups after it are skipped
    // and only that image id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id as package:id/name, such as
    // com.melvilio.elzajeeldz:id/textRealEstateInformationTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
