/*
 * Binds fragment_add_information_languages_visit_card, a FrameLayout root holding a RecyclerView
 * and a floating action button, to final typed fields. Either inflate overload builds the view
 * tree unattached, adds it to the parent only on request, and delegates to bind. bind searches the
 * recycler then the button, and a null result for either throws a NullPointerException naming that
 * id.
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

public final class FragmentAddInformationLanguagesVisitCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addInformationLanguagesRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddInformationLanguagesVisitCard;

  /**
   * Sets fields once, and bind, which has already rejected missing children, is its only caller.
   */
  private FragmentAddInformationLanguagesVisitCardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addInformationLanguagesRecyclerView,
      @NonNull FloatingActionButton fabAddInformationLanguagesVisitCard) {
    this.rootView = rootView;
    this.addInformationLanguagesRecyclerView = addInformationLanguagesRecyclerView;
    this.fabAddInformationLanguagesVisitCard = fabAddInformationLanguagesVisitCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInformationLanguagesVisitCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInformationLanguagesVisitCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false defers attaching to the addView below while still using parent for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_add_information_languages_visit_card, parent,
        false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInformationLanguagesVisitCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addInformationLanguagesRecyclerView;
      RecyclerView addInformationLanguagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addInformationLanguagesRecyclerView == null) {
        break missingId;
      }

      // The recycler is already confirmed. Setting id now means a missing button is reported as a
      // name ending in id/fabAddInformationLanguagesVisitCard.
      id = R.id.fabAddInformationLanguagesVisitCard;
      FloatingActionButton fabAddInformationLanguagesVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (fabAddInformationLanguagesVisitCard == null) {
        break missingId;
      }

      // Both lookups succeeded, and the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentAddInformationLanguagesVisitCardBinding((FrameLayout) rootView,
          addInformationLanguagesRecyclerView, fabAddInformationLanguagesVisitCard);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
