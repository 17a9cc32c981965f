/*
 * Binds the fragment_health_equipment_add layout, a FrameLayout root holding one RecyclerView,
 * into an object that exposes both. The inflate overloads create the views and pass the root to
 * bind. bind finds the recycler by id or throws with its resource name, so a returned binding
 * always has both fields set.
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

public final class FragmentHealthEquipmentAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the lookup of R.id.healthEquipmentAddRecycler and never reassigned.
   */
  @NonNull
  public final RecyclerView healthEquipmentAddRecycler;

  private FragmentHealthEquipmentAddBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthEquipmentAddRecycler) {
    this.rootView = rootView;
    this.healthEquipmentAddRecycler = healthEquipmentAddRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthEquipmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthEquipmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new FrameLayout, not the parent; addView below
    // attaches it only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_health_equipment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthEquipmentAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // A null lookup breaks out here, skipping construction and reaching the throw with id still
    // set.
    missingId: {
      id = R.id.healthEquipmentAddRecycler;
      RecyclerView healthEquipmentAddRecycler = ViewBindings.findChildViewById(rootView, id);
      if (healthEquipmentAddRecycler == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root that is not a FrameLayout.
      return new FragmentHealthEquipmentAddBinding((FrameLayout) rootView,
          healthEquipmentAddRecycler);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
