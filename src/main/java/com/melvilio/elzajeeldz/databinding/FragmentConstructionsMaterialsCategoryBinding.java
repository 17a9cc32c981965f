/*
 * Wraps the fragment_constructions_materials_category layout and holds its root FrameLayout and
 * one RecyclerView. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind either returns a binding or throws, naming the id it could not find.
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

public final class FragmentConstructionsMaterialsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerConstructionsMaterialsCategory;

  /**
   * Private, so an instance exists only after bind has found the child view.
   */
  private FragmentConstructionsMaterialsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerConstructionsMaterialsCategory) {
    this.rootView = rootView;
    this.recyclerConstructionsMaterialsCategory = recyclerConstructionsMaterialsCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionsMaterialsCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is asked for, so the parent only supplies
    // layout params and the attach happens below.
    View root = inflater.inflate(R.layout.fragment_constructions_materials_category, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCategoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerConstructionsMaterialsCategory;
      // A null result means the view under rootView has no child with this id.
      RecyclerView recyclerConstructionsMaterialsCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConstructionsMaterialsCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new FragmentConstructionsMaterialsCategoryBinding((FrameLayout) rootView,
          recyclerConstructionsMaterialsCategory);
    }
    // Reached only through the break, so id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
