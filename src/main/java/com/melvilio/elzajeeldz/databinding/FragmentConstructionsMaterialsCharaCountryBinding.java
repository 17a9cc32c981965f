/*
 * Wraps the fragment_constructions_materials_chara_country layout and holds its root FrameLayout
 * and one RecyclerView. Both inflate overloads pass the inflated view to bind, which can also take
 * a view inflated elsewhere. bind returns a binding when the RecyclerView is present. Otherwise it
 * throws, with the resource name of the id it could not find.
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

public final class FragmentConstructionsMaterialsCharaCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView constructionsMaterialsCharaCountryRecycler;

  /**
   * Private, so instances come only from bind, after its lookup has succeeded.
   */
  private FragmentConstructionsMaterialsCharaCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView constructionsMaterialsCharaCountryRecycler) {
    this.rootView = rootView;
    this.constructionsMaterialsCharaCountryRecycler = constructionsMaterialsCharaCountryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only supplies layout params and the
    // attach is done by addView below.
    View root = inflater.inflate(R.layout.fragment_constructions_materials_chara_country, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionsMaterialsCharaCountryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constructionsMaterialsCharaCountryRecycler;
      // Null means rootView has no child with this id.
      RecyclerView constructionsMaterialsCharaCountryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (constructionsMaterialsCharaCountryRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a FrameLayout.
      return new FragmentConstructionsMaterialsCharaCountryBinding((FrameLayout) rootView,
          constructionsMaterialsCharaCountryRecycler);
    }
    // Reached only via the break, so id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
