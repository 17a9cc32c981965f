/*
 * Binds the fragment_industry_country_list layout, a FrameLayout root with a single RecyclerView
 * exposed as industryCountryListRecyclerView. The inflate overloads inflate the layout and pass
 * the root to bind. bind either returns a binding whose RecyclerView is non-null or throws
 * NullPointerException naming the missing id.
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

public final class FragmentIndustryCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView industryCountryListRecyclerView;

  private FragmentIndustryCountryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView industryCountryListRecyclerView) {
    this.rootView = rootView;
    this.industryCountryListRecyclerView = industryCountryListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryCountryListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.industryCountryListRecyclerView;
      RecyclerView industryCountryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryCountryListRecyclerView == null) {
        break missingId;
      }

      // Reached only after the lookup found the RecyclerView; the root must also be a FrameLayout
      // for the cast to succeed.
      return new FragmentIndustryCountryListBinding((FrameLayout) rootView,
          industryCountryListRecyclerView);
    }
    // The single possible failure here is the RecyclerView id, whose resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
