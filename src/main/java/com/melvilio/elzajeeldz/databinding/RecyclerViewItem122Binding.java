/*
 * Maps the recycler_view_item_122 layout onto final fields: one image, two text views and the
 * ConstraintLayout root. inflate builds the view tree and forwards the root to bind. bind's
 * labeled block checks each child in turn and breaks out on the first null, which leads to a
 * NullPointerException naming the missing id. When all three children exist, the private
 * constructor stores them alongside the root, which appears both as rootView and as
 * recyclerView122.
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

/**
 * A view binding class for the layout file recycler_view_item_122.xml
 */
public final class RecyclerViewItem122Binding implements ViewBinding {
  // The root view
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHandmadeClassification;

  @NonNull
  public final ConstraintLayout recyclerView122;

  @NonNull
  public final TextView textHandmadeClassification;

  @NonNull
  public final TextView textHandmadeClassificationSecond;

  private RecyclerViewItem122Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHandmadeClassification,
      @NonNull ConstraintLayout recyclerView122, @NonNull TextView textHandmadeClassification,
      @NonNull TextView textHandmadeClassificationSecond) {
    this.rootView = rootView;
    this.imageHandmadeClassification = imageHandmadeClassification;
    this.recyclerView122 = recyclerView122;
    this.textHandmadeClassification = textHandmadeClassification;
    this.textHandmadeClassificationSecond = textHandmadeClassificationSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem122Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem122Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the return value is always the item's own root. With
    // attachToParent true the root is added afterwards, so parent has to be non-null then.
    View root = inflater.inflate(R.layout.recycler_view_item_122, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem122Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageHandmadeClassification;
      ImageView imageHandmadeClassification = ViewBindings.findChildViewById(rootView, id);
      if (imageHandmadeClassification == null) {
        break missingId;
      }

      // Assigned from the root, so no id is checked here. A root that is not a ConstraintLayout
      // fails at this cast.
      ConstraintLayout recyclerView122 = (ConstraintLayout) rootView;

      id = R.id.textHandmadeClassification;
      TextView textHandmadeClassification = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeClassification == null) {
        break missingId;
      }

      id = R.id.textHandmadeClassificationSecond;
      TextView textHandmadeClassificationSecond = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeClassificationSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem122Binding((ConstraintLayout) rootView, imageHandmadeClassification,
          recyclerView122, textHandmadeClassification, textHandmadeClassificationSecond);
    }
    // id keeps the value set before the lookup that failed, for example
    // R.id.textHandmadeClassificationSecond if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
