/*
 * Binds the fragment_guarantor_job layout, whose FrameLayout root must contain a RecyclerView with
 * id jobGuarantorRecyclerView. inflate builds the tree and calls bind, which wraps the root and
 * that single child or throws naming the missing id.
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

public final class FragmentGuarantorJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView jobGuarantorRecyclerView;

  private FragmentGuarantorJobBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView jobGuarantorRecyclerView) {
    this.rootView = rootView;
    this.jobGuarantorRecyclerView = jobGuarantorRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, when requested, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.fragment_guarantor_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorJobBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the block has a single failure path: a null lookup breaks to
    // the throw below with id set to jobGuarantorRecyclerView.
    missingId: {
      id = R.id.jobGuarantorRecyclerView;
      RecyclerView jobGuarantorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobGuarantorRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentGuarantorJobBinding((FrameLayout) rootView, jobGuarantorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
