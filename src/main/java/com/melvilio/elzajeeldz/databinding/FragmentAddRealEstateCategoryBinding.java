/*
 * Binds the fragment_add_real_estate_category layout to one typed RecyclerView field. inflate
 * builds the tree and hands its root to bind, which looks the list up by id and either returns a
 * binding holding root and list or throws naming the missing id.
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

public final class FragmentAddRealEstateCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addRealEstateCategoryRecyclerView;

  /**
   * Only reached from bind, so the list argument has already been checked for null.
   */
  private FragmentAddRealEstateCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView addRealEstateCategoryRecyclerView) {
    this.rootView = rootView;
    this.addRealEstateCategoryRecyclerView = addRealEstateCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_real_estate_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a break here always reports this id.
      id = R.id.addRealEstateCategoryRecyclerView;
      RecyclerView addRealEstateCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRealEstateCategoryRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. getRoot later returns that same
      // object.
      return new FragmentAddRealEstateCategoryBinding((FrameLayout) rootView, addRealEstateCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
