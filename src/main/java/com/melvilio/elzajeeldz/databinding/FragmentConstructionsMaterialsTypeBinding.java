/*
 * Wraps the fragment_constructions_materials_type layout and holds its root FrameLayout and one
 * RecyclerView. Both inflate overloads end in bind, which can also be used on a view inflated
 * elsewhere. bind returns the binding when the RecyclerView is found. Otherwise it throws, naming
 * the missing id.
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

public final class FragmentConstructionsMaterialsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerConstructionsMaterialsType;

  /**
   * Private, so only bind creates instances, once the child lookup has succeeded.
   */
  private FragmentConstructionsMaterialsTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerConstructionsMaterialsType) {
    this.rootView = rootView;
    this.recyclerConstructionsMaterialsType = recyclerConstructionsMaterialsType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionsMaterialsTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionsMaterialsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_constructions_materials_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionsMaterialsTypeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerConstructionsMaterialsType;
      // Null here means rootView lacks a child with this id.
      RecyclerView recyclerConstructionsMaterialsType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConstructionsMaterialsType == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new FragmentConstructionsMaterialsTypeBinding((FrameLayout) rootView,
          recyclerConstructionsMaterialsType);
    }
    // Only the break reaches here, so id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
