/*
 * Gives typed access to the FrameLayout root of fragment_health_information_list and to nothing
 * inside it. Either path, inflate followed by bind or bind on an existing root, makes the binding
 * without any id lookups.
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

public final class FragmentHealthInformationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHealthInformationListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means the returned root is the layout's
    // own FrameLayout and never the parent.
    View root = inflater.inflate(R.layout.fragment_health_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthInformationListBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" instead of letting the later cast pass a null into
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than FrameLayout throws ClassCastException.
    return new FragmentHealthInformationListBinding((FrameLayout) rootView);
  }
}
