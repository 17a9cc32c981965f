/*
 * Binds fragment_add_nurseries_category_country, a ConstraintLayout root holding a RecyclerView
 * and a FloatingActionButton. inflate builds the tree, optionally adds it to a parent, and calls
 * bind. bind looks up the RecyclerView first and then the button, and returns a binding only when
 * both exist. Otherwise it throws a NullPointerException with the missing resource name. Callers
 * reach the two views through public final fields and the root through getRoot.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddNurseriesCategoryCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addNurseriesCategoryCountryRecycler;

  @NonNull
  public final FloatingActionButton fabLocationAddNurseriesCategoryCountry;

  /**
   * Only bind calls this private constructor, after both lookups have succeeded, so neither field
   * is ever null.
   */
  private FragmentAddNurseriesCategoryCountryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addNurseriesCategoryCountryRecycler, @NonNull FloatingActionButton fabLocationAddNurseriesCategoryCountry) {
    this.rootView = rootView;
    this.addNurseriesCategoryCountryRecycler = addNurseriesCategoryCountryRecycler;
    this.fabLocationAddNurseriesCategoryCountry = fabLocationAddNurseriesCategoryCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesCategoryCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesCategoryCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_nurseries_category_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesCategoryCountryBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked before the button, so a layout missing both reports
    // addNurseriesCategoryCountryRecycler.
    missingId: {
      id = R.id.addNurseriesCategoryCountryRecycler;
      RecyclerView addNurseriesCategoryCountryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addNurseriesCategoryCountryRecycler == null) {
        break missingId;
      }

      id = R.id.fabLocationAddNurseriesCategoryCountry;
      FloatingActionButton fabLocationAddNurseriesCategoryCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationAddNurseriesCategoryCountry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAddNurseriesCategoryCountryBinding((ConstraintLayout) rootView, addNurseriesCategoryCountryRecycler, fabLocationAddNurseriesCategoryCountry);
    }
    // The resource name of the failed ID is put into the message, for example the name of
    // fabLocationAddNurseriesCategoryCountry when only the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
