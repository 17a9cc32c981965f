/*
 * Wraps the recycler_view_item_116 row layout, a ConstraintLayout with one image and two text
 * views, as a holder of typed final references. Both inflate overloads end in bind, which can also
 * be called on a root built elsewhere. bind finds the image, then the two texts, and either
 * returns the holder or throws a NullPointerException naming the first child it could not find.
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

public final class RecyclerViewItem116Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAssociationsClassification;

  /**
   * Points at the root view, not a child, so it is interchangeable with getRoot.
   */
  @NonNull
  public final ConstraintLayout recyclerView116;

  @NonNull
  public final TextView textAssociationsClassification;

  @NonNull
  public final TextView textAssociationsClassificationSecond;

  private RecyclerViewItem116Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAssociationsClassification,
      @NonNull ConstraintLayout recyclerView116,
      @NonNull TextView textAssociationsClassification,
      @NonNull TextView textAssociationsClassificationSecond) {
    this.rootView = rootView;
    this.imageAssociationsClassification = imageAssociationsClassification;
    this.recyclerView116 = recyclerView116;
    this.textAssociationsClassification = textAssociationsClassification;
    this.textAssociationsClassificationSecond = textAssociationsClassificationSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem116Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach, which leaves the row detached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem116Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root, which bind needs; the parent only
    // shapes layout parameters.
    View root = inflater.inflate(R.layout.recycler_view_item_116, parent, false);
    // Callers setting attachToParent must pass a non-null parent, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem116Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.imageAssociationsClassification;
      ImageView imageAssociationsClassification = ViewBindings.findChildViewById(rootView, id);
      if (imageAssociationsClassification == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout; otherwise ClassCastException is
      // thrown and no id is reported.
      ConstraintLayout recyclerView116 = (ConstraintLayout) rootView;

      id = R.id.textAssociationsClassification;
      TextView textAssociationsClassification = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsClassification == null) {
        break missingId;
      }

      id = R.id.textAssociationsClassificationSecond;
      TextView textAssociationsClassificationSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsClassificationSecond == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as recyclerView116.
      return new RecyclerViewItem116Binding((ConstraintLayout) rootView,
          imageAssociationsClassification, recyclerView116, textAssociationsClassification,
          textAssociationsClassificationSecond);
    }
    // If textAssociationsClassificationSecond alone is missing, the two earlier lookups succeed
    // and id ends as its id, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
