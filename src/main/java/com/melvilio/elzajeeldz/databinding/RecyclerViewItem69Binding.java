/*
 * Gives typed access to one recycler_view_item_69 layout: an ImageView, two TextViews and the root
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind
 * checks the image, then the primary text, then the second text, throws for the first one missing,
 * and otherwise creates a holder whose fields are final. getRoot and recyclerView69 return the
 * same root instance.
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
 * Image in a RecycleView for Marketplace type
 */
public final class RecyclerViewItem69Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMarketplaceType;

  /**
   * The root layout, taken by casting the view passed to bind. It is not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout recyclerView69;

  @NonNull
  public final TextView textMarketplaceType;

  @NonNull
  public final TextView textMarketplaceTypeSecond;

  private RecyclerViewItem69Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMarketplaceType, @NonNull ConstraintLayout recyclerView69,
      @NonNull TextView textMarketplaceType, @NonNull TextView textMarketplaceTypeSecond) {
    this.rootView = rootView;
    this.imageMarketplaceType = imageMarketplaceType;
    this.recyclerView69 = recyclerView69;
    this.textMarketplaceType = textMarketplaceType;
    this.textMarketplaceTypeSecond = textMarketplaceTypeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem69Binding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent that leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem69Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added only through the explicit addView
    // below. Passing a parent still gives the root layout parameters suited to that parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_69, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem69Binding bind(@NonNull View rootView) {
    int id;
    // The id in use is stored before each search, so a break from this block leaves it pointing at
    // the view that was not found.
    missingId: {
      id = R.id.imageMarketplaceType;
      // Looks through the root's descendants for this id and returns null when the view is absent.
      ImageView imageMarketplaceType = ViewBindings.findChildViewById(rootView, id);
      if (imageMarketplaceType == null) {
        break missingId;
      }

      // Casts the root itself. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout recyclerView69 = (ConstraintLayout) rootView;

      id = R.id.textMarketplaceType;
      TextView textMarketplaceType = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceType == null) {
        break missingId;
      }

      id = R.id.textMarketplaceTypeSecond;
      TextView textMarketplaceTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceTypeSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem69Binding((ConstraintLayout) rootView, imageMarketplaceType,
          recyclerView69, textMarketplaceType, textMarketplaceTypeSecond);
    }
    // Example: the image and textMarketplaceType are found but textMarketplaceTypeSecond is not.
    // id remains R.id.textMarketplaceTypeSecond, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
