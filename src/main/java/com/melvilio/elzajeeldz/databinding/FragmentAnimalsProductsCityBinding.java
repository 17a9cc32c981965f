/*
 * Wraps the fragment_animals_products_city layout in typed view references. inflate builds the
 * view tree and passes its root to bind, which finds the one RecyclerView by ID and stores both in
 * a holder with final fields.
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

public final class FragmentAnimalsProductsCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only through bind, which throws rather than build a holder without it, so it is never
   * null.
   */
  @NonNull
  public final RecyclerView animalsProductsCityRecyclerView;

  private FragmentAnimalsProductsCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView animalsProductsCityRecyclerView) {
    this.rootView = rootView;
    this.animalsProductsCityRecyclerView = animalsProductsCityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_animals_products_city, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsCityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed, and the lines
    // below name that ID in the exception.
    missingId: {
      id = R.id.animalsProductsCityRecyclerView;
      RecyclerView animalsProductsCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsProductsCityRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnimalsProductsCityBinding((FrameLayout) rootView, animalsProductsCityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
