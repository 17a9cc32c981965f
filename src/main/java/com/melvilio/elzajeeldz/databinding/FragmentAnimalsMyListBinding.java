/*
 * Binds the fragment_animals_my_list layout to a typed RecyclerView field. inflate builds the tree
 * and calls bind. bind finds the list by id and returns a binding with the root and list, or
 * throws naming the missing id.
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

public final class FragmentAnimalsMyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsMyListRecyclerView;

  /**
   * Only reached through bind, after the list was found.
   */
  private FragmentAnimalsMyListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView animalsMyListRecyclerView) {
    this.rootView = rootView;
    this.animalsMyListRecyclerView = animalsMyListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand if asked. This needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_animals_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsMyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the code after the block can report it.
      id = R.id.animalsMyListRecyclerView;
      RecyclerView animalsMyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsMyListRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentAnimalsMyListBinding((FrameLayout) rootView, animalsMyListRecyclerView);
    }
    // getResourceName gives e.g. com.melvilio.elzajeeldz:id/animalsMyListRecyclerView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
