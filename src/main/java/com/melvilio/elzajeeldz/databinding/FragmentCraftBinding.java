/*
 * Holds the fragment_craft layout's LinearLayout root and its one RecyclerView as typed fields.
 * Inflation goes through bind, which checks that the RecyclerView exists among the root's
 * descendants and then builds the holder; a missing view ends in a NullPointerException naming its
 * resource id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentCraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView craftRecyclerView;

  private FragmentCraftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView craftRecyclerView) {
    this.rootView = rootView;
    this.craftRecyclerView = craftRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root the parent's layout
    // parameters without adding it; the explicit addView below covers attachToParent, so that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_craft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCraftBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.craftRecyclerView;
      RecyclerView craftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (craftRecyclerView == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentCraftBinding((LinearLayout) rootView, craftRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
