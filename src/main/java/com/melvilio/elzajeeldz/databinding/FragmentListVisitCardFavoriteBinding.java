/*
 * Binds the fragment_list_visit_card_favorite layout, exposing only its FrameLayout root because
 * no child view is looked up. inflate creates the layout and hands it to bind, which just checks
 * for null and casts.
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
 * com/melvilio/elzajeeldz/R.layout.fragment_list_visit_card_favorite
 */
public final class FragmentListVisitCardFavoriteBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it.
   */
  @NonNull private final FrameLayout rootView;

  private FragmentListVisitCardFavoriteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListVisitCardFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListVisitCardFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is what gets bound.
    final View view = inflater.inflate(R.layout.fragment_list_visit_card_favorite, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentListVisitCardFavoriteBinding bind(@NonNull View rootView) {
    // With no id lookups here, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    return new FragmentListVisitCardFavoriteBinding((FrameLayout) rootView);
  }
}
