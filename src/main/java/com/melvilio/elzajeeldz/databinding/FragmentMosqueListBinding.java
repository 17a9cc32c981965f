/*
 * Binds the mosque list layout, a FrameLayout root holding one RecyclerView, to a typed final
 * field. Both inflate overloads load R.layout.fragment_mosque_list and finish in bind, the only
 * caller of the private constructor, which refuses to build an instance without the RecyclerView.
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

public final class FragmentMosqueListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mosqueListRecyclerView;

  private FragmentMosqueListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mosqueListRecyclerView) {
    this.rootView = rootView;
    this.mosqueListRecyclerView = mosqueListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosqueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosqueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still shapes layout params, and it
    // must be non-null for the addView that follows when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mosque_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosqueListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // Only one id is checked, so a failure here can only report mosqueListRecyclerView.
    missingId: {
      id = R.id.mosqueListRecyclerView;
      RecyclerView mosqueListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mosqueListRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root other than FrameLayout.
      return new FragmentMosqueListBinding((FrameLayout) rootView, mosqueListRecyclerView);
    }
    // Example message: "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/mosqueListRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
