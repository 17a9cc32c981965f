/*
 * Binds the views of the fragment_help_second layout to a FrameLayout root plus one RecyclerView,
 * found by id when the binding is built. A caller either inflates through an inflate overload or
 * already holds a root view and calls bind directly. Either way bind is the single place where the
 * lookup happens and where a missing view turns into an exception.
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

public final class FragmentHelpSecondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHelpSecond;

  private FragmentHelpSecondBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewHelpSecond) {
    this.rootView = rootView;
    this.recyclerViewHelpSecond = recyclerViewHelpSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added when the flag asks for it, so addView needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_help_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSecondBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recyclerViewHelpSecond;
      RecyclerView recyclerViewHelpSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHelpSecond == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type would fail here
      // with a ClassCastException.
      return new FragmentHelpSecondBinding((FrameLayout) rootView, recyclerViewHelpSecond);
    }
    // Builds the error text from the resource name of the id that was not found, which reads like
    // package:id/recyclerViewHelpSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
