/*
 * Binds the recycler_view_item_80 layout, a ConstraintLayout root holding one CircleImageView and
 * three TextViews, to typed fields. Both inflate overloads build the view tree and pass its root
 * to bind, which looks up each child by id and hands the results to the private constructor. bind
 * also works on a tree inflated elsewhere. The constructor is reached only after every lookup
 * succeeds, so a binding never holds a null view.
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

public final class RecyclerViewItem80Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageNurseriesVendor;

  /**
   * The same object as rootView, obtained by casting the root passed to bind rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout recyclerView80;

  @NonNull
  public final TextView textNurseriesVendorJob;

  @NonNull
  public final TextView textNurseriesVendorName;

  @NonNull
  public final TextView textNurseriesVendorNameDate;

  private RecyclerViewItem80Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageNurseriesVendor, @NonNull ConstraintLayout recyclerView80,
      @NonNull TextView textNurseriesVendorJob, @NonNull TextView textNurseriesVendorName,
      @NonNull TextView textNurseriesVendorNameDate) {
    this.rootView = rootView;
    this.imageNurseriesVendor = imageNurseriesVendor;
    this.recyclerView80 = recyclerView80;
    this.textNurseriesVendorJob = textNurseriesVendorJob;
    this.textNurseriesVendorName = textNurseriesVendorName;
    this.textNurseriesVendorNameDate = textNurseriesVendorNameDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem80Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching is left
    // to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_80, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem80Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, with id still
    // set to the id that was not found; only a full set reaches the return.
    missingId: {
      id = R.id.imageNurseriesVendor;
      // Yields null when no view under rootView has this id; a view of another class fails with
      // ClassCastException at this assignment.
      CircleImageView imageNurseriesVendor = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesVendor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and runs only after the
      // image lookup has succeeded.
      ConstraintLayout recyclerView80 = (ConstraintLayout) rootView;

      id = R.id.textNurseriesVendorJob;
      TextView textNurseriesVendorJob = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorJob == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorName;
      TextView textNurseriesVendorName = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorName == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorNameDate;
      TextView textNurseriesVendorNameDate = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorNameDate == null) {
        break missingId;
      }

      return new RecyclerViewItem80Binding((ConstraintLayout) rootView, imageNurseriesVendor,
          recyclerView80, textNurseriesVendorJob, textNurseriesVendorName,
          textNurseriesVendorNameDate);
    }
    // Lookups run image, Job, Name, NameDate, so with both Name and NameDate absent, bind stops at
    // Name and id holds R.id.textNurseriesVendorName.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, by its full resource name, such as
    // com.melvilio.elzajeeldz:id/textNurseriesVendorJob.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
