/*
 * Binds the fragment_add_animals_category layout: a FrameLayout root plus one RecyclerView that
 * callers reach through the public field. The inflate overloads produce the tree and hand it to
 * bind. bind builds the object only when the list is present and otherwise throws, naming its id.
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

public final class FragmentAddAnimalsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addAnimalsCategoryRecyclerView;

  private FragmentAddAnimalsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addAnimalsCategoryRecyclerView) {
    this.rootView = rootView;
    this.addAnimalsCategoryRecyclerView = addAnimalsCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // addView below does the attaching, so the returned root is the layout's own.
    View root = inflater.inflate(R.layout.fragment_add_animals_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the search lets the code after the block report exactly which view was
      // missing.
      id = R.id.addAnimalsCategoryRecyclerView;
      RecyclerView addAnimalsCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addAnimalsCategoryRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAddAnimalsCategoryBinding((FrameLayout) rootView,
          addAnimalsCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
