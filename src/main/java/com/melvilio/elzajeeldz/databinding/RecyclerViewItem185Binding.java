/*
 * Wraps one inflated recycler_view_item_185 layout and exposes its root ConstraintLayout, one
 * ImageView and six TextViews as final fields. Both inflate overloads end in bind. bind looks up
 * the seven children by id in a fixed order and calls the private constructor only once every
 * lookup has found a view. A missing child ends the lookups at once and is reported by throwing,
 * so a partly filled binding is never handed out. The fields are set once and never reassigned, so
 * a caller can keep the binding and read the same views again and again.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem185Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddInformationUniversityStudy;

  @NonNull
  public final TextView textAddInformationUniversity;

  @NonNull
  public final TextView textAddInformationUniversityAcademicYear;

  @NonNull
  public final TextView textAddInformationUniversityFaculty;

  @NonNull
  public final TextView textAddInformationUniversityOption;

  @NonNull
  public final TextView textAddInformationUniversityPhase;

  @NonNull
  public final TextView textAddInformationUniversitySpecialization;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind having already rejected any missing view.
   */
  private RecyclerViewItem185Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddInformationUniversityStudy,
      @NonNull TextView textAddInformationUniversity,
      @NonNull TextView textAddInformationUniversityAcademicYear,
      @NonNull TextView textAddInformationUniversityFaculty,
      @NonNull TextView textAddInformationUniversityOption,
      @NonNull TextView textAddInformationUniversityPhase,
      @NonNull TextView textAddInformationUniversitySpecialization) {
    this.rootView = rootView;
    this.imageAddInformationUniversityStudy = imageAddInformationUniversityStudy;
    this.textAddInformationUniversity = textAddInformationUniversity;
    this.textAddInformationUniversityAcademicYear = textAddInformationUniversityAcademicYear;
    this.textAddInformationUniversityFaculty = textAddInformationUniversityFaculty;
    this.textAddInformationUniversityOption = textAddInformationUniversityOption;
    this.textAddInformationUniversityPhase = textAddInformationUniversityPhase;
    this.textAddInformationUniversitySpecialization = textAddInformationUniversitySpecialization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem185Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, and the optional addView runs before bind. So if a child is
   * missing, the root is already inside parent when bind throws. Passing true with a null parent
   * fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static RecyclerViewItem185Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_185, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem185Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageAddInformationUniversityStudy;
      ImageView imageAddInformationUniversityStudy = ViewBindings.findChildViewById(rootView, id);
      if (imageAddInformationUniversityStudy == null) {
        break missingId;
      }

      id = R.id.textAddInformationUniversity;
      TextView textAddInformationUniversity = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationUniversity == null) {
        break missingId;
      }

      id = R.id.textAddInformationUniversityAcademicYear;
      TextView textAddInformationUniversityAcademicYear = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationUniversityAcademicYear == null) {
        break missingId;
      }

      // Suppose this view is absent: the image and the first two text views have been found, id
      // now holds R.id.textAddInformationUniversityFaculty, and the last three lookups are
      // skipped.
      id = R.id.textAddInformationUniversityFaculty;
      TextView textAddInformationUniversityFaculty = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationUniversityFaculty == null) {
        break missingId;
      }

      id = R.id.textAddInformationUniversityOption;
      TextView textAddInformationUniversityOption = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationUniversityOption == null) {
        break missingId;
      }

      id = R.id.textAddInformationUniversityPhase;
      TextView textAddInformationUniversityPhase = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationUniversityPhase == null) {
        break missingId;
      }

      id = R.id.textAddInformationUniversitySpecialization;
      TextView textAddInformationUniversitySpecialization = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationUniversitySpecialization == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new RecyclerViewItem185Binding((ConstraintLayout) rootView,
          imageAddInformationUniversityStudy, textAddInformationUniversity,
          textAddInformationUniversityAcademicYear, textAddInformationUniversityFaculty,
          textAddInformationUniversityOption, textAddInformationUniversityPhase,
          textAddInformationUniversitySpecialization);
    }
    // getResourceName gives package:type/entry, e.g.
    // "com.melvilio.elzajeeldz:id/textAddInformationUniversityPhase".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Any missing child ends here with a message such as "Missing
    // required view with ID: com.melvilio.elzajeeldz:id/textAddInformationUniversityFaculty".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
