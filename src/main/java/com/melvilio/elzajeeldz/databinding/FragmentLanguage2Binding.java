/*
 * Wraps the inflated fragment_language2 layout, whose root must be a LinearLayout, and keeps a
 * direct reference to its one required RecyclerView so callers avoid repeated view lookups. Both
 * inflate overloads end in bind, which looks the RecyclerView up and either builds the binding or
 * throws a NullPointerException naming the absent id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentLanguage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView languageSecondRecyclerView;

  private FragmentLanguage2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView languageSecondRecyclerView) {
    this.rootView = rootView;
    this.languageSecondRecyclerView = languageSecondRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent without adding it yet. Attaching is then done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguage2Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.languageSecondRecyclerView;
      RecyclerView languageSecondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageSecondRecyclerView == null) {
        break missingId;
      }

      return new FragmentLanguage2Binding((LinearLayout) rootView, languageSecondRecyclerView);
    }
    // id still holds the lookup that failed, so the message names that view's resource name rather
    // than a generic error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
