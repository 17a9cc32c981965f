/*
 * Holds the views of one recycler_view_item_102 row: an image, a circular flag image, three text
 * views and the ConstraintLayout root. bind checks the five children by ID in a fixed order and
 * throws on the first missing one. It also exposes the root as recyclerView102. The holder's
 * fields are assigned once, so callers can keep the binding and reuse its views without repeated
 * searches.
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

public final class RecyclerViewItem102Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddAnimalsCategory;

  @NonNull
  public final CircleImageView imageAddAnimalsCategoryFlag;

  /**
   * Points at the root itself; the field is taken from rootView and is not found by ID among the
   * children.
   */
  @NonNull
  public final ConstraintLayout recyclerView102;

  @NonNull
  public final TextView textAddAnimalsCategory;

  @NonNull
  public final TextView textAddAnimalsCategorySecond;

  @NonNull
  public final TextView textView3;

  private RecyclerViewItem102Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddAnimalsCategory,
      @NonNull CircleImageView imageAddAnimalsCategoryFlag,
      @NonNull ConstraintLayout recyclerView102, @NonNull TextView textAddAnimalsCategory,
      @NonNull TextView textAddAnimalsCategorySecond, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageAddAnimalsCategory = imageAddAnimalsCategory;
    this.imageAddAnimalsCategoryFlag = imageAddAnimalsCategoryFlag;
    this.recyclerView102 = recyclerView102;
    this.textAddAnimalsCategory = textAddAnimalsCategory;
    this.textAddAnimalsCategorySecond = textAddAnimalsCategorySecond;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the row root that bind expects. addView
    // runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem102Binding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being sought, so a break leaves it on the first
    // absent child. If both text views are missing, only textAddAnimalsCategory is reported,
    // because the search stops there.
    missingId: {
      id = R.id.imageAddAnimalsCategory;
      ImageView imageAddAnimalsCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageAddAnimalsCategory == null) {
        break missingId;
      }

      id = R.id.imageAddAnimalsCategoryFlag;
      CircleImageView imageAddAnimalsCategoryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageAddAnimalsCategoryFlag == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookup only looks below the
      // root. id keeps the previous value here, and a root of another type throws
      // ClassCastException before the text lookups.
      ConstraintLayout recyclerView102 = (ConstraintLayout) rootView;

      id = R.id.textAddAnimalsCategory;
      TextView textAddAnimalsCategory = ViewBindings.findChildViewById(rootView, id);
      if (textAddAnimalsCategory == null) {
        break missingId;
      }

      id = R.id.textAddAnimalsCategorySecond;
      TextView textAddAnimalsCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddAnimalsCategorySecond == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The same root object fills both rootView and recyclerView102.
      return new RecyclerViewItem102Binding((ConstraintLayout) rootView, imageAddAnimalsCategory,
          imageAddAnimalsCategoryFlag, recyclerView102, textAddAnimalsCategory,
          textAddAnimalsCategorySecond, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
