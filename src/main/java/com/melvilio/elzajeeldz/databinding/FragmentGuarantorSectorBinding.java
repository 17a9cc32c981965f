/*
 * Binds the fragment_guarantor_sector layout, a FrameLayout root with one RecyclerView, to typed
 * fields. inflate builds and optionally attaches the tree before calling bind. bind finds the
 * RecyclerView by id or throws a NullPointerException naming the missing id.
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

public final class FragmentGuarantorSectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null after construction, because bind refuses to build the binding without it.
   */
  @NonNull
  public final RecyclerView sectorGuarantorRecyclerView;

  private FragmentGuarantorSectorBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView sectorGuarantorRecyclerView) {
    this.rootView = rootView;
    this.sectorGuarantorRecyclerView = sectorGuarantorRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same instance that bind received, narrowed to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorSectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guarantor_sector, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorSectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectorGuarantorRecyclerView;
      RecyclerView sectorGuarantorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectorGuarantorRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentGuarantorSectorBinding((FrameLayout) rootView, sectorGuarantorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
