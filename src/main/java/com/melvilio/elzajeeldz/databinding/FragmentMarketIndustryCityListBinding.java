/*
 * Wraps the fragment_market_industry_city_list layout in a binding that holds only its FrameLayout
 * root, as no child view is looked up by id. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind.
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

public final class FragmentMarketIndustryCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMarketIndustryCityListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketIndustryCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketIndustryCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_industry_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketIndustryCityListBinding bind(@NonNull View rootView) {
    // The null check is the only validation here. A root that is not a FrameLayout fails instead
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMarketIndustryCityListBinding((FrameLayout) rootView);
  }
}
