/*
 * Maps the fragment_add_constructions_materials layout to a holder exposing its single
 * RecyclerView. inflate passes the inflated root to bind. bind resolves the RecyclerView by id
 * under that root and, if it exists, calls the private constructor with the root cast to
 * FrameLayout. When the lookup fails, control leaves the labeled block and bind throws.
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

public final class FragmentAddConstructionsMaterialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAddConstructionMaterials;

  private FragmentAddConstructionsMaterialsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerAddConstructionMaterials) {
    this.rootView = rootView;
    this.recyclerAddConstructionMaterials = recyclerAddConstructionMaterials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root that the caller places
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_constructions_materials, parent, false);
    // Attachment happens here rather than inside LayoutInflater.inflate, which would otherwise
    // return the parent instead of the layout root; a true flag with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.recyclerAddConstructionMaterials;
      RecyclerView recyclerAddConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddConstructionMaterials == null) {
        // Breaking out skips the return, so the code after the block runs only when the view is
        // missing.
        break missingId;
      }

      return new FragmentAddConstructionsMaterialsBinding((FrameLayout) rootView,
          recyclerAddConstructionMaterials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException naming the view, e.g. "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/recyclerAddConstructionMaterials".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
