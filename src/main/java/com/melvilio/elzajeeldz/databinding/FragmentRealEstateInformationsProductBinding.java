/*
 * Holds a FrameLayout root and the realEstateInformationsProductRecyclerView list from the
 * fragment_real_estate_informations_product layout. Creation goes inflate, then an optional
 * addView, then bind. bind finds the list by id and constructs the holder, or throws a
 * NullPointerException naming the id if the list is not under the root.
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

public final class FragmentRealEstateInformationsProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView realEstateInformationsProductRecyclerView;

  private FragmentRealEstateInformationsProductBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView realEstateInformationsProductRecyclerView) {
    this.rootView = rootView;
    this.realEstateInformationsProductRecyclerView = realEstateInformationsProductRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateInformationsProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, so the root gets no container layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateInformationsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. Attaching happens in the
    // addView call, so root is the layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_real_estate_informations_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateInformationsProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.realEstateInformationsProductRecyclerView;
      RecyclerView realEstateInformationsProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (realEstateInformationsProductRecyclerView == null) {
        break missingId;
      }

      return new FragmentRealEstateInformationsProductBinding((FrameLayout) rootView, realEstateInformationsProductRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
