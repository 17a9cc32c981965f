/*
 * Binds the fragment_sign_up_country_phone_code layout, a FrameLayout root with one required
 * RecyclerView held in CountryPhoneCodeRecyclerView. inflate builds the tree from that layout,
 * optionally adds it to parent, and passes the root to bind. bind resolves the list by id and
 * returns the binding or throws.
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

public final class FragmentSignUpCountryPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in any instance, because bind throws before construction when the lookup fails.
   */
  @NonNull
  public final RecyclerView CountryPhoneCodeRecyclerView;

  private FragmentSignUpCountryPhoneCodeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView CountryPhoneCodeRecyclerView) {
    this.rootView = rootView;
    this.CountryPhoneCodeRecyclerView = CountryPhoneCodeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCountryPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout params nor attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCountryPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_country_phone_code, parent, false);
    // Setting attachToParent to true with a null parent fails here, as addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCountryPhoneCodeBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.CountryPhoneCodeRecyclerView;
      RecyclerView CountryPhoneCodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CountryPhoneCodeRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSignUpCountryPhoneCodeBinding((FrameLayout) rootView,
          CountryPhoneCodeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
