/*
 * Binds the recycler_view_item_168 layout, a CardView root holding one ImageView, to final fields.
 * Either inflate overload passes the root to bind, which finds the image by id and builds the
 * binding, or throws naming the id if the image is absent.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem168Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageTouristInformation;

  /**
   * The root CardView itself, the same object getRoot() returns.
   */
  @NonNull
  public final CardView recyclerView168;

  private RecyclerViewItem168Binding(@NonNull CardView rootView,
      @NonNull ImageView imageTouristInformation, @NonNull CardView recyclerView168) {
    this.rootView = rootView;
    this.imageTouristInformation = imageTouristInformation;
    this.recyclerView168 = recyclerView168;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem168Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem168Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.recycler_view_item_168, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem168Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageTouristInformation;
      ImageView imageTouristInformation = ViewBindings.findChildViewById(rootView, id);
      if (imageTouristInformation == null) {
        break missingId;
      }

      // Cast after the image check, so a missing image is reported ahead of a ClassCastException
      // for a root that is not a CardView.
      CardView recyclerView168 = (CardView) rootView;

      return new RecyclerViewItem168Binding((CardView) rootView, imageTouristInformation,
          recyclerView168);
    }
    // With only one lookup, id here is always R.id.imageTouristInformation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
