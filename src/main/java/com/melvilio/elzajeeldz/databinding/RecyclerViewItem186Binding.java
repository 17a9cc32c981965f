/*
 * Holds the views of recycler_view_item_186: the root ConstraintLayout, one ImageView and three
 * TextViews. inflate builds the view tree and passes its root to bind. bind finds the four
 * children by id in declaration order and builds the binding only when none is missing; otherwise
 * it throws with the name of the first missing id. All fields are final and set only in the
 * private constructor.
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

public final class RecyclerViewItem186Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddInformationComputerPrograms;

  @NonNull
  public final TextView textAddInformationComputerPrograms;

  @NonNull
  public final TextView textAddInformationComputerProgramsLevel;

  /**
   * Bound from R.id.textView3, which is looked up last. The view must be a TextView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView textView3;

  private RecyclerViewItem186Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddInformationComputerPrograms,
      @NonNull TextView textAddInformationComputerPrograms,
      @NonNull TextView textAddInformationComputerProgramsLevel, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageAddInformationComputerPrograms = imageAddInformationComputerPrograms;
    this.textAddInformationComputerPrograms = textAddInformationComputerPrograms;
    this.textAddInformationComputerProgramsLevel = textAddInformationComputerProgramsLevel;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem186Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes have no
    // parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem186Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done by the addView below
    // instead.
    View root = inflater.inflate(R.layout.recycler_view_item_186, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem186Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageAddInformationComputerPrograms;
      // findChildViewById returns null when no descendant carries the id. The result is cast to
      // ImageView by the assignment, so a view of another type throws ClassCastException rather
      // than breaking out.
      ImageView imageAddInformationComputerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (imageAddInformationComputerPrograms == null) {
        break missingId;
      }

      id = R.id.textAddInformationComputerPrograms;
      TextView textAddInformationComputerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationComputerPrograms == null) {
        break missingId;
      }

      id = R.id.textAddInformationComputerProgramsLevel;
      TextView textAddInformationComputerProgramsLevel = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationComputerProgramsLevel == null) {
        break missingId;
      }

      // A missing textView3 is reported as "com.melvilio.elzajeeldz:id/textView3", the form
      // getResourceName returns.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast fails with ClassCastException
      // for a root that is not a ConstraintLayout.
      return new RecyclerViewItem186Binding((ConstraintLayout) rootView,
          imageAddInformationComputerPrograms, textAddInformationComputerPrograms,
          textAddInformationComputerProgramsLevel, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
