/*
 * Gives typed access to one recycler_view_item_66 layout: an ImageView, two TextViews and the root
 * ConstraintLayout. The inflate overloads create the view tree and hand it to bind. bind checks
 * the image first, then the two texts, throws on the first one absent, and otherwise returns a
 * holder with final fields. The root is exposed both through getRoot and as recyclerView66.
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
 * Image in a RecycleView for Services
 */
public final class RecyclerViewItem66Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageServices;

  /**
   * The same instance as the root layout. It is not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout recyclerView66;

  @NonNull
  public final TextView textServices;

  @NonNull
  public final TextView textServicesSecond;

  private RecyclerViewItem66Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageServices, @NonNull ConstraintLayout recyclerView66,
      @NonNull TextView textServices, @NonNull TextView textServicesSecond) {
    this.rootView = rootView;
    this.imageServices = imageServices;
    this.recyclerView66 = recyclerView66;
    this.textServices = textServices;
    this.textServicesSecond = textServicesSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem66Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem66Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so adding it is left to attachToParent alone. The
    // parent is still passed so the root can get matching layout parameters. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_66, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem66Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the view being searched for.
    missingId: {
      id = R.id.imageServices;
      ImageView imageServices = ViewBindings.findChildViewById(rootView, id);
      if (imageServices == null) {
        break missingId;
      }

      // Casts the root directly. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout recyclerView66 = (ConstraintLayout) rootView;

      id = R.id.textServices;
      TextView textServices = ViewBindings.findChildViewById(rootView, id);
      if (textServices == null) {
        break missingId;
      }

      id = R.id.textServicesSecond;
      TextView textServicesSecond = ViewBindings.findChildViewById(rootView, id);
      if (textServicesSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem66Binding((ConstraintLayout) rootView, imageServices,
          recyclerView66, textServices, textServicesSecond);
    }
    // Example: imageServices and textServices are present but textServicesSecond is not. id then
    // holds R.id.textServicesSecond, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
