/*
 * Wraps fragment_health_appointment_day, exposing its FrameLayout root and the RecyclerView stored
 * in the HealthAppointmentDayRecycler field. inflate builds the tree, attaches it only when asked,
 * and hands the root to bind. bind checks that the recycler exists and is the only caller of the
 * private constructor.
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

public final class FragmentHealthAppointmentDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field name and the view id both start with an uppercase letter; code reading the field
   * must use HealthAppointmentDayRecycler exactly.
   */
  @NonNull
  public final RecyclerView HealthAppointmentDayRecycler;

  private FragmentHealthAppointmentDayBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView HealthAppointmentDayRecycler) {
    this.rootView = rootView;
    this.HealthAppointmentDayRecycler = HealthAppointmentDayRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthAppointmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAppointmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures inflate returns the FrameLayout root instead of parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_health_appointment_day, parent, false);
    if (attachToParent) {
      // addView runs on parent directly, so this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAppointmentDayBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.HealthAppointmentDayRecycler;
      RecyclerView HealthAppointmentDayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (HealthAppointmentDayRecycler == null) {
        break missingId;
      }

      // Any root that is not a FrameLayout fails at this cast with ClassCastException.
      return new FragmentHealthAppointmentDayBinding((FrameLayout) rootView,
          HealthAppointmentDayRecycler);
    }
    // id still holds R.id.HealthAppointmentDayRecycler, so the message ends with
    // com.melvilio.elzajeeldz:id/HealthAppointmentDayRecycler, keeping the capital H.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
