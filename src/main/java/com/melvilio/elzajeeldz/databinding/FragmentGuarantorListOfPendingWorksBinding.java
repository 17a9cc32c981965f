/*
 * Holds the FrameLayout root of the fragment_guarantor_list_of_pending_works layout and nothing
 * else, since no child views are bound. inflate creates the tree, and bind rejects a null root and
 * casts the rest.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvilio.elzajeeldz.R;

public final class FragmentGuarantorListOfPendingWorksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGuarantorListOfPendingWorksBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorListOfPendingWorksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorListOfPendingWorksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root; parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_guarantor_list_of_pending_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorListOfPendingWorksBinding bind(@NonNull View rootView) {
    // An explicit check is the only validation, as there are no children to look up; a null root
    // yields a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new FragmentGuarantorListOfPendingWorksBinding((FrameLayout) rootView);
  }
}
