/*
 * Binds the fragment_real_estate_city_list layout, a FrameLayout root with one RecyclerView, so
 * the list is held in a final field. inflate passes its result to bind, which either finds the
 * list and builds the instance or throws naming the missing id.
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

public final class FragmentRealEstateCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only by the constructor after bind has found it, so never null on an instance.
   */
  @NonNull
  public final RecyclerView realEstateCityListRecyclerView;

  private FragmentRealEstateCityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView realEstateCityListRecyclerView) {
    this.rootView = rootView;
    this.realEstateCityListRecyclerView = realEstateCityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching afterwards keeps the returned view the layout root
    // that bind casts.
    View root = inflater.inflate(R.layout.fragment_real_estate_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateCityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.realEstateCityListRecyclerView;
      RecyclerView realEstateCityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (realEstateCityListRecyclerView == null) {
        break missingId;
      }

      return new FragmentRealEstateCityListBinding((FrameLayout) rootView,
          realEstateCityListRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
