/*
 * Wraps the fragment_health_appointment_listh layout, whose FrameLayout root is the only view the
 * binding exposes, so binding needs no id lookups: it checks the view for null and casts it.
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

public final class FragmentHealthAppointmentListhBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHealthAppointmentListhBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new view has no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentHealthAppointmentListhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAppointmentListhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent; attaching is done by
    // hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_appointment_listh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAppointmentListhBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new FragmentHealthAppointmentListhBinding((FrameLayout) rootView);
  }
}
