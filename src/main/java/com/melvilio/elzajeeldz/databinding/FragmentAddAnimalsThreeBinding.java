/*
 * Wraps the fragment_add_animals_three layout, holding its FrameLayout root together with a
 * RecyclerView and a FloatingActionButton. inflate builds the tree, optionally attaches it, and
 * passes the root to bind. bind finds both children in order and otherwise throws with the missing
 * one's resource name.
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

public final class FragmentAddAnimalsThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsAddThreeRecyclerView;

  @NonNull
  public final FloatingActionButton fcbAnimalsMyList;

  private FragmentAddAnimalsThreeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView animalsAddThreeRecyclerView,
      @NonNull FloatingActionButton fcbAnimalsMyList) {
    this.rootView = rootView;
    this.animalsAddThreeRecyclerView = animalsAddThreeRecyclerView;
    this.fcbAnimalsMyList = fcbAnimalsMyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // searches the right tree. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_animals_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable always names the view being searched, which is what the exception after
      // the block reports.
      id = R.id.animalsAddThreeRecyclerView;
      RecyclerView animalsAddThreeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsAddThreeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fcbAnimalsMyList;
      FloatingActionButton fcbAnimalsMyList = ViewBindings.findChildViewById(rootView, id);
      if (fcbAnimalsMyList == null) {
        break missingId;
      }

      return new FragmentAddAnimalsThreeBinding((FrameLayout) rootView, animalsAddThreeRecyclerView,
          fcbAnimalsMyList);
    }
    // For example, a layout lacking the button produces "Missing required view with ID:
    // ...:id/fcbAnimalsMyList" after the list was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
