/*
 * Binds fragment_main_nurseries to typed fields for its FrameLayout root and RecyclerView.
 * Construction happens only in bind, which inflate calls after building the view tree. bind checks
 * that the RecyclerView exists and otherwise throws NullPointerException with the id's resource
 * name.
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

public final class FragmentMainNurseriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainNurseriesRecycler;

  private FragmentMainNurseriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainNurseriesRecycler) {
    this.rootView = rootView;
    this.mainNurseriesRecycler = mainNurseriesRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. addView then attaches it, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNurseriesBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainNurseriesRecycler;
      RecyclerView mainNurseriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainNurseriesRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentMainNurseriesBinding((FrameLayout) rootView, mainNurseriesRecycler);
    }
    // The only way to reach this line is through the break, so id still holds the id of
    // mainNurseriesRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
