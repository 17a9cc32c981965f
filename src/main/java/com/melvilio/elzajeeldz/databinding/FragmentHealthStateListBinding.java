/*
 * Binds the fragment_health_state_list layout, a FrameLayout root with one RecyclerView whose id
 * is healthStateListRecyclerView. inflate builds and binds in one call, and bind can also take an
 * already inflated root. The result either holds both views or a NullPointerException is thrown
 * naming the missing id.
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

public final class FragmentHealthStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only child reference. It is final and set once, after bind has confirmed the lookup was
   * non-null.
   */
  @NonNull
  public final RecyclerView healthStateListRecyclerView;

  private FragmentHealthStateListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthStateListRecyclerView) {
    this.rootView = rootView;
    this.healthStateListRecyclerView = healthStateListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because the flag is false. Any attaching is done by the
    // addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_health_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthStateListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, reported below.
    int id;
    // A single search, so a break always reports healthStateListRecyclerView. A successful search
    // returns from inside the block.
    missingId: {
      id = R.id.healthStateListRecyclerView;
      RecyclerView healthStateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthStateListRecyclerView == null) {
        break missingId;
      }

      // Cast last, after the lookup. A root that is not a FrameLayout throws ClassCastException
      // instead of the missing-view error.
      return new FragmentHealthStateListBinding((FrameLayout) rootView, healthStateListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
