/*
 * Binds fragment_real_estate_type, a FrameLayout root that contains one RecyclerView. Both inflate
 * overloads pass the inflated root to bind, which checks the single required id directly. A
 * missing id throws with its resource name, so every binding it returns holds a non-null list
 * view.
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

public final class FragmentRealEstateTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView realEstateTypeRecyclerView;

  /**
   * Private, so only bind creates instances, after the RecyclerView lookup succeeded.
   */
  private FragmentRealEstateTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView realEstateTypeRecyclerView) {
    this.rootView = rootView;
    this.realEstateTypeRecyclerView = realEstateTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than parent. Attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_real_estate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateTypeBinding bind(@NonNull View rootView) {
    // Searches the descendants of rootView. Null means the layout lacks the id, and a view of
    // another class throws ClassCastException.
    RecyclerView realEstateTypeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.realEstateTypeRecyclerView);
    if (realEstateTypeRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.realEstateTypeRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a FrameLayout.
    return new FragmentRealEstateTypeBinding((FrameLayout) rootView, realEstateTypeRecyclerView);
  }
}
