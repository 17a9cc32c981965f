/*
 * Wraps the fragment_constructions_materials_chara layout and holds its root FrameLayout and one
 * RecyclerView. Both inflate overloads feed the new view to bind, which can also take a view
 * inflated elsewhere. bind either builds the binding or throws, naming the id it could not find.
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

public final class FragmentConstructionsMaterialsCharaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerConstructionsMaterialsChara;

  /**
   * Private, so an instance exists only once bind has found the RecyclerView.
   */
  private FragmentConstructionsMaterialsCharaBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerConstructionsMaterialsChara) {
    this.rootView = rootView;
    this.recyclerConstructionsMaterialsChara = recyclerConstructionsMaterialsChara;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params for the root, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params, and addView
    // below does the attach.
    View root = inflater.inflate(R.layout.fragment_constructions_materials_chara, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerConstructionsMaterialsChara;
      // Returns null when rootView holds no child with this id.
      RecyclerView recyclerConstructionsMaterialsChara = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConstructionsMaterialsChara == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new FragmentConstructionsMaterialsCharaBinding((FrameLayout) rootView,
          recyclerConstructionsMaterialsChara);
    }
    // Only the break leads here, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
