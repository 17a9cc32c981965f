/*
 * Wraps the fragment_state_commodity layout, whose root must be a FrameLayout containing a
 * RecyclerView with ID stateCommodityRecyclerView. Inflating and binding share one path: inflate
 * creates the view tree and always ends in bind, which performs the single lookup and either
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

public final class FragmentStateCommodityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stateCommodityRecyclerView;

  private FragmentStateCommodityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView stateCommodityRecyclerView) {
    this.rootView = rootView;
    this.stateCommodityRecyclerView = stateCommodityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot generate layout parameters for the root, so the XML
    // root's layout attributes are not applied until the view is given a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateCommodityBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.stateCommodityRecyclerView;
      RecyclerView stateCommodityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateCommodityRecyclerView == null) {
        break missingId;
      }

      return new FragmentStateCommodityBinding((FrameLayout) rootView, stateCommodityRecyclerView);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
