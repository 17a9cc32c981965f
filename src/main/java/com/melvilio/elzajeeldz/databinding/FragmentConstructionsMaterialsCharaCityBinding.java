/*
 * Wraps the fragment_constructions_materials_chara_city layout and holds its root FrameLayout and
 * one RecyclerView as fields. Both inflate overloads pass the new view to bind. bind can also run
 * on a view inflated elsewhere, and it returns a binding only when the RecyclerView is found.
 * Otherwise it throws, naming the missing id.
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

public final class FragmentConstructionsMaterialsCharaCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView constructionsMaterialsCharaCityRecycler;

  /**
   * Private, so only bind makes instances, and only after its lookup has succeeded.
   */
  private FragmentConstructionsMaterialsCharaCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView constructionsMaterialsCharaCityRecycler) {
    this.rootView = rootView;
    this.constructionsMaterialsCharaCityRecycler = constructionsMaterialsCharaCityRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is wanted, so the parent is used only for layout
    // params and addView attaches the view below.
    View root = inflater.inflate(R.layout.fragment_constructions_materials_chara_city, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaCityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constructionsMaterialsCharaCityRecycler;
      // Null here means rootView has no child with this id.
      RecyclerView constructionsMaterialsCharaCityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (constructionsMaterialsCharaCityRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentConstructionsMaterialsCharaCityBinding((FrameLayout) rootView,
          constructionsMaterialsCharaCityRecycler);
    }
    // Only the break gets here, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
