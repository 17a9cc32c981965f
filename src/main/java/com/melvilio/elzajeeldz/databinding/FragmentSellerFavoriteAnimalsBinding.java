/*
 * Wraps the seller favorite animals layout, which binds no child views: the binding holds only its
 * FrameLayout root. inflate creates the tree, optionally attaches it, and passes it to bind, which
 * checks for null and wraps it.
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

public final class FragmentSellerFavoriteAnimalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSellerFavoriteAnimalsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerFavoriteAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerFavoriteAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seller_favorite_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerFavoriteAnimalsBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation. A null root gives a
    // NullPointerException with the message rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSellerFavoriteAnimalsBinding((FrameLayout) rootView);
  }
}
