/*
 * Wraps the FrameLayout root of fragment_buildings, with no child views bound. Both inflate
 * overloads route through bind, and the root is reached through getRoot.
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

public final class FragmentBuildingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBuildingsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attachment happens only through addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_buildings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsBinding bind(@NonNull View rootView) {
    // Null is refused with a NullPointerException carrying the message rootView, before the
    // FrameLayout cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBuildingsBinding((FrameLayout) rootView);
  }
}
