/*
 * Exposes the fragment_main_real_estate layout, a FrameLayout root with one RecyclerView, through
 * typed fields. The inflate overloads delegate down to bind. bind performs the single id lookup
 * and is the only caller of the private constructor, so a returned binding always has both views.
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

public final class FragmentMainRealEstateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainRealEstateRecycler;

  private FragmentMainRealEstateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainRealEstateRecycler) {
    this.rootView = rootView;
    this.mainRealEstateRecycler = mainRealEstateRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRealEstateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRealEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_real_estate, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRealEstateBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainRealEstateRecycler;
      // Searches only the views below the root, so a RecyclerView with this id outside the
      // inflated tree is not found.
      RecyclerView mainRealEstateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRealEstateRecycler == null) {
        break missingId;
      }

      return new FragmentMainRealEstateBinding((FrameLayout) rootView, mainRealEstateRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
