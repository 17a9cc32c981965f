/*
 * Holds typed references into the fragment_sign_up_language layout, whose FrameLayout root
 * contains a single RecyclerView. Instances come only from bind, reached directly or through the
 * inflate overloads, and bind refuses to build one unless the RecyclerView is found beneath the
 * root.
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

public final class FragmentSignUpLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView languageSignUpRecyclerView;

  private FragmentSignUpLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView languageSignUpRecyclerView) {
    this.rootView = rootView;
    this.languageSignUpRecyclerView = languageSignUpRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languageSignUpRecyclerView;
      RecyclerView languageSignUpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageSignUpRecyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root type throws ClassCastException
      // here even though the child lookup succeeded.
      return new FragmentSignUpLanguageBinding((FrameLayout) rootView, languageSignUpRecyclerView);
    }
    // getResourceName gives the full name, such as
    // com.melvilio.elzajeeldz:id/languageSignUpRecyclerView, so the message says which id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
