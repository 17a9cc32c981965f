/*
 * Binds the layout fragment_add_information_study to a typed object exposing its RecyclerView and
 * FloatingActionButton beside its FrameLayout root. The inflate overloads create the layout and
 * pass it to bind, which looks up both views in order and throws if either is absent, so a
 * returned instance has no null field.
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

public final class FragmentAddInformationStudyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addInformationStudyRecycler;

  @NonNull
  public final FloatingActionButton fabAddInformationStudy;

  private FragmentAddInformationStudyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addInformationStudyRecycler,
      @NonNull FloatingActionButton fabAddInformationStudy) {
    this.rootView = rootView;
    this.addInformationStudyRecycler = addInformationStudyRecycler;
    this.fabAddInformationStudy = fabAddInformationStudy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInformationStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInformationStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and handled below, so the returned root stays the layout's own root
    // rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_information_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInformationStudyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The recycler is checked first, so if both views are missing the message names
      // addInformationStudyRecycler, not the button.
      id = R.id.addInformationStudyRecycler;
      RecyclerView addInformationStudyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addInformationStudyRecycler == null) {
        break missingId;
      }

      id = R.id.fabAddInformationStudy;
      FloatingActionButton fabAddInformationStudy = ViewBindings.findChildViewById(rootView, id);
      if (fabAddInformationStudy == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type throws ClassCastException at this
      // cast.
      return new FragmentAddInformationStudyBinding((FrameLayout) rootView,
          addInformationStudyRecycler, fabAddInformationStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
