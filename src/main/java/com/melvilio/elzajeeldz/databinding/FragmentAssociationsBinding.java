/*
 * Binds the fragment_associations layout: a FrameLayout root holding a RecyclerView and a
 * FloatingActionButton, both exposed as final fields. inflate creates the view tree and defers to
 * bind, which looks up the two children in order and builds the binding only when both exist.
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

public final class FragmentAssociationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView associationsRecyclerView;

  @NonNull
  public final FloatingActionButton fabAssociationsSetting;

  private FragmentAssociationsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView associationsRecyclerView, @NonNull FloatingActionButton fabAssociationsSetting) {
    this.rootView = rootView;
    this.associationsRecyclerView = associationsRecyclerView;
    this.fabAssociationsSetting = fabAssociationsSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens after inflation, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_associations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each, so when both views are
      // absent the exception names associationsRecyclerView, the first one checked.
      id = R.id.associationsRecyclerView;
      RecyclerView associationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (associationsRecyclerView == null) {
        break missingId;
      }

      // Reached only once the RecyclerView was found; a missing button breaks out with id naming
      // fabAssociationsSetting.
      id = R.id.fabAssociationsSetting;
      FloatingActionButton fabAssociationsSetting = ViewBindings.findChildViewById(rootView, id);
      if (fabAssociationsSetting == null) {
        break missingId;
      }

      return new FragmentAssociationsBinding((FrameLayout) rootView, associationsRecyclerView, fabAssociationsSetting);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
