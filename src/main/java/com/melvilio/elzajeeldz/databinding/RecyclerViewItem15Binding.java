/*
 * Binds the recycler_view_item_15 layout, a ConstraintLayout root with a single ImageView. inflate
 * builds the tree and bind finds the ImageView by id. A missing ImageView ends in a
 * NullPointerException naming it.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem15Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProductsList;

  /**
   * The root, same object as rootView, obtained by cast in bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView15;

  private RecyclerViewItem15Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProductsList, @NonNull ConstraintLayout recyclerView15) {
    this.rootView = rootView;
    this.imageProductsList = imageProductsList;
    this.recyclerView15 = recyclerView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand when asked. That way bind always
    // receives the item root. A null parent with attachToParent true throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.recycler_view_item_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem15Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageProductsList;
      ImageView imageProductsList = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsList == null) {
        break missingId;
      }

      // Cast only. A root of another type throws ClassCastException here.
      ConstraintLayout recyclerView15 = (ConstraintLayout) rootView;

      return new RecyclerViewItem15Binding((ConstraintLayout) rootView, imageProductsList,
          recyclerView15);
    }
    // Only one lookup can fail here, so the message always names imageProductsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
