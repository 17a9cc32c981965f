/*
 * Wraps recycler_view_item_93: a ConstraintLayout root holding two ImageViews and two TextViews.
 * Either inflate overload builds the tree and calls bind. bind resolves both images first, then
 * the two texts, and returns a binding only if all four exist; otherwise it throws with the name
 * of the first ID it failed to find.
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

public final class RecyclerViewItem93Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRealEstateListProductOption;

  /**
   * Second image, looked up by its own ID after imageRealEstateListProductOption.
   */
  @NonNull
  public final ImageView imageRealEstateListProductOptionItem;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerView93;

  @NonNull
  public final TextView textRealEstateListProductOption;

  @NonNull
  public final TextView textRealEstateListProductOptionTitle;

  private RecyclerViewItem93Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRealEstateListProductOption,
      @NonNull ImageView imageRealEstateListProductOptionItem,
      @NonNull ConstraintLayout recyclerView93,
      @NonNull TextView textRealEstateListProductOption,
      @NonNull TextView textRealEstateListProductOptionTitle) {
    this.rootView = rootView;
    this.imageRealEstateListProductOption = imageRealEstateListProductOption;
    this.imageRealEstateListProductOptionItem = imageRealEstateListProductOptionItem;
    this.recyclerView93 = recyclerView93;
    this.textRealEstateListProductOption = textRealEstateListProductOption;
    this.textRealEstateListProductOptionTitle = textRealEstateListProductOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem93Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem93Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_93, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem93Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup so the error path knows which one failed. With both
    // images present but the title text missing, the message names
    // textRealEstateListProductOptionTitle.
    missingId: {
      id = R.id.imageRealEstateListProductOption;
      ImageView imageRealEstateListProductOption = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateListProductOption == null) {
        break missingId;
      }

      id = R.id.imageRealEstateListProductOptionItem;
      ImageView imageRealEstateListProductOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateListProductOptionItem == null) {
        break missingId;
      }

      // The cast comes after both image lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout recyclerView93 = (ConstraintLayout) rootView;

      id = R.id.textRealEstateListProductOption;
      TextView textRealEstateListProductOption = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateListProductOption == null) {
        break missingId;
      }

      id = R.id.textRealEstateListProductOptionTitle;
      TextView textRealEstateListProductOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateListProductOptionTitle == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as recyclerView93.
      return new RecyclerViewItem93Binding((ConstraintLayout) rootView,
          imageRealEstateListProductOption, imageRealEstateListProductOptionItem, recyclerView93,
          textRealEstateListProductOption, textRealEstateListProductOptionTitle);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
