/*
 * Gives typed access to the fragment_services_contact_information layout: a FrameLayout root and
 * one RecyclerView. Callers either inflate a fresh tree or pass an existing root to bind. Both
 * routes check that the recycler exists and throw a NullPointerException with its resource name if
 * it does not. getRoot returns the same FrameLayout that was bound.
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

public final class FragmentServicesContactInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesContactInformationRecycler;

  private FragmentServicesContactInformationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesContactInformationRecycler) {
    this.rootView = rootView;
    this.servicesContactInformationRecycler = servicesContactInformationRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesContactInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so its return value is the layout root. The parent,
    // if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_services_contact_information, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, since it is taken only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesContactInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is one lookup, so a break here always leads to a message naming
    // servicesContactInformationRecycler.
    missingId: {
      id = R.id.servicesContactInformationRecycler;
      RecyclerView servicesContactInformationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesContactInformationRecycler == null) {
        break missingId;
      }

      // This succeeds only if rootView is a FrameLayout; otherwise the cast throws
      // ClassCastException before any binding is returned.
      return new FragmentServicesContactInformationBinding((FrameLayout) rootView,
          servicesContactInformationRecycler);
    }
    // The resource name is looked up only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
