/*
 * Binds recycler_view_item_19, whose ConstraintLayout root holds one ImageView found by id; the
 * root itself is also exposed as recyclerView19. bind performs the single lookup and throws,
 * naming imageViewTypList, if that view is absent.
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

public final class RecyclerViewItem19Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewTypList;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout recyclerView19;

  private RecyclerViewItem19Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewTypList, @NonNull ConstraintLayout recyclerView19) {
    this.rootView = rootView;
    this.imageViewTypList = imageViewTypList;
    this.recyclerView19 = recyclerView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached binding; the caller adds getRoot() to a parent if needed.
   */
  @NonNull
  public static RecyclerViewItem19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true; true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem19Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewTypList;
      ImageView imageViewTypList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTypList == null) {
        break missingId;
      }

      // Reached only after the image was found; the cast fails with ClassCastException for a root
      // of another type.
      ConstraintLayout recyclerView19 = (ConstraintLayout) rootView;

      return new RecyclerViewItem19Binding((ConstraintLayout) rootView, imageViewTypList,
          recyclerView19);
    }
    // With one lookup, id here is always R.id.imageViewTypList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
