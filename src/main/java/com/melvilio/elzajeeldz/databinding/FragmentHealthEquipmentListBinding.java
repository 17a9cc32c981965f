/*
 * Binds the fragment_health_equipment_list layout, a FrameLayout root with one RecyclerView, into
 * an object that exposes both. inflate builds the tree and passes its root to bind, which can also
 * be called directly on an existing view. bind throws with the recycler's resource name when the
 * recycler is absent, so returned bindings never hold null.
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

public final class FragmentHealthEquipmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once from the lookup of R.id.healthEquipmentRecyclerView.
   */
  @NonNull
  public final RecyclerView healthEquipmentRecyclerView;

  private FragmentHealthEquipmentListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthEquipmentRecyclerView) {
    this.rootView = rootView;
    this.healthEquipmentRecyclerView = healthEquipmentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, the view stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means inflate returns the inflated root rather than the parent; the addView below
    // attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_equipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthEquipmentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Break jumps past the constructor to the throw whenever the recycler is not found.
    missingId: {
      id = R.id.healthEquipmentRecyclerView;
      RecyclerView healthEquipmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthEquipmentRecyclerView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this cast.
      return new FragmentHealthEquipmentListBinding((FrameLayout) rootView,
          healthEquipmentRecyclerView);
    }
    // Turns the missing id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
