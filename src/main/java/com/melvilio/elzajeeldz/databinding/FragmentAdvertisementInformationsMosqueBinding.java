/*
 * Wraps the root of the fragment_advertisement_informations_mosque layout, a ConstraintLayout, and
 * exposes no child views. inflate builds the tree and calls bind, which checks only the root.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentAdvertisementInformationsMosqueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentAdvertisementInformationsMosqueBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertisementInformationsMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertisementInformationsMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_advertisement_informations_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisementInformationsMosqueBinding bind(@NonNull View rootView) {
    // No child lookups are done here, so a null root is the only case reported. The message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout; getRoot returns it with that type.
    return new FragmentAdvertisementInformationsMosqueBinding((ConstraintLayout) rootView);
  }
}
