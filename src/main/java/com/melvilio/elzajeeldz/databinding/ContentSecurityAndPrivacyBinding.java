/*
 * Wraps the security and privacy content layout, whose root is a ConstraintLayout, in a binding
 * that exposes only that root through getRoot, since it declares no child view fields. The inflate
 * overloads create the layout and pass it to bind, which does no id lookups; it only checks for
 * null and casts.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvilio.elzajeeldz.R;

public final class ContentSecurityAndPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSecurityAndPrivacyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSecurityAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSecurityAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_security_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSecurityAndPrivacyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast; a root that
    // is not a ConstraintLayout fails with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSecurityAndPrivacyBinding((ConstraintLayout) rootView);
  }
}
