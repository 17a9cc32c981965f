/*
 * Binds the fragment_industry layout, a FrameLayout root holding a FloatingActionButton and a
 * RecyclerView that callers reach through public fields. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves the two children one after the other and returns a binding
 * only when both exist. Otherwise it throws NullPointerException naming the first id it could not
 * find.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentIndustryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabIndustrySettings;

  @NonNull
  public final RecyclerView industryRecyclerView;

  private FragmentIndustryBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabIndustrySettings,
      @NonNull RecyclerView industryRecyclerView) {
    this.rootView = rootView;
    this.fabIndustrySettings = fabIndustrySettings;
    this.industryRecyclerView = industryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The button is looked up before the list, so when both are absent the error names
      // fabIndustrySettings.
      id = R.id.fabIndustrySettings;
      FloatingActionButton fabIndustrySettings = ViewBindings.findChildViewById(rootView, id);
      if (fabIndustrySettings == null) {
        break missingId;
      }

      // Reassigning id before this lookup lets the error below point at the list when only the
      // list is absent.
      id = R.id.industryRecyclerView;
      RecyclerView industryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryRecyclerView == null) {
        break missingId;
      }

      return new FragmentIndustryBinding((FrameLayout) rootView, fabIndustrySettings,
          industryRecyclerView);
    }
    // The resource name comes from id as it was left at the failed lookup, for example a name
    // ending in :id/industryRecyclerView when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
