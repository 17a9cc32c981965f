/*
 * Binds the layout fragment_add_information_university_study_visit_card to a typed object holding
 * its RecyclerView, its FloatingActionButton and its FrameLayout root. Inflation goes through
 * bind, which checks the recycler and then the button and throws on the first one it cannot find,
 * so callers either get both references or an exception.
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

public final class FragmentAddInformationUniversityStudyVisitCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addInformationUniversityStudyVisitCardRecycle;

  @NonNull
  public final FloatingActionButton fabAddInformationUniversityStudyVisitCard;

  private FragmentAddInformationUniversityStudyVisitCardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addInformationUniversityStudyVisitCardRecycle,
      @NonNull FloatingActionButton fabAddInformationUniversityStudyVisitCard) {
    this.rootView = rootView;
    this.addInformationUniversityStudyVisitCardRecycle = addInformationUniversityStudyVisitCardRecycle;
    this.fabAddInformationUniversityStudyVisitCard = fabAddInformationUniversityStudyVisitCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInformationUniversityStudyVisitCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached; adding it to the screen is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInformationUniversityStudyVisitCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens separately below so the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_add_information_university_study_visit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere, as long as its subtree holds both ids; nothing is inflated
   * here.
   */
  @NonNull
  public static FragmentAddInformationUniversityStudyVisitCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addInformationUniversityStudyVisitCardRecycle;
      RecyclerView addInformationUniversityStudyVisitCardRecycle = ViewBindings.findChildViewById(rootView, id);
      if (addInformationUniversityStudyVisitCardRecycle == null) {
        break missingId;
      }

      // Reached only after the recycler was found, so a break here leaves id set to the button's
      // id and the message names fabAddInformationUniversityStudyVisitCard.
      id = R.id.fabAddInformationUniversityStudyVisitCard;
      FloatingActionButton fabAddInformationUniversityStudyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (fabAddInformationUniversityStudyVisitCard == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type throws ClassCastException at this
      // cast.
      return new FragmentAddInformationUniversityStudyVisitCardBinding((FrameLayout) rootView,
          addInformationUniversityStudyVisitCardRecycle, fabAddInformationUniversityStudyVisitCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
