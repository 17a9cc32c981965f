/*
 * Wraps the fragment_job_animals layout, and the binding exposes only its FrameLayout root, with
 * no child lookups. inflate inflates the tree unattached, attaches it on request, and passes it to
 * bind, which rejects a null root and casts it.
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

public final class FragmentJobAnimalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is private, so bind is the only way to build an instance.
   */
  private FragmentJobAnimalsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind always receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_job_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobAnimalsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with a null root from
    // being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-FrameLayout root throws ClassCastException here.
    return new FragmentJobAnimalsBinding((FrameLayout) rootView);
  }
}
