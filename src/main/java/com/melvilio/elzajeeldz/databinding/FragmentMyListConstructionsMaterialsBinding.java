/*
 * Gives typed access to the fragment_my_list_constructions_materials layout, whose FrameLayout
 * root holds one required RecyclerView. inflate builds the tree and calls bind, which looks up the
 * RecyclerView before constructing the holder. If the RecyclerView is absent, bind throws a
 * NullPointerException naming the missing resource instead of returning a partial binding.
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

public final class FragmentMyListConstructionsMaterialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyListConstructionsMaterials;

  /**
   * Private, so a holder is only created by bind after the lookup succeeds.
   */
  private FragmentMyListConstructionsMaterialsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerMyListConstructionsMaterials) {
    this.rootView = rootView;
    this.recyclerMyListConstructionsMaterials = recyclerMyListConstructionsMaterials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListConstructionsMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListConstructionsMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_list_constructions_materials, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListConstructionsMaterialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerMyListConstructionsMaterials;
      RecyclerView recyclerMyListConstructionsMaterials = ViewBindings.findChildViewById(rootView, id);
      // If no view under rootView has this ID, control breaks out with id still set for the error
      // message.
      if (recyclerMyListConstructionsMaterials == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new FragmentMyListConstructionsMaterialsBinding((FrameLayout) rootView, recyclerMyListConstructionsMaterials);
    }
    // getResourceName converts the int ID to its package:type/entry name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
