/*
 * Binds the mosque country list layout, a FrameLayout root with one RecyclerView, to a typed final
 * field. inflate reads R.layout.fragment_mosque_country_list and hands the root to bind, which
 * returns an instance only when the RecyclerView is present and otherwise throws.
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

public final class FragmentMosqueCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mosqueCountryListRecyclerView;

  private FragmentMosqueCountryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mosqueCountryListRecyclerView) {
    this.rootView = rootView;
    this.mosqueCountryListRecyclerView = mosqueCountryListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosqueCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosqueCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation; the optional addView below attaches instead and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mosque_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosqueCountryListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.mosqueCountryListRecyclerView;
      RecyclerView mosqueCountryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mosqueCountryListRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMosqueCountryListBinding((FrameLayout) rootView,
          mosqueCountryListRecyclerView);
    }
    // Converts the missing int id into its resource name, for example one ending in
    // id/mosqueCountryListRecyclerView, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
