/*
 * Binds fragment_add_nurseries_category_location, a ConstraintLayout root with a ProgressBar and a
 * RecyclerView that are both required. inflate produces the view tree from that layout and always
 * finishes in bind. bind checks the ProgressBar first and then the RecyclerView, and throws a
 * NullPointerException naming whichever is absent first. The returned object only holds the three
 * view references.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentAddNurseriesCategoryLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressAddNurseriesCategoryLocation;

  @NonNull
  public final RecyclerView recyclerAddNurseriesCategoryLocation;

  /**
   * Private, so instances come only from bind once both views have been found.
   */
  private FragmentAddNurseriesCategoryLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressAddNurseriesCategoryLocation, @NonNull RecyclerView recyclerAddNurseriesCategoryLocation) {
    this.rootView = rootView;
    this.progressAddNurseriesCategoryLocation = progressAddNurseriesCategoryLocation;
    this.recyclerAddNurseriesCategoryLocation = recyclerAddNurseriesCategoryLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesCategoryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesCategoryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, because attachment happens
    // separately through addView.
    View root = inflater.inflate(R.layout.fragment_add_nurseries_category_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesCategoryLocationBinding bind(@NonNull View rootView) {
    int id;
    // The ProgressBar is looked up first, so a layout lacking both views names
    // progressAddNurseriesCategoryLocation in the error.
    missingId: {
      id = R.id.progressAddNurseriesCategoryLocation;
      ProgressBar progressAddNurseriesCategoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressAddNurseriesCategoryLocation == null) {
        break missingId;
      }

      id = R.id.recyclerAddNurseriesCategoryLocation;
      RecyclerView recyclerAddNurseriesCategoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddNurseriesCategoryLocation == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to ConstraintLayout.
      return new FragmentAddNurseriesCategoryLocationBinding((ConstraintLayout) rootView, progressAddNurseriesCategoryLocation, recyclerAddNurseriesCategoryLocation);
    }
    // id still holds the ID that missed, so the message names the view that was actually absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
