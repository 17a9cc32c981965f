/*
 * Binds fragment_add_health_specialization, whose FrameLayout root holds one RecyclerView exposed
 * as AddHealthSpecializationRecyclerView. Both inflate overloads inflate without attaching, attach
 * only when asked, and finish in bind. bind checks the recycler and throws a NullPointerException
 * with the id's resource name if the lookup returns null.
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

public final class FragmentAddHealthSpecializationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AddHealthSpecializationRecyclerView;

  private FragmentAddHealthSpecializationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView AddHealthSpecializationRecyclerView) {
    this.rootView = rootView;
    this.AddHealthSpecializationRecyclerView = AddHealthSpecializationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHealthSpecializationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHealthSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, and attaching is the separate addView step guarded
    // below.
    View root = inflater.inflate(R.layout.fragment_add_health_specialization, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHealthSpecializationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.AddHealthSpecializationRecyclerView;
      RecyclerView AddHealthSpecializationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AddHealthSpecializationRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or passed root is not a FrameLayout.
      return new FragmentAddHealthSpecializationBinding((FrameLayout) rootView,
          AddHealthSpecializationRecyclerView);
    }
    // id still holds R.id.AddHealthSpecializationRecyclerView, the only lookup, so the error
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
