/*
 * Binds the fragment_real_estate layout, a FrameLayout root holding an add button and a list, to
 * final fields. The two inflate overloads and bind form a chain: inflate creates the view tree and
 * optionally attaches it to a parent, then bind resolves both children, returning a complete
 * instance or throwing with the first missing id's name.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentRealEstateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddRealEstateProperties;

  @NonNull
  public final RecyclerView realEstateRecyclerView;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private FragmentRealEstateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabAddRealEstateProperties,
      @NonNull RecyclerView realEstateRecyclerView) {
    this.rootView = rootView;
    this.fabAddRealEstateProperties = fabAddRealEstateProperties;
    this.realEstateRecyclerView = realEstateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; inflate is still told not to attach so
    // that the layout root, not the parent, is bound.
    View root = inflater.inflate(R.layout.fragment_real_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The button is searched first; if it is missing, the list is not checked and the error names
    // fabAddRealEstateProperties.
    missingId: {
      id = R.id.fabAddRealEstateProperties;
      FloatingActionButton fabAddRealEstateProperties = ViewBindings.findChildViewById(rootView, id);
      if (fabAddRealEstateProperties == null) {
        break missingId;
      }

      id = R.id.realEstateRecyclerView;
      RecyclerView realEstateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (realEstateRecyclerView == null) {
        break missingId;
      }

      return new FragmentRealEstateBinding((FrameLayout) rootView, fabAddRealEstateProperties,
          realEstateRecyclerView);
    }
    // id holds the lookup that failed, and getResourceName converts it to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
