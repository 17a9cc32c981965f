/*
 * Binds the fragment_list_constructions_materials_category layout, whose root must be a
 * FrameLayout, and exposes its required RecyclerView as a final field. Both inflate overloads lead
 * to bind, which looks the RecyclerView up once and either builds the binding or throws a
 * NullPointerException carrying the resource name of the absent view.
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

public final class FragmentListConstructionsMaterialsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listConstructionsMaterialsCategoryRecycler;

  private FragmentListConstructionsMaterialsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listConstructionsMaterialsCategoryRecycler) {
    this.rootView = rootView;
    this.listConstructionsMaterialsCategoryRecycler = listConstructionsMaterialsCategoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListConstructionsMaterialsCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and remains detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListConstructionsMaterialsCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_constructions_materials_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListConstructionsMaterialsCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.listConstructionsMaterialsCategoryRecycler;
      RecyclerView listConstructionsMaterialsCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listConstructionsMaterialsCategoryRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentListConstructionsMaterialsCategoryBinding((FrameLayout) rootView,
          listConstructionsMaterialsCategoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
