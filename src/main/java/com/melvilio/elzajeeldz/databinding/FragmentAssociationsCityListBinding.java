/*
 * Wraps the fragment_associations_city_list layout: inflate builds the view tree, bind finds its
 * RecyclerView by ID, and the resulting object exposes that RecyclerView and the FrameLayout root.
 * Binding fails fast with an exception if the RecyclerView is not in the tree.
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

import com.melvilio.elzajeeldz.R;

public final class FragmentAssociationsCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView assCityListRecycler;

  private FragmentAssociationsCityListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView assCityListRecycler) {
    this.rootView = rootView;
    this.assCityListRecycler = assCityListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_associations_city_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup so the failure path can report which view was missing.
      id = R.id.assCityListRecycler;
      RecyclerView assCityListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (assCityListRecycler == null) {
        break missingId;
      }

      return new FragmentAssociationsCityListBinding((FrameLayout) rootView, assCityListRecycler);
    }
    // Only reached via the break above; getResourceName gives the full resource name, for example
    // com.melvilio.elzajeeldz:id/assCityListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
