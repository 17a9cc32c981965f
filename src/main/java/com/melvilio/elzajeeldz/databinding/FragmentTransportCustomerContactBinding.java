/*
 * Provides typed access to the fragment_transport_customer_contact layout: a FrameLayout root
 * holding one RecyclerView. Callers either inflate the layout or bind an existing tree. bind looks
 * up the list by id and either returns an immutable holder with both views or throws a
 * NullPointerException naming the missing id.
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

public final class FragmentTransportCustomerContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView transportCustomerContactRecyclerView;

  private FragmentTransportCustomerContactBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView transportCustomerContactRecyclerView) {
    this.rootView = rootView;
    this.transportCustomerContactRecyclerView = transportCustomerContactRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportCustomerContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportCustomerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, so calling with attachToParent
    // true and a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_transport_customer_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportCustomerContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.transportCustomerContactRecyclerView;
      // The lookup's generic return type is inferred from the variable. A view with this id but
      // another class would therefore fail at the assignment with ClassCastException.
      RecyclerView transportCustomerContactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transportCustomerContactRecyclerView == null) {
        break missingId;
      }

      return new FragmentTransportCustomerContactBinding((FrameLayout) rootView,
          transportCustomerContactRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
