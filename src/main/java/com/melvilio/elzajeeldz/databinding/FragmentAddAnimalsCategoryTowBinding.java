/*
 * Gives typed access to the fragment_add_animals_category_tow layout, a FrameLayout root with one
 * RecyclerView. Callers inflate through either overload or pass an existing view to bind. Both
 * paths end in bind, which throws if the list id cannot be found under the root.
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

public final class FragmentAddAnimalsCategoryTowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addAnimalsCategoryTowRecyclerView;

  private FragmentAddAnimalsCategoryTowBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addAnimalsCategoryTowRecyclerView) {
    this.rootView = rootView;
    this.addAnimalsCategoryTowRecyclerView = addAnimalsCategoryTowRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsCategoryTowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are dropped. Use the
    // three-argument overload when the container matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsCategoryTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_animals_category_tow, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsCategoryTowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAnimalsCategoryTowRecyclerView;
      RecyclerView addAnimalsCategoryTowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addAnimalsCategoryTowRecyclerView == null) {
        break missingId;
      }

      return new FragmentAddAnimalsCategoryTowBinding((FrameLayout) rootView,
          addAnimalsCategoryTowRecyclerView);
    }
    // Reached only by the break. For example, a missing list yields "Missing required view with
    // ID: ...:id/addAnimalsCategoryTowRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
