/*
 * Gives typed access to the fragment_add_animals_type layout, a FrameLayout root with a
 * RecyclerView and a FloatingActionButton. Callers inflate it or bind an existing view. bind
 * resolves the list and then the button, and constructs the binding only when both exist;
 * otherwise it throws, naming the first one missing.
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

public final class FragmentAddAnimalsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsAddTypeRecyclerView;

  @NonNull
  public final FloatingActionButton fcbAnimalsMyListType;

  private FragmentAddAnimalsTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView animalsAddTypeRecyclerView,
      @NonNull FloatingActionButton fcbAnimalsMyListType) {
    this.rootView = rootView;
    this.animalsAddTypeRecyclerView = animalsAddTypeRecyclerView;
    this.fcbAnimalsMyListType = fcbAnimalsMyListType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the returned view is the layout root.
    // Attaching below, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_animals_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animalsAddTypeRecyclerView;
      RecyclerView animalsAddTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsAddTypeRecyclerView == null) {
        break missingId;
      }

      // This button is searched only once the list was found, so if this lookup fails, id reports
      // the button rather than the list.
      id = R.id.fcbAnimalsMyListType;
      FloatingActionButton fcbAnimalsMyListType = ViewBindings.findChildViewById(rootView, id);
      if (fcbAnimalsMyListType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout.
      return new FragmentAddAnimalsTypeBinding((FrameLayout) rootView, animalsAddTypeRecyclerView,
          fcbAnimalsMyListType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
