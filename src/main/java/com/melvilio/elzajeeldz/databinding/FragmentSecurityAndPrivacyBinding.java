/*
 * Binds the security and privacy layout: a ConstraintLayout root holding one required
 * RecyclerView. inflate creates the view tree detached, attaches it to the parent only on request,
 * and passes it to bind. bind checks that the list exists and constructs the binding; no state is
 * shared beyond the final fields.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSecurityAndPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView securityAndPrivacyRecyclerView;

  private FragmentSecurityAndPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView securityAndPrivacyRecyclerView) {
    this.rootView = rootView;
    this.securityAndPrivacyRecyclerView = securityAndPrivacyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_security_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityAndPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.securityAndPrivacyRecyclerView;
      RecyclerView securityAndPrivacyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (securityAndPrivacyRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the list is non-null here because the null case broke
      // out above.
      return new FragmentSecurityAndPrivacyBinding((ConstraintLayout) rootView,
          securityAndPrivacyRecyclerView);
    }
    // Reached only after a failed lookup; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
