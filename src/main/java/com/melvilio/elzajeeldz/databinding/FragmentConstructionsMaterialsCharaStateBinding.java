/*
 * Wraps the fragment_constructions_materials_chara_state layout and holds its root FrameLayout and
 * one RecyclerView. Both inflate overloads send the inflated view through bind, which also accepts
 * a view inflated elsewhere. bind builds the binding when the RecyclerView is found. Otherwise it
 * throws, naming the missing id.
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

public final class FragmentConstructionsMaterialsCharaStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView constructionsMaterialsCharaStateRecycler;

  /**
   * Private, so an instance exists only after bind has located the RecyclerView.
   */
  private FragmentConstructionsMaterialsCharaStateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView constructionsMaterialsCharaStateRecycler) {
    this.rootView = rootView;
    this.constructionsMaterialsCharaStateRecycler = constructionsMaterialsCharaStateRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and the
    // attach, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_constructions_materials_chara_state, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaStateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constructionsMaterialsCharaStateRecycler;
      // A null result means rootView holds no child with this id.
      RecyclerView constructionsMaterialsCharaStateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (constructionsMaterialsCharaStateRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a FrameLayout.
      return new FragmentConstructionsMaterialsCharaStateBinding((FrameLayout) rootView,
          constructionsMaterialsCharaStateRecycler);
    }
    // Only the break leads here, so id is the id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
