/*
 * Binds fragment_add_nurseries_genus, a ConstraintLayout root with a single required RecyclerView,
 * AddNurseriesGenusRecyclerView. Both inflate overloads end in bind, which finds that RecyclerView
 * below the root. If it is absent, bind throws a NullPointerException with its resource name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentAddNurseriesGenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name matches the view's ID as written in the layout.
   */
  @NonNull
  public final RecyclerView AddNurseriesGenusRecyclerView;

  private FragmentAddNurseriesGenusBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView AddNurseriesGenusRecyclerView) {
    this.rootView = rootView;
    this.AddNurseriesGenusRecyclerView = AddNurseriesGenusRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesGenusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes take effect only once it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesGenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView when asked keeps bind receiving the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_add_nurseries_genus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesGenusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search looks inside the root's children and never matches the root itself.
      id = R.id.AddNurseriesGenusRecyclerView;
      RecyclerView AddNurseriesGenusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AddNurseriesGenusRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentAddNurseriesGenusBinding((ConstraintLayout) rootView, AddNurseriesGenusRecyclerView);
    }
    // Only one ID is checked, so this message always names AddNurseriesGenusRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
