/*
 * Exposes the single RecyclerView of the fragment_sign_up_sector layout, whose root is a
 * FrameLayout, through a typed final field. The inflate overloads create the view tree and pass it
 * to bind, which is the only way to reach the private constructor. bind throws unless the
 * RecyclerView is found, so an instance always holds a usable list view.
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

public final class FragmentSignUpSectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sectorRecyclerView;

  private FragmentSignUpSectorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sectorRecyclerView) {
    this.rootView = rootView;
    this.sectorRecyclerView = sectorRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root keeps no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_sector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if the RecyclerView is missing, the code after the
      // block can report this id.
      id = R.id.sectorRecyclerView;
      RecyclerView sectorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectorRecyclerView == null) {
        break missingId;
      }

      return new FragmentSignUpSectorBinding((FrameLayout) rootView, sectorRecyclerView);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.melvilio.elzajeeldz:id/sectorRecyclerView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
