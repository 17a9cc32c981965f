/*
 * Binds the fragment_sign_up_job layout, a LinearLayout root holding one RecyclerView, to typed
 * fields so callers reach that list without their own lookups. Both inflate overloads end in bind,
 * which can also be called on a root inflated elsewhere. bind finds the RecyclerView first and
 * only then builds the instance, so no instance exists with a null view.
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

public final class FragmentSignUpJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView jobRecyclerView;

  private FragmentSignUpJobBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView jobRecyclerView) {
    this.rootView = rootView;
    this.jobRecyclerView = jobRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater lets it build the root's layout parameters from parent, while
    // false keeps the root detached until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_sign_up_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jobRecyclerView;
      RecyclerView jobRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobRecyclerView == null) {
        break missingId;
      }

      return new FragmentSignUpJobBinding((LinearLayout) rootView, jobRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
