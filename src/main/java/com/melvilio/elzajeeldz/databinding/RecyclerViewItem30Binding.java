/*
 * Wraps the recycler_view_item_30 layout, a ConstraintLayout root with an ImageView and two
 * TextViews, in an object whose final fields point at those views. inflate builds the view tree
 * and defers to bind. bind looks each child up by id and calls the private constructor only when
 * all are present. The root is kept twice, as the private rootView and the public recyclerView30.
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

public final class RecyclerViewItem30Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSectorList;

  @NonNull
  public final ConstraintLayout recyclerView30;

  @NonNull
  public final TextView textSectorList;

  @NonNull
  public final TextView textSectorListSecond;

  private RecyclerViewItem30Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSectorList, @NonNull ConstraintLayout recyclerView30,
      @NonNull TextView textSectorList, @NonNull TextView textSectorListSecond) {
    this.rootView = rootView;
    this.imageSectorList = imageSectorList;
    this.recyclerView30 = recyclerView30;
    this.textSectorList = textSectorList;
    this.textSectorListSecond = textSectorListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's top view rather
    // than parent; addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.recycler_view_item_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem30Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageSectorList, textSectorList, then textSectorListSecond. The first null one
    // ends the block with id still set to its value.
    missingId: {
      id = R.id.imageSectorList;
      ImageView imageSectorList = ViewBindings.findChildViewById(rootView, id);
      if (imageSectorList == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      ConstraintLayout recyclerView30 = (ConstraintLayout) rootView;

      id = R.id.textSectorList;
      TextView textSectorList = ViewBindings.findChildViewById(rootView, id);
      if (textSectorList == null) {
        break missingId;
      }

      id = R.id.textSectorListSecond;
      TextView textSectorListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSectorListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem30Binding((ConstraintLayout) rootView, imageSectorList,
          recyclerView30, textSectorList, textSectorListSecond);
    }
    // Reached only through a break, so id is always a child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
