/*
 * Gives typed access to a list item inflated from R.layout.recycler_view_item_138: one image and
 * two text views under a ConstraintLayout root. Both inflate methods build the tree and hand its
 * root to bind. bind finds each child by id in a fixed order and then calls the private
 * constructor. The root serves as both rootView and recyclerView138. If any child is missing, bind
 * throws with the first missing resource name, so a returned binding always has every view set.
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

public final class RecyclerViewItem138Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageServicesProductAdd;

  /**
   * The root view itself, identical to rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView138;

  @NonNull
  public final TextView textServicesProductAdd;

  @NonNull
  public final TextView textServicesProductAddSecond;

  private RecyclerViewItem138Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageServicesProductAdd, @NonNull ConstraintLayout recyclerView138,
      @NonNull TextView textServicesProductAdd, @NonNull TextView textServicesProductAddSecond) {
    this.rootView = rootView;
    this.imageServicesProductAdd = imageServicesProductAdd;
    this.recyclerView138 = recyclerView138;
    this.textServicesProductAdd = textServicesProductAdd;
    this.textServicesProductAddSecond = textServicesProductAddSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem138Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem138Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which is what bind needs
    // to search.
    View root = inflater.inflate(R.layout.recycler_view_item_138, parent, false);
    // Attachment is optional and separate; a null parent with this flag set fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem138Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // The image is looked up first, then the two texts. id is reassigned before each search so
    // that a break carries the failing id out of the block.
    missingId: {
      id = R.id.image_servicesProductAdd;
      ImageView imageServicesProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageServicesProductAdd == null) {
        break missingId;
      }

      // Cast after the image check, so a root of the wrong type is detected only once the image
      // exists.
      ConstraintLayout recyclerView138 = (ConstraintLayout) rootView;

      id = R.id.text_servicesProductAdd;
      TextView textServicesProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (textServicesProductAdd == null) {
        break missingId;
      }

      id = R.id.text_servicesProductAdd_second;
      TextView textServicesProductAddSecond = ViewBindings.findChildViewById(rootView, id);
      if (textServicesProductAddSecond == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; the root is cast again to fill rootView.
      return new RecyclerViewItem138Binding((ConstraintLayout) rootView, imageServicesProductAdd,
          recyclerView138, textServicesProductAdd, textServicesProductAddSecond);
    }
    // Only the first missing id is reported, for example
    // "com.melvilio.elzajeeldz:id/text_servicesProductAdd_second".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries just one id, even when several children are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
