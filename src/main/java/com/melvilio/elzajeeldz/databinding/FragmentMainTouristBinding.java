/*
 * Binds the fragment_main_tourist layout to a typed object holding its FrameLayout root and the
 * RecyclerView with id mainTouristRecycler. Both inflate overloads end in bind, so every instance
 * made through them has passed the same lookup. A binding can also be made from a view inflated
 * elsewhere by calling bind directly.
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

public final class FragmentMainTouristBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainTouristRecycler;

  private FragmentMainTouristBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainTouristRecycler) {
    this.rootView = rootView;
    this.mainTouristRecycler = mainTouristRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTouristBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTouristBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mainTouristRecycler;
      RecyclerView mainTouristRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainTouristRecycler == null) {
        break missingId;
      }

      // This line is reached only when the lookup found the list. The root must be a FrameLayout
      // or this cast throws ClassCastException.
      return new FragmentMainTouristBinding((FrameLayout) rootView, mainTouristRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
