/*
 * Binds fragment_add_new_animals_types to a FrameLayout root and its single RecyclerView. The
 * inflate overloads create the tree and pass its root to bind, which either returns a binding
 * holding the RecyclerView or throws a NullPointerException carrying the missing id's resource
 * name.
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

public final class FragmentAddNewAnimalsTypesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addNewAnimalsTypesRecyclerView;

  private FragmentAddNewAnimalsTypesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addNewAnimalsTypesRecyclerView) {
    this.rootView = rootView;
    this.addNewAnimalsTypesRecyclerView = addNewAnimalsTypesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewAnimalsTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is passed, so the caller must attach the returned root and the
    // XML root's layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewAnimalsTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_new_animals_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewAnimalsTypesBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so reaching the code after this block means the RecyclerView was
    // absent and id holds its resource id.
    missingId: {
      id = R.id.addNewAnimalsTypesRecyclerView;
      RecyclerView addNewAnimalsTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addNewAnimalsTypesRecyclerView == null) {
        break missingId;
      }

      // The cast expects a FrameLayout at the root; any other type throws ClassCastException here.
      return new FragmentAddNewAnimalsTypesBinding((FrameLayout) rootView,
          addNewAnimalsTypesRecyclerView);
    }
    // getResourceName gives the "package:id/name" form, e.g.
    // "com.melvilio.elzajeeldz:id/addNewAnimalsTypesRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
