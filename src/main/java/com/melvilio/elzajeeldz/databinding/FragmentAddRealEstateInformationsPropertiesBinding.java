/*
 * Binds the properties layout, whose FrameLayout root holds one RecyclerView, and exposes it as a
 * final field. The inflate overloads inflate the layout and pass its root to bind. bind finds that
 * child and builds the instance, or throws if the child is missing.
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

public final class FragmentAddRealEstateInformationsPropertiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addRealEstateInformationsPropertiesRecyclerView;

  private FragmentAddRealEstateInformationsPropertiesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addRealEstateInformationsPropertiesRecyclerView) {
    this.rootView = rootView;
    this.addRealEstateInformationsPropertiesRecyclerView = addRealEstateInformationsPropertiesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateInformationsPropertiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsPropertiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching happens below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_real_estate_informations_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing list throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsPropertiesBinding bind(@NonNull View rootView) {
    // There is a single child, so one direct check is enough and no labelled block is needed.
    int id = R.id.addRealEstateInformationsPropertiesRecyclerView;
    RecyclerView addRealEstateInformationsPropertiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (addRealEstateInformationsPropertiesRecyclerView == null) {
      // The message holds the full resource name of the ID, and getResourceName throws
      // Resources.NotFoundException if the ID is not part of these resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new FragmentAddRealEstateInformationsPropertiesBinding((FrameLayout) rootView,
        addRealEstateInformationsPropertiesRecyclerView);
  }
}
