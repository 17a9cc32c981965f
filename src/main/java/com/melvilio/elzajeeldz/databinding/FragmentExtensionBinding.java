/*
 * Binds R.layout.fragment_extension: a FrameLayout root that must contain a RecyclerView and a
 * FloatingActionButton. inflate builds the tree and calls bind. bind looks up the list first and
 * the button second, and passes both with the root to the private constructor. A missing view
 * makes bind throw with its id, so a built instance always has both.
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

public final class FragmentExtensionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null on any instance. Its id, addListNewExtensionRecyclerview, is the first one bind
   * searches for.
   */
  @NonNull
  public final RecyclerView addListNewExtensionRecyclerview;

  /**
   * The floating button is required too. Without it, bind fails even when the list is present.
   */
  @NonNull
  public final FloatingActionButton addProductsRegionFab;

  private FragmentExtensionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addListNewExtensionRecyclerview,
      @NonNull FloatingActionButton addProductsRegionFab) {
    this.rootView = rootView;
    this.addListNewExtensionRecyclerview = addListNewExtensionRecyclerview;
    this.addProductsRegionFab = addProductsRegionFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error message: if both views are missing, id is left at this first
      // one and only the list is reported.
      id = R.id.addListNewExtensionRecyclerview;
      RecyclerView addListNewExtensionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addListNewExtensionRecyclerview == null) {
        break missingId;
      }

      id = R.id.addProductsRegionFab;
      // Reached only after the list was found. A null here reports R.id.addProductsRegionFab.
      FloatingActionButton addProductsRegionFab = ViewBindings.findChildViewById(rootView, id);
      if (addProductsRegionFab == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise ClassCastException.
      return new FragmentExtensionBinding((FrameLayout) rootView, addListNewExtensionRecyclerview,
          addProductsRegionFab);
    }
    // Resolves whichever of the two ids was set last before the break into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
