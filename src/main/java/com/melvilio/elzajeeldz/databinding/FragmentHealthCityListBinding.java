/*
 * Binds the fragment_health_city_list layout, a FrameLayout root with one RecyclerView, into an
 * object that exposes both. Both inflate overloads end in bind, which can also wrap a view that
 * already exists. The recycler is looked up by id, and if it is absent the call throws with its
 * resource name, so a returned binding never holds a null reference.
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

public final class FragmentHealthCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only from the lookup of R.id.healthCityListRecyclerView in bind.
   */
  @NonNull
  public final RecyclerView healthCityListRecyclerView;

  private FragmentHealthCityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthCityListRecyclerView) {
    this.rootView = rootView;
    this.healthCityListRecyclerView = healthCityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the new root, not the parent; addView below then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCityListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // A null lookup breaks here and falls through to the throw, bypassing construction.
    missingId: {
      id = R.id.healthCityListRecyclerView;
      RecyclerView healthCityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthCityListRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException at this cast.
      return new FragmentHealthCityListBinding((FrameLayout) rootView, healthCityListRecyclerView);
    }
    // Builds the package:type/name string of the id that failed for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
