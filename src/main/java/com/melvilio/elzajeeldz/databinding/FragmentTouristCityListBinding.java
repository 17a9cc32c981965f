/*
 * Inflates fragment_tourist_city_list and holds its LinearLayout root with one RecyclerView.
 * inflate creates the views and delegates to bind. bind returns a holder if the recycler id is
 * present, and otherwise throws a NullPointerException naming that id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentTouristCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView touristCityListRecyclerView;

  /**
   * Reached only from bind, after the recycler has been found, so the field is non-null.
   */
  private FragmentTouristCityListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView touristCityListRecyclerView) {
    this.rootView = rootView;
    this.touristCityListRecyclerView = touristCityListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the LinearLayout root. The optional addView
    // then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tourist_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, so a failure here is the only way to reach the exception below.
      id = R.id.touristCityListRecyclerView;
      RecyclerView touristCityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (touristCityListRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentTouristCityListBinding((LinearLayout) rootView, touristCityListRecyclerView);
    }
    // The message always carries the resource name of touristCityListRecyclerView, since it is the
    // only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
