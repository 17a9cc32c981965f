/*
 * Exposes the fragment_visit_card_home layout: a LinearLayout root, two FloatingActionButtons
 * (fabAddVisitCard and fabSettingsVisitCard) and the RecyclerView visitCardHomeRecyclerView.
 * inflate builds the tree and passes it to bind. bind finds the three views in a fixed order and
 * creates the binding only when all of them exist.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentVisitCardHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddVisitCard;

  @NonNull
  public final FloatingActionButton fabSettingsVisitCard;

  @NonNull
  public final RecyclerView visitCardHomeRecyclerView;

  private FragmentVisitCardHomeBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fabAddVisitCard, @NonNull FloatingActionButton fabSettingsVisitCard, @NonNull RecyclerView visitCardHomeRecyclerView) {
    this.rootView = rootView;
    this.fabAddVisitCard = fabAddVisitCard;
    this.fabSettingsVisitCard = fabSettingsVisitCard;
    this.visitCardHomeRecyclerView = visitCardHomeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects; attaching is done afterwards.
    View root = inflater.inflate(R.layout.fragment_visit_card_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCardHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and stop at the first missing view, so only one missing id is ever
    // reported. Example: if both buttons are absent, id holds fabAddVisitCard's id when the block
    // is left, and the message names that button alone.
    missingId: {
      id = R.id.fabAddVisitCard;
      FloatingActionButton fabAddVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVisitCard == null) {
        break missingId;
      }

      id = R.id.fabSettingsVisitCard;
      FloatingActionButton fabSettingsVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (fabSettingsVisitCard == null) {
        break missingId;
      }

      id = R.id.visitCardHomeRecyclerView;
      RecyclerView visitCardHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (visitCardHomeRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which matches the @NonNull fields.
      return new FragmentVisitCardHomeBinding((LinearLayout) rootView, fabAddVisitCard, fabSettingsVisitCard, visitCardHomeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with whichever id was last assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
