/*
 * Binds the services layout, whose FrameLayout root holds one RecyclerView, and exposes it as a
 * final field. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * list and builds the instance, or throws if it is missing.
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

public final class FragmentAddServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addServicesRecyclerView;

  private FragmentAddServicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addServicesRecyclerView) {
    this.rootView = rootView;
    this.addServicesRecyclerView = addServicesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServicesBinding bind(@NonNull View rootView) {
    // There is one child, so one direct lookup and check take the place of a labelled block.
    int id = R.id.addServicesRecyclerView;
    RecyclerView addServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (addServicesRecyclerView == null) {
      // The message names the full resource of the missing ID, and getResourceName throws
      // Resources.NotFoundException if the ID is unknown.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new FragmentAddServicesBinding((FrameLayout) rootView, addServicesRecyclerView);
  }
}
