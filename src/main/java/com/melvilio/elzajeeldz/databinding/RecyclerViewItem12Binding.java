/*
 * Binds a recycler_view_item_12 row that has a single required child, the imageMain image, under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which either returns the binding
 * or throws naming the missing image ID.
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

public final class RecyclerViewItem12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMain;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout recyclerView12;

  private RecyclerViewItem12Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMain, @NonNull ConstraintLayout recyclerView12) {
    this.rootView = rootView;
    this.imageMain = imageMain;
    this.recyclerView12 = recyclerView12;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static RecyclerViewItem12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through parent.addView only when attachToParent is true, so that case needs a
   * non-null parent. The inflater itself never attaches, but it uses parent for the root's layout
   * params.
   */
  public static RecyclerViewItem12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup can fail here, so the error path always reports the imageMain ID. The cast to
   * ConstraintLayout runs only after the image has been found.
   */
  public static RecyclerViewItem12Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageMain;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RecyclerViewItem12Binding((ConstraintLayout) rootView, imageMain, root);
    }
    // id can only be the imageMain ID at this point; getResourceName gives its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
