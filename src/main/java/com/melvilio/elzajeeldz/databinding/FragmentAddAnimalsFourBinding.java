/*
 * Wraps the fragment_add_animals_four layout, exposing its FrameLayout root and one RecyclerView.
 * Inflation goes through bind, which checks that the list exists and throws with its resource name
 * if it does not.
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

public final class FragmentAddAnimalsFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsAddFourRecyclerView;

  private FragmentAddAnimalsFourBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView animalsAddFourRecyclerView) {
    this.rootView = rootView;
    this.animalsAddFourRecyclerView = animalsAddFourRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout's own root. Attaching
    // happens just below when requested.
    View root = inflater.inflate(R.layout.fragment_add_animals_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsFourBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookup a single failure path: a null result breaks out with id
    // still holding the searched id.
    missingId: {
      id = R.id.animalsAddFourRecyclerView;
      RecyclerView animalsAddFourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsAddFourRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentAddAnimalsFourBinding((FrameLayout) rootView, animalsAddFourRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
