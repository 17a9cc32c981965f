/*
 * Binds the fragment_add_constructions_materials_category layout to a holder with one RecyclerView
 * field. Both inflate overloads end in bind, which looks up the RecyclerView by id beneath the
 * given root and constructs the holder around it. When the view is absent, bind raises a
 * NullPointerException carrying the id's full resource name.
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

public final class FragmentAddConstructionsMaterialsCategoryBinding implements ViewBinding {
  /**
   * Root view received by bind, expected to be a FrameLayout; getRoot returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAddConstructionsMaterialsCategory;

  private FragmentAddConstructionsMaterialsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerAddConstructionsMaterialsCategory) {
    this.rootView = rootView;
    this.recyclerAddConstructionsMaterialsCategory = recyclerAddConstructionsMaterialsCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; the optional
    // attach follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_constructions_materials_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.recyclerAddConstructionsMaterialsCategory;
      RecyclerView recyclerAddConstructionsMaterialsCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddConstructionsMaterialsCategory == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentAddConstructionsMaterialsCategoryBinding((FrameLayout) rootView,
          recyclerAddConstructionsMaterialsCategory);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message, such as
    // com.melvilio.elzajeeldz:id/recyclerAddConstructionsMaterialsCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
