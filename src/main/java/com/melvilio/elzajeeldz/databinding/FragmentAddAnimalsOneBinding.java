/*
 * Gives typed access to the fragment_add_animals_one layout, a FrameLayout root containing a
 * RecyclerView and a FloatingActionButton. Callers either inflate, which builds the tree and then
 * binds it, or call bind on a view they already have. bind resolves the list and then the button,
 * and throws naming whichever is missing first.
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

public final class FragmentAddAnimalsOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsAddOneRecyclerView;

  @NonNull
  public final FloatingActionButton fcbAnimalsAddOne;

  private FragmentAddAnimalsOneBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView animalsAddOneRecyclerView,
      @NonNull FloatingActionButton fcbAnimalsAddOne) {
    this.rootView = rootView;
    this.animalsAddOneRecyclerView = animalsAddOneRecyclerView;
    this.fcbAnimalsAddOne = fcbAnimalsAddOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored. Pass the container through the
    // other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_animals_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animalsAddOneRecyclerView;
      RecyclerView animalsAddOneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsAddOneRecyclerView == null) {
        break missingId;
      }

      // id is overwritten only after the list was found, so a break from here always reports the
      // button, never the list.
      id = R.id.fcbAnimalsAddOne;
      FloatingActionButton fcbAnimalsAddOne = ViewBindings.findChildViewById(rootView, id);
      if (fcbAnimalsAddOne == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a FrameLayout.
      return new FragmentAddAnimalsOneBinding((FrameLayout) rootView, animalsAddOneRecyclerView,
          fcbAnimalsAddOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
