/*
 * Exposes the fragment_my_list_city_transport_destination layout as a holder with its
 * ConstraintLayout root and a single RecyclerView. The inflate overloads create the view tree and
 * pass it to bind, and bind may also be used on an existing tree. The holder is returned only when
 * the RecyclerView is found; a missing view becomes a NullPointerException naming its ID.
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

public final class FragmentMyListCityTransportDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityMyListTransportDestinationRecyclerView;

  /**
   * Private, so every instance is created by bind with the RecyclerView already located.
   */
  private FragmentMyListCityTransportDestinationBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cityMyListTransportDestinationRecyclerView) {
    this.rootView = rootView;
    this.cityMyListTransportDestinationRecyclerView = cityMyListTransportDestinationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListCityTransportDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListCityTransportDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which is what bind expects to
    // cast. A non-null parent still sets layout params.
    View root = inflater.inflate(R.layout.fragment_my_list_city_transport_destination, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListCityTransportDestinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cityMyListTransportDestinationRecyclerView;
      RecyclerView cityMyListTransportDestinationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // Null here means the layout has no view with this ID under rootView, so construction is
      // skipped.
      if (cityMyListTransportDestinationRecyclerView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException.
      return new FragmentMyListCityTransportDestinationBinding((ConstraintLayout) rootView, cityMyListTransportDestinationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
