/*
 * Binds the fragment_health_country_list layout, a FrameLayout root holding one RecyclerView, into
 * an object that exposes both. Both inflate overloads end in bind, which can also wrap an already
 * inflated view. bind looks up the recycler and throws with its resource name if it is absent, so
 * every returned binding has non-null fields.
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

public final class FragmentHealthCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned once, from the lookup of R.id.healthCountryListRecyclerView.
   */
  @NonNull
  public final RecyclerView healthCountryListRecyclerView;

  private FragmentHealthCountryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthCountryListRecyclerView) {
    this.rootView = rootView;
    this.healthCountryListRecyclerView = healthCountryListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root instead of the parent; attaching happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCountryListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // If the lookup finds nothing, break leaves the block before the constructor runs and goes to
    // the throw.
    missingId: {
      id = R.id.healthCountryListRecyclerView;
      RecyclerView healthCountryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthCountryListRecyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a FrameLayout.
      return new FragmentHealthCountryListBinding((FrameLayout) rootView,
          healthCountryListRecyclerView);
    }
    // Resolves the failed id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
