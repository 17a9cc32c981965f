/*
 * Gives typed access to the root FrameLayout of the fragment_marketplace_country_products layout,
 * which exposes no child views. The inflate overloads create the tree and hand it to bind. bind
 * only checks for null and casts.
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

public final class FragmentMarketplaceCountryProductsBinding implements ViewBinding {
  /**
   * The only view held. bind casts to FrameLayout, so another root type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  private FragmentMarketplaceCountryProductsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCountryProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCountryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only when asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_country_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCountryProductsBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception whose message is rootView instead of being stored.
    // No child lookups follow, so any non-null FrameLayout is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMarketplaceCountryProductsBinding((FrameLayout) rootView);
  }
}
