/*
 * Binds the fragment_industry_city_list layout, a FrameLayout root with one RecyclerView exposed
 * as industryCityListRecyclerView. Both inflate overloads inflate the layout and end in bind. bind
 * resolves the RecyclerView by id and returns the binding, or throws NullPointerException carrying
 * the id's resource name if the view is absent.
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

public final class FragmentIndustryCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView industryCityListRecyclerView;

  private FragmentIndustryCityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView industryCityListRecyclerView) {
    this.rootView = rootView;
    this.industryCityListRecyclerView = industryCityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is not attached yet; it is added below only
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_industry_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryCityListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.industryCityListRecyclerView;
      RecyclerView industryCityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryCityListRecyclerView == null) {
        break missingId;
      }

      // The root cast to FrameLayout is the second precondition: a different root type fails here
      // with ClassCastException.
      return new FragmentIndustryCityListBinding((FrameLayout) rootView,
          industryCityListRecyclerView);
    }
    // With a single lookup, the only id that can be reported is R.id.industryCityListRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
