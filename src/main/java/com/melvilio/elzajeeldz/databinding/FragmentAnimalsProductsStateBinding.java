/*
 * Binds fragment_animals_products_state. bind looks up its RecyclerView by ID under the root and
 * returns a holder of that view and the FrameLayout root, while the inflate overloads create the
 * view tree and feed its root to bind.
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

public final class FragmentAnimalsProductsStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always assigned a found view, since bind throws before reaching the constructor when the
   * lookup is null.
   */
  @NonNull
  public final RecyclerView animalsProductsStateRecyclerView;

  private FragmentAnimalsProductsStateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView animalsProductsStateRecyclerView) {
    this.rootView = rootView;
    this.animalsProductsStateRecyclerView = animalsProductsStateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.fragment_animals_products_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animalsProductsStateRecyclerView;
      RecyclerView animalsProductsStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks out of the labeled block with id still holding this RecyclerView's
      // ID.
      if (animalsProductsStateRecyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentAnimalsProductsStateBinding((FrameLayout) rootView, animalsProductsStateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
