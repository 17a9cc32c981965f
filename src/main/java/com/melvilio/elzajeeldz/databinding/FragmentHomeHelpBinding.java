/*
 * Binds the fragment_home_help layout, whose root is a LinearLayout rather than a FrameLayout, and
 * exposes its RecyclerView as homeHelpRecyclerView. The inflate overloads build the view tree and
 * delegate to bind. bind is the only place that resolves the child by id and creates the binding;
 * a missing child ends in an exception instead of a null field.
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

public final class FragmentHomeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeHelpRecyclerView;

  private FragmentHomeHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeHelpRecyclerView) {
    this.rootView = rootView;
    this.homeHelpRecyclerView = homeHelpRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_help, parent, false);
    // The view is added here instead of through inflate, so when attachToParent is true parent
    // must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHelpBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.homeHelpRecyclerView;
      RecyclerView homeHelpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeHelpRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only fits a layout whose top-level view
      // is a LinearLayout.
      return new FragmentHomeHelpBinding((LinearLayout) rootView, homeHelpRecyclerView);
    }
    // id holds the RecyclerView id at this point, so the message ends with its resource name, such
    // as ...:id/homeHelpRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
