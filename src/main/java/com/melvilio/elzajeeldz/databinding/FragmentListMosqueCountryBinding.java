/*
 * Wraps fragment_list_mosque_country, keeping its FrameLayout root and the RecyclerView found
 * inside it. Either inflate overload builds the tree and hands the root to bind; bind looks the
 * RecyclerView up by id and throws when it is absent, so every instance carries a non-null
 * listMosqueCountryRecyclerView.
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

public final class FragmentListMosqueCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listMosqueCountryRecyclerView;

  private FragmentListMosqueCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listMosqueCountryRecyclerView) {
    this.rootView = rootView;
    this.listMosqueCountryRecyclerView = listMosqueCountryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMosqueCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMosqueCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, so bind receives the
    // FrameLayout; the addView below then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_list_mosque_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMosqueCountryBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      id = R.id.listMosqueCountryRecyclerView;
      // Searches the children of rootView for the id and yields null when none matches.
      RecyclerView listMosqueCountryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listMosqueCountryRecyclerView == null) {
        break missingId;
      }

      return new FragmentListMosqueCountryBinding((FrameLayout) rootView,
          listMosqueCountryRecyclerView);
    }
    // id is assigned before the lookup, so it is still available here to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
