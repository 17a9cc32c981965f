/*
 * Gives typed access to the fragment_industry_type layout: its FrameLayout root and one
 * RecyclerView. inflate builds the tree, attaches it to parent only on request, and passes it to
 * bind. bind resolves the RecyclerView by ID and throws a NullPointerException with the ID's name
 * if it is missing.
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

public final class FragmentIndustryTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView industryTypeRecyclerView;

  /**
   * Private; bind, the only caller, passes a root already cast to FrameLayout and a checked
   * RecyclerView.
   */
  private FragmentIndustryTypeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView industryTypeRecyclerView) {
    this.rootView = rootView;
    this.industryTypeRecyclerView = industryTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters but is not attached to here; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_industry_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryTypeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, skipping the return.
    missingId: {
      id = R.id.industryTypeRecyclerView;
      RecyclerView industryTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryTypeRecyclerView == null) {
        break missingId;
      }

      return new FragmentIndustryTypeBinding((FrameLayout) rootView, industryTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
