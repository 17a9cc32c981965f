/*
 * Provides typed access to fragment_health_appointment: its FrameLayout root and the
 * healthAppointmentRecycler RecyclerView. Inflation through either overload ends in bind. bind can
 * also wrap an existing root, and it throws if the recycler is absent. A returned holder always
 * has both fields set.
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

public final class FragmentHealthAppointmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView healthAppointmentRecycler;

  private FragmentHealthAppointmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthAppointmentRecycler) {
    this.rootView = rootView;
    this.healthAppointmentRecycler = healthAppointmentRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent, so the FrameLayout cast
    // in bind holds.
    View root = inflater.inflate(R.layout.fragment_health_appointment, parent, false);
    if (attachToParent) {
      // Attachment happens only on request and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAppointmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.healthAppointmentRecycler;
      RecyclerView healthAppointmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (healthAppointmentRecycler == null) {
        break missingId;
      }

      // The layout's top-level view must be a FrameLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentHealthAppointmentBinding((FrameLayout) rootView, healthAppointmentRecycler);
    }
    // For a missing recycler, id is R.id.healthAppointmentRecycler, shown as
    // com.melvilio.elzajeeldz:id/healthAppointmentRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
