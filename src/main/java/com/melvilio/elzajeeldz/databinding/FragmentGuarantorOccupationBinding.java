/*
 * Binds the fragment_guarantor_occupation layout, a FrameLayout root that must hold a RecyclerView
 * with id occupationGuarantorRecyclerView. Both inflate overloads end in bind, which looks up that
 * child and either wraps it with the root or throws a NullPointerException naming the id.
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

public final class FragmentGuarantorOccupationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView occupationGuarantorRecyclerView;

  private FragmentGuarantorOccupationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView occupationGuarantorRecyclerView) {
    this.rootView = rootView;
    this.occupationGuarantorRecyclerView = occupationGuarantorRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent LayoutParams; the other overload applies a container's
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind casts; a
    // parent passed in only shapes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_guarantor_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorOccupationBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required here, so a single null lookup breaks to the throw below with id
    // still set to occupationGuarantorRecyclerView.
    missingId: {
      id = R.id.occupationGuarantorRecyclerView;
      RecyclerView occupationGuarantorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (occupationGuarantorRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentGuarantorOccupationBinding((FrameLayout) rootView,
          occupationGuarantorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
