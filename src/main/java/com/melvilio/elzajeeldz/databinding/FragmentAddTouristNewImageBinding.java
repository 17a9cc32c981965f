/*
 * Exposes the fragment_add_tourist_new_image layout's RecyclerView and FloatingActionButton, with
 * its FrameLayout root, as typed final fields. An instance comes from inflate, which creates the
 * tree from the layout and forwards the root, or from bind on an existing tree. bind looks up the
 * recycler, then the fab, and throws a NullPointerException naming the first id absent.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddTouristNewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addTouristNewImageRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddTouristNewImage;

  private FragmentAddTouristNewImageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addTouristNewImageRecyclerView,
      @NonNull FloatingActionButton fabAddTouristNewImage) {
    this.rootView = rootView;
    this.addTouristNewImageRecyclerView = addTouristNewImageRecyclerView;
    this.fabAddTouristNewImage = fabAddTouristNewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAddTouristNewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTouristNewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies only layout params here; the addView below does the attaching
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_tourist_new_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTouristNewImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.addTouristNewImageRecyclerView;
      RecyclerView addTouristNewImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addTouristNewImageRecyclerView == null) {
        break missingId;
      }

      // Setting id before the lookup means a null fab makes the message name
      // R.id.fabAddTouristNewImage, not the recycler id set earlier.
      id = R.id.fabAddTouristNewImage;
      FloatingActionButton fabAddTouristNewImage = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTouristNewImage == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout at the top of the layout.
      return new FragmentAddTouristNewImageBinding((FrameLayout) rootView,
          addTouristNewImageRecyclerView, fabAddTouristNewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
