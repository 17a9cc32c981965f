/*
 * Binds fragment_add_nurseries_family, a ConstraintLayout root with one required RecyclerView,
 * AddNurseriesFamilyRecyclerView. inflate builds the tree and passes it to bind. bind returns the
 * binding when the RecyclerView is found among the root's descendants. Otherwise it throws a
 * NullPointerException carrying that view's resource name.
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

public final class FragmentAddNurseriesFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name starts with a capital letter because it follows the view's ID exactly.
   */
  @NonNull
  public final RecyclerView AddNurseriesFamilyRecyclerView;

  private FragmentAddNurseriesFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView AddNurseriesFamilyRecyclerView) {
    this.rootView = rootView;
    this.AddNurseriesFamilyRecyclerView = AddNurseriesFamilyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added afterwards, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_nurseries_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the error path can only ever report this ID.
      id = R.id.AddNurseriesFamilyRecyclerView;
      RecyclerView AddNurseriesFamilyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AddNurseriesFamilyRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes that is the type of the layout's top element.
      return new FragmentAddNurseriesFamilyBinding((ConstraintLayout) rootView, AddNurseriesFamilyRecyclerView);
    }
    // Reached only if the RecyclerView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
