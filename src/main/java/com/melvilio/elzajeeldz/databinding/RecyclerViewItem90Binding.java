/*
 * Exposes the views of recycler_view_item_90: the root ConstraintLayout, one ImageView and two
 * TextViews. Callers either inflate a fresh tree or pass an existing root to bind; both paths end
 * in bind. bind checks the image first and then the two texts, returning a binding only when all
 * three are found and otherwise throwing with the name of the first one missing.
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

public final class RecyclerViewItem90Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddRealEstateInformationsOption;

  /**
   * Alias of rootView, filled from the same cast in bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView90;

  @NonNull
  public final TextView textAddRealEstateInformationsOption;

  @NonNull
  public final TextView textAddRealEstateInformationsOptionSecond;

  private RecyclerViewItem90Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddRealEstateInformationsOption,
      @NonNull ConstraintLayout recyclerView90,
      @NonNull TextView textAddRealEstateInformationsOption,
      @NonNull TextView textAddRealEstateInformationsOptionSecond) {
    this.rootView = rootView;
    this.imageAddRealEstateInformationsOption = imageAddRealEstateInformationsOption;
    this.recyclerView90 = recyclerView90;
    this.textAddRealEstateInformationsOption = textAddRealEstateInformationsOption;
    this.textAddRealEstateInformationsOptionSecond = textAddRealEstateInformationsOptionSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem90Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; the later addView does it instead. Passing
    // attachToParent true therefore places the root as the parent's last child.
    View root = inflater.inflate(R.layout.recycler_view_item_90, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem90Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out with the image present but the second text
    // absent reports textAddRealEstateInformationsOptionSecond, because id was reassigned just
    // before that lookup.
    missingId: {
      id = R.id.imageAddRealEstateInformationsOption;
      ImageView imageAddRealEstateInformationsOption = ViewBindings.findChildViewById(rootView, id);
      if (imageAddRealEstateInformationsOption == null) {
        break missingId;
      }

      // The root is taken as this field by casting, not by lookup; it must be a ConstraintLayout.
      ConstraintLayout recyclerView90 = (ConstraintLayout) rootView;

      id = R.id.textAddRealEstateInformationsOption;
      TextView textAddRealEstateInformationsOption = ViewBindings.findChildViewById(rootView, id);
      if (textAddRealEstateInformationsOption == null) {
        break missingId;
      }

      id = R.id.textAddRealEstateInformationsOptionSecond;
      TextView textAddRealEstateInformationsOptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddRealEstateInformationsOptionSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem90Binding((ConstraintLayout) rootView,
          imageAddRealEstateInformationsOption, recyclerView90, textAddRealEstateInformationsOption,
          textAddRealEstateInformationsOptionSecond);
    }
    // Builds the message from the ID's resource name, in package:id/entry form, rather than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
