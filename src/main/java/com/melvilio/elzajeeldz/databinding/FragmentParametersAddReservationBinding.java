/*
 * Wraps the fragment_parameters_add_reservation layout in a binding that exposes no child views,
 * only its LinearLayout root. Inflate creates the tree, and bind wraps it after a null check.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvilio.elzajeeldz.R;

public final class FragmentParametersAddReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentParametersAddReservationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParametersAddReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_parameters_add_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParametersAddReservationBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; a root that is not a
    // LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentParametersAddReservationBinding((LinearLayout) rootView);
  }
}
