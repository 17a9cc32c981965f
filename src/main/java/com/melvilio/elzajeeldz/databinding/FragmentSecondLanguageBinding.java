/*
 * Binds the second-language layout, a FrameLayout root holding one required RecyclerView. The
 * one-argument inflate delegates with no parent and no attaching. The three-argument form
 * inflates, optionally attaches, and then calls bind, which checks the list and constructs the
 * binding. Callers that already hold an inflated view can call bind directly.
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

public final class FragmentSecondLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView languageSecondRecyclerView;

  private FragmentSecondLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView languageSecondRecyclerView) {
    this.rootView = rootView;
    this.languageSecondRecyclerView = languageSecondRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so whoever adds it to
    // a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_second_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.languageSecondRecyclerView;
      RecyclerView languageSecondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageSecondRecyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found; the root must be a FrameLayout or the cast throws.
      return new FragmentSecondLanguageBinding((FrameLayout) rootView, languageSecondRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
