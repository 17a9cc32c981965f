/*
 * Binds the fragment_main_add layout, which exposes only its FrameLayout root because no child is
 * looked up. Both inflate overloads pass the inflated view to bind, which rejects null and casts.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvilio.elzajeeldz.R;

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_main_add
 */
public final class FragmentMainAddBinding implements ViewBinding {
  /**
   * The single held view, returned by getRoot.
   */
  @NonNull private final FrameLayout rootView;

  private FragmentMainAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root itself.
    final View view = inflater.inflate(R.layout.fragment_main_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMainAddBinding bind(@NonNull View rootView) {
    // Needed because no child lookup exists here to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentMainAddBinding((FrameLayout) rootView);
  }
}
