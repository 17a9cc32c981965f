/*
 * Binds the fragment_services_country_list layout, a FrameLayout root with one RecyclerView.
 * inflate creates the tree, attaches it only on request and then hands it to bind. bind confirms
 * the recycler is present before building the binding. If it is not, bind throws with the view's
 * resource name.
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

public final class FragmentServicesCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesCountryListRecycler;

  private FragmentServicesCountryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesCountryListRecycler) {
    this.rootView = rootView;
    this.servicesCountryListRecycler = servicesCountryListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, not the parent. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_services_country_list, parent, false);
    if (attachToParent) {
      // Adding the view afterwards keeps root pointing at the layout's own root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesCountryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing recycler breaks out to the throw, with id still set to
    // servicesCountryListRecycler.
    missingId: {
      id = R.id.servicesCountryListRecycler;
      RecyclerView servicesCountryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesCountryListRecycler == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type raises ClassCastException here.
      return new FragmentServicesCountryListBinding((FrameLayout) rootView,
          servicesCountryListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
