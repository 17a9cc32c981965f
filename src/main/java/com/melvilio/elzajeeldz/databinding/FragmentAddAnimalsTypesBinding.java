/*
 * Wraps the fragment_add_animals_types layout in a holder whose final fields give direct access to
 * its views, here one RecyclerView. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds each required view by id and only then builds the holder through the private
 * constructor. If a view is absent, bind throws a NullPointerException carrying the id's resource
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

public final class FragmentAddAnimalsTypesBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to FrameLayout there, and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addAnimalsTypesRecyclerView;

  private FragmentAddAnimalsTypesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addAnimalsTypesRecyclerView) {
    this.rootView = rootView;
    this.addAnimalsTypesRecyclerView = addAnimalsTypesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, because attaching would make it return the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_add_animals_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsTypesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.addAnimalsTypesRecyclerView;
      RecyclerView addAnimalsTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addAnimalsTypesRecyclerView == null) {
        break missingId;
      }

      return new FragmentAddAnimalsTypesBinding((FrameLayout) rootView,
          addAnimalsTypesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
