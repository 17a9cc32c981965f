/*
 * Binds the layout fragment_add_information_visit_card, whose only required child is a
 * RecyclerView, to a typed object with that view and its FrameLayout root. inflate creates the
 * layout and hands it to bind, which throws if the recycler is absent, so any returned instance
 * holds both references.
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

public final class FragmentAddInformationVisitCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAddInformationVisitCard;

  private FragmentAddInformationVisitCardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewAddInformationVisitCard) {
    this.rootView = rootView;
    this.recyclerViewAddInformationVisitCard = recyclerViewAddInformationVisitCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInformationVisitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInformationVisitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what bind receives; the optional parent only
    // shapes layout params and is joined by addView below.
    View root = inflater.inflate(R.layout.fragment_add_information_visit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInformationVisitCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // With a single required view, a break here can only mean recyclerViewAddInformationVisitCard
    // was not found.
    missingId: {
      id = R.id.recyclerViewAddInformationVisitCard;
      RecyclerView recyclerViewAddInformationVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddInformationVisitCard == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type throws ClassCastException at this
      // cast.
      return new FragmentAddInformationVisitCardBinding((FrameLayout) rootView,
          recyclerViewAddInformationVisitCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
