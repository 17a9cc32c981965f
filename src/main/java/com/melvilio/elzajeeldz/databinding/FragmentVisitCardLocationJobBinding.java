/*
 * Wraps the fragment_visit_card_location_job layout, which binds no child views, so the binding
 * holds only the LinearLayout root. inflate builds the tree, and bind wraps it without any lookup
 * by id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentVisitCardLocationJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentVisitCardLocationJobBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCardLocationJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCardLocationJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_visit_card_location_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCardLocationJobBinding bind(@NonNull View rootView) {
    // With no views to look up, the only check is that rootView itself is non-null; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout root to be a LinearLayout.
    return new FragmentVisitCardLocationJobBinding((LinearLayout) rootView);
  }
}
