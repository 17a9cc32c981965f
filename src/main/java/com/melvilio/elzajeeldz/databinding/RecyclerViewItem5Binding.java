/*
 * Gives typed access to the views of recycler_view_item_5: a CircleImageView and two text views,
 * plus the root ConstraintLayout. inflate creates the view tree and bind resolves each child by
 * id, failing fast on the first absent one. getRoot and recyclerView5 return the same root object.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewJob;

  @NonNull
  public final ConstraintLayout recyclerView5;

  @NonNull
  public final TextView textViewJob;

  @NonNull
  public final TextView textViewJobSecond;

  private RecyclerViewItem5Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewJob, @NonNull ConstraintLayout recyclerView5,
      @NonNull TextView textViewJob, @NonNull TextView textViewJobSecond) {
    this.rootView = rootView;
    this.imageViewJob = imageViewJob;
    this.recyclerView5 = recyclerView5;
    this.textViewJob = textViewJob;
    this.textViewJobSecond = textViewJobSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem5Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; if attachment is wanted it is done explicitly, and that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every lookup share one error path that reports the id last assigned.
    missingId: {
      id = R.id.imageViewJob;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws a ClassCastException.
      CircleImageView imageViewJob = ViewBindings.findChildViewById(rootView, id);
      if (imageViewJob == null) {
        break missingId;
      }

      // The root is reused as this field, so no child lookup is needed for it.
      ConstraintLayout recyclerView5 = (ConstraintLayout) rootView;

      id = R.id.textViewJob;
      TextView textViewJob = ViewBindings.findChildViewById(rootView, id);
      if (textViewJob == null) {
        break missingId;
      }

      id = R.id.textViewJobSecond;
      TextView textViewJobSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem5Binding((ConstraintLayout) rootView, imageViewJob, recyclerView5,
          textViewJob, textViewJobSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Despite the NullPointerException type, this signals a layout that lacks a required id, not a
    // null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
