/*
 * Gives typed access to the single RecyclerView in the fragment_country_type layout, whose root is
 * a FrameLayout. The inflate overloads build the view tree and pass it to bind, which finds the
 * RecyclerView once, throws if it is absent, and otherwise stores it with the root in a holder
 * whose fields never change.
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

public final class FragmentCountryTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryTypeRecyclerView;

  private FragmentCountryTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryTypeRecyclerView) {
    this.rootView = rootView;
    this.countryTypeRecyclerView = countryTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters only; when
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_country_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryTypeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.countryTypeRecyclerView;
      RecyclerView countryTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryTypeRecyclerView == null) {
        break missingId;
      }

      return new FragmentCountryTypeBinding((FrameLayout) rootView, countryTypeRecyclerView);
    }
    // Reached only through the break, so id still holds the RecyclerView's id and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
