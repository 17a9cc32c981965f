/*
 * Binds the fragment_health_appointment_month layout, a FrameLayout root holding one RecyclerView,
 * into an object that exposes both. The inflate overloads build the views and pass the root to
 * bind. bind looks up the recycler by id and throws with the resource name when it is absent, so
 * any returned binding has both fields set.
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

public final class FragmentHealthAppointmentMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found below the root by R.id.healthAppointmentMonthRecycler and fixed at construction.
   */
  @NonNull
  public final RecyclerView healthAppointmentMonthRecycler;

  private FragmentHealthAppointmentMonthBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthAppointmentMonthRecycler) {
    this.rootView = rootView;
    this.healthAppointmentMonthRecycler = healthAppointmentMonthRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthAppointmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAppointmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated FrameLayout itself and not the parent, which is
    // what bind must receive; a true attach flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_appointment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAppointmentMonthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the view that failed.
    missingId: {
      id = R.id.healthAppointmentMonthRecycler;
      RecyclerView healthAppointmentMonthRecycler = ViewBindings.findChildViewById(rootView, id);
      if (healthAppointmentMonthRecycler == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new FragmentHealthAppointmentMonthBinding((FrameLayout) rootView,
          healthAppointmentMonthRecycler);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
