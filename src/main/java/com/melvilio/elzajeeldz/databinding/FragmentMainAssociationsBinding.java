/*
 * Exposes the RecyclerView mainAssociationsRecycler of the fragment_main_associations layout
 * alongside its FrameLayout root. The inflate overloads inflate the layout and call bind, which
 * looks the list up by id below the root and throws with that id's resource name if it is absent,
 * so a built binding always has the list.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_main_associations
 */
public final class FragmentMainAssociationsBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView mainAssociationsRecycler;

  private FragmentMainAssociationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainAssociationsRecycler) {
    this.rootView = rootView;
    this.mainAssociationsRecycler = mainAssociationsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAssociationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout parameters come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAssociationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    final View view = inflater.inflate(R.layout.fragment_main_associations, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMainAssociationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigned before the lookup so a break leaves id naming the missing list.
      id = R.id.mainAssociationsRecycler;
      RecyclerView mainAssociationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainAssociationsRecycler == null) {
        break missingId;
      }

      return new FragmentMainAssociationsBinding((FrameLayout) rootView, mainAssociationsRecycler);
    }
    // Builds the exception message from the missing id's resource name instead of returning a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
