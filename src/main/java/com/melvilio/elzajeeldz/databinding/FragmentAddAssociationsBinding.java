/*
 * Wraps the fragment_add_associations layout, exposing one RecyclerView and two
 * FloatingActionButtons as final fields. The inflate overloads produce the root view and hand it
 * to bind, which looks up the three views in a fixed order. bind constructs the holder only when
 * all three are found. The first missing view stops the search and is reported by resource name in
 * a NullPointerException, so later views are not checked.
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

public final class FragmentAddAssociationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addAssociationsRecyclerView;

  @NonNull
  public final FloatingActionButton fabAssociationsAddNew;

  @NonNull
  public final FloatingActionButton fabAssociationsSettingPub;

  private FragmentAddAssociationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addAssociationsRecyclerView,
      @NonNull FloatingActionButton fabAssociationsAddNew,
      @NonNull FloatingActionButton fabAssociationsSettingPub) {
    this.rootView = rootView;
    this.addAssociationsRecyclerView = addAssociationsRecyclerView;
    this.fabAssociationsAddNew = fabAssociationsAddNew;
    this.fabAssociationsSettingPub = fabAssociationsSettingPub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAssociationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is not attached to anything and the caller adds it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAssociationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_associations, parent, false);
    // Attaching is done here by hand after an unattached inflate; with attachToParent true the
    // parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAssociationsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.addAssociationsRecyclerView;
      RecyclerView addAssociationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addAssociationsRecyclerView == null) {
        break missingId;
      }

      // Each lookup first stores its id, so a break at any step leaves id on exactly the view that
      // failed.
      id = R.id.fabAssociationsAddNew;
      FloatingActionButton fabAssociationsAddNew = ViewBindings.findChildViewById(rootView, id);
      if (fabAssociationsAddNew == null) {
        break missingId;
      }

      id = R.id.fabAssociationsSettingPub;
      FloatingActionButton fabAssociationsSettingPub = ViewBindings.findChildViewById(rootView, id);
      if (fabAssociationsSettingPub == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentAddAssociationsBinding((FrameLayout) rootView, addAssociationsRecyclerView,
          fabAssociationsAddNew, fabAssociationsSettingPub);
    }
    // The message carries the full resource name, e.g.
    // "com.melvilio.elzajeeldz:id/fabAssociationsAddNew".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
