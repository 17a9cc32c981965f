/*
 * Binds the recycler_view_item_169 layout, a ConstraintLayout row with one ImageView and three
 * TextViews, to final fields. Control flows from an inflate overload into bind, which resolves the
 * children by id in order, image first, and constructs the binding only when all are present. A
 * missing child stops bind with an exception naming its id.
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

public final class RecyclerViewItem169Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHandmadeList;

  /**
   * Holds the root itself; bind passes the same cast object here and as rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView169;

  @NonNull
  public final TextView textHandmadeListDate;

  @NonNull
  public final TextView textHandmadeListName;

  @NonNull
  public final TextView textHandmadeListType;

  private RecyclerViewItem169Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHandmadeList, @NonNull ConstraintLayout recyclerView169,
      @NonNull TextView textHandmadeListDate, @NonNull TextView textHandmadeListName,
      @NonNull TextView textHandmadeListType) {
    this.rootView = rootView;
    this.imageHandmadeList = imageHandmadeList;
    this.recyclerView169 = recyclerView169;
    this.textHandmadeListDate = textHandmadeListDate;
    this.textHandmadeListName = textHandmadeListName;
    this.textHandmadeListType = textHandmadeListType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem169Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the optional add below needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_169, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem169Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageHandmadeList;
      ImageView imageHandmadeList = ViewBindings.findChildViewById(rootView, id);
      if (imageHandmadeList == null) {
        break missingId;
      }

      // Cast placed after the image check, so a missing image is named before a root of another
      // type throws ClassCastException.
      ConstraintLayout recyclerView169 = (ConstraintLayout) rootView;

      id = R.id.textHandmadeListDate;
      TextView textHandmadeListDate = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeListDate == null) {
        break missingId;
      }

      id = R.id.textHandmadeListName;
      TextView textHandmadeListName = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeListName == null) {
        break missingId;
      }

      id = R.id.textHandmadeListType;
      TextView textHandmadeListType = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeListType == null) {
        break missingId;
      }

      return new RecyclerViewItem169Binding((ConstraintLayout) rootView, imageHandmadeList,
          recyclerView169, textHandmadeListDate, textHandmadeListName, textHandmadeListType);
    }
    // Example: if the Name view is absent, bind leaves after finding the image and the date, with
    // id set to R.id.textHandmadeListName, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
