/*
 * Binds the option layout, whose FrameLayout root holds a single RecyclerView, and exposes that
 * list as a final field. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up the one child and builds the instance, or throws if the child is missing.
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

public final class FragmentAddRealEstateInformationsOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addRealEstateInformationsOptionRecyclerView;

  private FragmentAddRealEstateInformationsOptionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addRealEstateInformationsOptionRecyclerView) {
    this.rootView = rootView;
    this.addRealEstateInformationsOptionRecyclerView = addRealEstateInformationsOptionRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateInformationsOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is added separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_real_estate_informations_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsOptionBinding bind(@NonNull View rootView) {
    // There is one child, so a plain check replaces the labelled block and id never changes.
    int id = R.id.addRealEstateInformationsOptionRecyclerView;
    RecyclerView addRealEstateInformationsOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (addRealEstateInformationsOptionRecyclerView == null) {
      // The message carries the full resource name of the missing ID, and getResourceName throws
      // Resources.NotFoundException if the ID is not part of these resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new FragmentAddRealEstateInformationsOptionBinding((FrameLayout) rootView,
        addRealEstateInformationsOptionRecyclerView);
  }
}
