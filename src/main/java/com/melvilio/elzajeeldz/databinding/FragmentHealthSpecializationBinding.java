/*
 * Binds the fragment_health_specialization layout, a FrameLayout root with one RecyclerView whose
 * id is healthSpecializationRecyclerView. inflate creates the view tree and calls bind, which
 * searches beneath the root for that id. bind returns a binding with the recycler set or throws a
 * NullPointerException that names the id.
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

public final class FragmentHealthSpecializationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as the only child reference. A RecyclerView still needs an adapter and a layout manager
   * before it lays out items.
   */
  @NonNull
  public final RecyclerView healthSpecializationRecyclerView;

  private FragmentHealthSpecializationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthSpecializationRecyclerView) {
    this.rootView = rootView;
    this.healthSpecializationRecyclerView = healthSpecializationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthSpecializationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, which leaves placement of the
    // root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's root. The explicit addView below then
    // attaches it, which is why parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_health_specialization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthSpecializationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, reported below.
    int id;
    // The block returns on success, so the code after it runs only after the break for a null
    // lookup, with id still holding the searched id.
    missingId: {
      id = R.id.healthSpecializationRecyclerView;
      RecyclerView healthSpecializationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthSpecializationRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, so a missing recycler is reported before the root type
      // is checked.
      return new FragmentHealthSpecializationBinding((FrameLayout) rootView,
          healthSpecializationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
