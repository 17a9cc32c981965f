/*
 * Binds the fragment_add_animals_two layout: its FrameLayout root and one RecyclerView. Both
 * inflate overloads end in bind, which builds the binding only when the list is found under the
 * root.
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

public final class FragmentAddAnimalsTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsAddTwoRecyclerView;

  private FragmentAddAnimalsTwoBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView animalsAddTwoRecyclerView) {
    this.rootView = rootView;
    this.animalsAddTwoRecyclerView = animalsAddTwoRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_animals_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks out with id already set, skipping the constructor and going to the
      // exception below.
      id = R.id.animalsAddTwoRecyclerView;
      RecyclerView animalsAddTwoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsAddTwoRecyclerView == null) {
        break missingId;
      }

      return new FragmentAddAnimalsTwoBinding((FrameLayout) rootView, animalsAddTwoRecyclerView);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // ...:id/animalsAddTwoRecyclerView, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
