/*
 * Wraps the recycler_view_item_112 row layout, a ConstraintLayout holding a flag, an image and two
 * text views, and exposes them as typed final fields. The inflate overloads build the view tree,
 * optionally add it to a parent, and then pass the root to bind. bind looks up each child by id in
 * a fixed order. It either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem112Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView flagAnimalAddCategory;

  @NonNull
  public final ImageView imageAnimalAddCategory;

  @NonNull
  public final ConstraintLayout recyclerView112;

  @NonNull
  public final TextView textAnimalAddCategory;

  @NonNull
  public final TextView textAnimalAddSecondCategory;

  private RecyclerViewItem112Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView flagAnimalAddCategory, @NonNull ImageView imageAnimalAddCategory,
      @NonNull ConstraintLayout recyclerView112, @NonNull TextView textAnimalAddCategory,
      @NonNull TextView textAnimalAddSecondCategory) {
    this.rootView = rootView;
    this.flagAnimalAddCategory = flagAnimalAddCategory;
    this.imageAnimalAddCategory = imageAnimalAddCategory;
    this.recyclerView112 = recyclerView112;
    this.textAnimalAddCategory = textAnimalAddCategory;
    this.textAnimalAddSecondCategory = textAnimalAddSecondCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem112Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent from which to build layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem112Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters here and
    // the returned view is the row root that bind expects. Attaching is done by the separate
    // addView step below.
    View root = inflater.inflate(R.layout.recycler_view_item_112, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem112Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.flagAnimalAddCategory;
      CircleImageView flagAnimalAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (flagAnimalAddCategory == null) {
        break missingId;
      }

      id = R.id.imageAnimalAddCategory;
      ImageView imageAnimalAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimalAddCategory == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // ConstraintLayout, and no id is set for this step.
      ConstraintLayout recyclerView112 = (ConstraintLayout) rootView;

      id = R.id.textAnimalAddCategory;
      TextView textAnimalAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalAddCategory == null) {
        break missingId;
      }

      id = R.id.textAnimalAddSecondCategory;
      TextView textAnimalAddSecondCategory = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalAddSecondCategory == null) {
        break missingId;
      }

      return new RecyclerViewItem112Binding((ConstraintLayout) rootView, flagAnimalAddCategory,
          imageAnimalAddCategory, recyclerView112, textAnimalAddCategory,
          textAnimalAddSecondCategory);
    }
    // Example: if the flag and image are found but textAnimalAddCategory is not, id still holds
    // R.id.textAnimalAddCategory. The message names that resource, and textAnimalAddSecondCategory
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
