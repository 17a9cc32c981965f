/*
 * Connects fragment_animals_products_country to code. inflate produces the view tree, bind pulls
 * out its RecyclerView by ID, and the private constructor stores that view with the FrameLayout
 * root for the caller.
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

public final class FragmentAnimalsProductsCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for every instance; bind throws before construction if the view is absent.
   */
  @NonNull
  public final RecyclerView animalsProductsCountryRecyclerView;

  private FragmentAnimalsProductsCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView animalsProductsCountryRecyclerView) {
    this.rootView = rootView;
    this.animalsProductsCountryRecyclerView = animalsProductsCountryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_animals_products_country, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than in the inflater, so bind always receives the layout
      // root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a failed lookup exits the block with the offending
    // ID ready for the message.
    missingId: {
      id = R.id.animalsProductsCountryRecyclerView;
      RecyclerView animalsProductsCountryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsProductsCountryRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnimalsProductsCountryBinding((FrameLayout) rootView, animalsProductsCountryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
