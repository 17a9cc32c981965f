/*
 * Holds the views of the fragment_main_health layout, a FrameLayout root and a RecyclerView, as
 * fields. The one-argument inflate delegates to the three-argument one, which delegates to bind.
 * bind is the only place an instance is made, and it throws rather than returning a partial
 * binding.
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

public final class FragmentMainHealthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainHealthRecycler;

  private FragmentMainHealthBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainHealthRecycler) {
    this.rootView = rootView;
    this.mainHealthRecycler = mainHealthRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from the
    // parent. The explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_main_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHealthBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainHealthRecycler;
      RecyclerView mainHealthRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainHealthRecycler == null) {
        break missingId;
      }

      // Reached only when the lookup found the RecyclerView; the root cast fails with
      // ClassCastException for any other root type.
      return new FragmentMainHealthBinding((FrameLayout) rootView, mainHealthRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
