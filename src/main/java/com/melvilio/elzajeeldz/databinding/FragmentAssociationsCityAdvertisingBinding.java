/*
 * Inflates fragment_associations_city_advertising and exposes its FrameLayout root and its one
 * RecyclerView. The one-argument inflate delegates with no parent, and the three-argument form
 * inflates and optionally attaches. Both return through bind, which throws if the RecyclerView is
 * absent.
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

public final class FragmentAssociationsCityAdvertisingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView associationsCityAdvertisingRecycler;

  private FragmentAssociationsCityAdvertisingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView associationsCityAdvertisingRecycler) {
    this.rootView = rootView;
    this.associationsCityAdvertisingRecycler = associationsCityAdvertisingRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsCityAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsCityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the value passed to bind
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_associations_city_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsCityAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.associationsCityAdvertisingRecycler;
      RecyclerView associationsCityAdvertisingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (associationsCityAdvertisingRecycler == null) {
        // Breaking the labeled block skips the return and falls through to build the message from
        // id.
        break missingId;
      }

      return new FragmentAssociationsCityAdvertisingBinding((FrameLayout) rootView, associationsCityAdvertisingRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
