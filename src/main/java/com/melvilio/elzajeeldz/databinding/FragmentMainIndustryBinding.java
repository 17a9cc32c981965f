/*
 * Binds fragment_main_industry, a FrameLayout root holding a RecyclerView, to typed fields.
 * Inflation flows from the short inflate overload to the full one and then to bind. bind checks
 * that the RecyclerView is present before constructing, and a missing view ends in a
 * NullPointerException naming its id.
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

public final class FragmentMainIndustryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainIndustryRecycler;

  private FragmentMainIndustryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainIndustryRecycler) {
    this.rootView = rootView;
    this.mainIndustryRecycler = mainIndustryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout parameters from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws, so a parent is required in
    // that case.
    View root = inflater.inflate(R.layout.fragment_main_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIndustryBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainIndustryRecycler;
      RecyclerView mainIndustryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainIndustryRecycler == null) {
        break missingId;
      }

      return new FragmentMainIndustryBinding((FrameLayout) rootView, mainIndustryRecycler);
    }
    // Reachable only through the break, so id still holds the id of mainIndustryRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
