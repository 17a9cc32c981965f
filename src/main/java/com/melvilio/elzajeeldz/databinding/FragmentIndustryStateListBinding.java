/*
 * Connects the fragment_industry_state_list layout to a holder with its FrameLayout root and one
 * RecyclerView. Callers go through inflate, which passes the new tree to bind, or call bind on an
 * existing root. bind finds the RecyclerView by ID or throws naming it.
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

public final class FragmentIndustryStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only from bind's successful lookup, so it is never null on a built instance.
   */
  @NonNull
  public final RecyclerView industryStateListRecyclerView;

  private FragmentIndustryStateListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView industryStateListRecyclerView) {
    this.rootView = rootView;
    this.industryStateListRecyclerView = industryStateListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryStateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.industryStateListRecyclerView;
      RecyclerView industryStateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryStateListRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentIndustryStateListBinding((FrameLayout) rootView, industryStateListRecyclerView);
    }
    // getResourceName gives the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
