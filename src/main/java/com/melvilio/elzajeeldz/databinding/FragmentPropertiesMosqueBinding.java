/*
 * Holds the fragment_properties_mosque layout's root FrameLayout together with its add button and
 * list, resolved once by bind. Both inflate overloads inflate the layout, optionally attach it,
 * and then hand the root to bind; bind can also wrap a root inflated elsewhere. Either both
 * children are found and an instance with all fields set is returned, or a NullPointerException
 * names the first missing id.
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

public final class FragmentPropertiesMosqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabPropertiesMosqueAdd;

  @NonNull
  public final RecyclerView propertiesMosqueRecyclerView;

  /**
   * Private; instances come only from bind after both lookups succeed.
   */
  private FragmentPropertiesMosqueBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabPropertiesMosqueAdd,
      @NonNull RecyclerView propertiesMosqueRecyclerView) {
    this.rootView = rootView;
    this.fabPropertiesMosqueAdd = fabPropertiesMosqueAdd;
    this.propertiesMosqueRecyclerView = propertiesMosqueRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertiesMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertiesMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach false, so bind gets the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_properties_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertiesMosqueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The button is checked before the list, so if both are absent the reported id is
    // fabPropertiesMosqueAdd.
    missingId: {
      id = R.id.fabPropertiesMosqueAdd;
      FloatingActionButton fabPropertiesMosqueAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabPropertiesMosqueAdd == null) {
        break missingId;
      }

      id = R.id.propertiesMosqueRecyclerView;
      RecyclerView propertiesMosqueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesMosqueRecyclerView == null) {
        break missingId;
      }

      // The cast is unchecked, so the layout's top element must be a FrameLayout or this throws
      // ClassCastException.
      return new FragmentPropertiesMosqueBinding((FrameLayout) rootView, fabPropertiesMosqueAdd,
          propertiesMosqueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
