/*
 * Inflates fragment_associations_country_advertising and returns a binding holding its FrameLayout
 * root and its RecyclerView. All creation paths go through bind. bind turns an absent RecyclerView
 * into a NullPointerException carrying the resource name, rather than producing a binding with a
 * null field.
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

public final class FragmentAssociationsCountryAdvertisingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null on every instance, since bind constructs only after finding it.
   */
  @NonNull
  public final RecyclerView associationsCountryAdvertisingRecycler;

  private FragmentAssociationsCountryAdvertisingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView associationsCountryAdvertisingRecycler) {
    this.rootView = rootView;
    this.associationsCountryAdvertisingRecycler = associationsCountryAdvertisingRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsCountryAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsCountryAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; with attachToParent true the root is added manually, so the method
    // still binds the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_associations_country_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsCountryAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id still equals associationsCountryAdvertisingRecycler and the
      // message after the block names it.
      id = R.id.associationsCountryAdvertisingRecycler;
      RecyclerView associationsCountryAdvertisingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (associationsCountryAdvertisingRecycler == null) {
        break missingId;
      }

      return new FragmentAssociationsCountryAdvertisingBinding((FrameLayout) rootView, associationsCountryAdvertisingRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, keeping the @NonNull return
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
