/*
 * Holds typed references to the views of one recycler_view_item_88 layout: the root
 * ConstraintLayout, an ImageView and three TextViews for date, job and name. inflate builds the
 * tree and hands it to bind. bind resolves each child by ID and returns a populated instance only
 * when all are present; otherwise it throws with the resource name of the first absent view.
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

public final class RecyclerViewItem88Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMarketplaceList;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerView88;

  @NonNull
  public final TextView textMarketplaceListDate;

  @NonNull
  public final TextView textMarketplaceListJob;

  @NonNull
  public final TextView textMarketplaceListName;

  private RecyclerViewItem88Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMarketplaceList, @NonNull ConstraintLayout recyclerView88,
      @NonNull TextView textMarketplaceListDate, @NonNull TextView textMarketplaceListJob,
      @NonNull TextView textMarketplaceListName) {
    this.rootView = rootView;
    this.imageMarketplaceList = imageMarketplaceList;
    this.recyclerView88 = recyclerView88;
    this.textMarketplaceListDate = textMarketplaceListDate;
    this.textMarketplaceListJob = textMarketplaceListJob;
    this.textMarketplaceListName = textMarketplaceListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem88Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem88Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_88, parent, false);
    // Inflation never attaches by itself here; addView runs only when requested, after inflation
    // has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem88Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, date, job, name, and id is reassigned before each. Whichever check first
    // breaks out leaves its own ID for the error message: a missing job text reports the job ID
    // even though the name was never tried.
    missingId: {
      id = R.id.image_marketplace_list;
      ImageView imageMarketplaceList = ViewBindings.findChildViewById(rootView, id);
      if (imageMarketplaceList == null) {
        break missingId;
      }

      ConstraintLayout recyclerView88 = (ConstraintLayout) rootView;

      id = R.id.text_marketplace_list_date;
      TextView textMarketplaceListDate = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceListDate == null) {
        break missingId;
      }

      id = R.id.text_marketplace_list_job;
      TextView textMarketplaceListJob = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceListJob == null) {
        break missingId;
      }

      id = R.id.text_marketplace_list_name;
      TextView textMarketplaceListName = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceListName == null) {
        break missingId;
      }

      return new RecyclerViewItem88Binding((ConstraintLayout) rootView, imageMarketplaceList,
          recyclerView88, textMarketplaceListDate, textMarketplaceListJob, textMarketplaceListName);
    }
    // Reached only by a break; the NullPointerException carries the full resource name, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
