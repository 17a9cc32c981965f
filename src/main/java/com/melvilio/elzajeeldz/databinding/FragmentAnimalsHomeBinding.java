/*
 * Binds the fragment_animals_home layout to typed fields for a RecyclerView and a
 * FloatingActionButton. inflate builds the tree and calls bind. bind looks the list up first and
 * the button second, stopping at the first one missing. A binding is returned only when both are
 * found, so neither public field is null.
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

public final class FragmentAnimalsHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsRecycleView;

  @NonNull
  public final FloatingActionButton fabAnimalSettings;

  /**
   * Private; bind passes the root cast to FrameLayout and both checked children.
   */
  private FragmentAnimalsHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView animalsRecycleView, @NonNull FloatingActionButton fabAnimalSettings) {
    this.rootView = rootView;
    this.animalsRecycleView = animalsRecycleView;
    this.fabAnimalSettings = fabAnimalSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. The root is attached by the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_animals_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup. If the list is missing, the break happens before the
      // button is looked up, so only the list's id is reported.
      id = R.id.animalsRecycleView;
      RecyclerView animalsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (animalsRecycleView == null) {
        break missingId;
      }

      id = R.id.fabAnimalSettings;
      FloatingActionButton fabAnimalSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabAnimalSettings == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a FrameLayout.
      return new FragmentAnimalsHomeBinding((FrameLayout) rootView, animalsRecycleView, fabAnimalSettings);
    }
    // Produces e.g. com.melvilio.elzajeeldz:id/fabAnimalSettings when the button is the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
