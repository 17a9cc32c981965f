/*
 * Binds recycler_view_item_187, whose ConstraintLayout root holds one ImageView and six TextViews
 * that are exposed as final public fields. A caller either inflates the layout through one of the
 * two inflate overloads or hands an existing root to bind, and both paths end in the same id
 * lookups. bind checks the seven ids one after another, stops at the first that has no matching
 * descendant, and throws with that id's resource name. Only a root that contains every child
 * yields an instance.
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

public final class RecyclerViewItem187Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers read the view directly; it is non-null because bind refuses to
   * construct the binding otherwise.
   */
  @NonNull
  public final ImageView imageAddInformationExperience;

  @NonNull
  public final TextView textAddInformationExperienceDurationEnd;

  @NonNull
  public final TextView textAddInformationExperienceDurationStart;

  @NonNull
  public final TextView textAddInformationExperienceJob;

  @NonNull
  public final TextView textAddInformationExperienceName;

  @NonNull
  public final TextView textAddInformationExperienceOccupation;

  @NonNull
  public final TextView textAddInformationExperienceSector;

  private RecyclerViewItem187Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddInformationExperience,
      @NonNull TextView textAddInformationExperienceDurationEnd,
      @NonNull TextView textAddInformationExperienceDurationStart,
      @NonNull TextView textAddInformationExperienceJob,
      @NonNull TextView textAddInformationExperienceName,
      @NonNull TextView textAddInformationExperienceOccupation,
      @NonNull TextView textAddInformationExperienceSector) {
    this.rootView = rootView;
    this.imageAddInformationExperience = imageAddInformationExperience;
    this.textAddInformationExperienceDurationEnd = textAddInformationExperienceDurationEnd;
    this.textAddInformationExperienceDurationStart = textAddInformationExperienceDurationStart;
    this.textAddInformationExperienceJob = textAddInformationExperienceJob;
    this.textAddInformationExperienceName = textAddInformationExperienceName;
    this.textAddInformationExperienceOccupation = textAddInformationExperienceOccupation;
    this.textAddInformationExperienceSector = textAddInformationExperienceSector;
  }

  /**
   * Returns the root stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem187Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem187Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_187, parent, false);
    // The root is added only when attachToParent is true, which requires a non-null parent. The
    // add happens before bind, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem187Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageAddInformationExperience;
      ImageView imageAddInformationExperience = ViewBindings.findChildViewById(rootView, id);
      if (imageAddInformationExperience == null) {
        break missingId;
      }

      // Lookups run in declaration order. DurationEnd is checked before DurationStart, so if both
      // are absent the message names DurationEnd.
      id = R.id.textAddInformationExperienceDurationEnd;
      TextView textAddInformationExperienceDurationEnd = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationExperienceDurationEnd == null) {
        break missingId;
      }

      id = R.id.textAddInformationExperienceDurationStart;
      TextView textAddInformationExperienceDurationStart = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationExperienceDurationStart == null) {
        break missingId;
      }

      id = R.id.textAddInformationExperienceJob;
      TextView textAddInformationExperienceJob = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationExperienceJob == null) {
        break missingId;
      }

      // With Name missing, four lookups have passed, id equals
      // R.id.textAddInformationExperienceName, and Occupation and Sector are never searched.
      id = R.id.textAddInformationExperienceName;
      TextView textAddInformationExperienceName = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationExperienceName == null) {
        break missingId;
      }

      id = R.id.textAddInformationExperienceOccupation;
      TextView textAddInformationExperienceOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationExperienceOccupation == null) {
        break missingId;
      }

      id = R.id.textAddInformationExperienceSector;
      TextView textAddInformationExperienceSector = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationExperienceSector == null) {
        break missingId;
      }

      // All seven references are non-null here, and the root cast is the last point that can fail,
      // with ClassCastException.
      return new RecyclerViewItem187Binding((ConstraintLayout) rootView,
          imageAddInformationExperience, textAddInformationExperienceDurationEnd,
          textAddInformationExperienceDurationStart, textAddInformationExperienceJob,
          textAddInformationExperienceName, textAddInformationExperienceOccupation,
          textAddInformationExperienceSector);
    }
    // The message carries the full resource name, e.g.
    // "com.melvilio.elzajeeldz:id/textAddInformationExperienceJob".
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a NullPointerException rather than a null return, so a layout missing any of
    // the seven views fails at the point where it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
