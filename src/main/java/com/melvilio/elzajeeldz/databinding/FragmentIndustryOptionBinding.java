/*
 * Binds the fragment_industry_option layout to a holder exposing its FrameLayout root and one
 * RecyclerView. Control runs from inflate, which builds the tree and may attach it, into bind.
 * bind looks up the RecyclerView by ID and throws if it is absent rather than returning a partial
 * holder.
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

public final class FragmentIndustryOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView industryOptionRecyclerView;

  /**
   * Private, so that every instance passes through bind's lookup check.
   */
  private FragmentIndustryOptionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView industryOptionRecyclerView) {
    this.rootView = rootView;
    this.industryOptionRecyclerView = industryOptionRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the inflated root rather than parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_industry_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.industryOptionRecyclerView;
      RecyclerView industryOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryOptionRecyclerView == null) {
        break missingId;
      }

      return new FragmentIndustryOptionBinding((FrameLayout) rootView, industryOptionRecyclerView);
    }
    // Reached only through the break, with id holding the ID that was sought.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
