/*
 * Binds the layout fragment_add_kitchen_classification to a typed object holding its FrameLayout
 * root and one required RecyclerView. Both inflate overloads hand the inflated view to bind, which
 * builds the instance only when the recycler is found and otherwise throws naming its resource.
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

public final class FragmentAddKitchenClassificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addKitchenClassificationRecycler;

  private FragmentAddKitchenClassificationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addKitchenClassificationRecycler) {
    this.rootView = rootView;
    this.addKitchenClassificationRecycler = addKitchenClassificationRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddKitchenClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddKitchenClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater returns the layout's own root; attaching, if requested,
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_add_kitchen_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddKitchenClassificationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The only required view, so a break means addKitchenClassificationRecycler is missing.
    missingId: {
      id = R.id.addKitchenClassificationRecycler;
      RecyclerView addKitchenClassificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addKitchenClassificationRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type throws ClassCastException at this
      // cast.
      return new FragmentAddKitchenClassificationBinding((FrameLayout) rootView,
          addKitchenClassificationRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
