/*
 * Binds the recycler_view_item_166 layout, a ConstraintLayout row with one ImageView and three
 * TextViews, to final fields. Both inflate overloads finish in bind, which looks up the four
 * children in order and calls the private constructor only when none is missing. Otherwise it
 * throws, naming the first id not found.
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

public final class RecyclerViewItem166Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTouristInformationService;

  /**
   * Same instance as rootView; bind casts the root once for this field and again for rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView166;

  @NonNull
  public final TextView textTouristInformationService;

  @NonNull
  public final TextView textTouristInformationServiceNum;

  @NonNull
  public final TextView textTouristInformationServiceSecond;

  private RecyclerViewItem166Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTouristInformationService,
      @NonNull ConstraintLayout recyclerView166, @NonNull TextView textTouristInformationService,
      @NonNull TextView textTouristInformationServiceNum,
      @NonNull TextView textTouristInformationServiceSecond) {
    this.rootView = rootView;
    this.imageTouristInformationService = imageTouristInformationService;
    this.recyclerView166 = recyclerView166;
    this.textTouristInformationService = textTouristInformationService;
    this.textTouristInformationServiceNum = textTouristInformationServiceNum;
    this.textTouristInformationServiceSecond = textTouristInformationServiceSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem166Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent, no attaching, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem166Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the row's layout params; adding it is a separate step
    // below, so attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.recycler_view_item_166, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem166Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageTouristInformationService;
      ImageView imageTouristInformationService = ViewBindings.findChildViewById(rootView, id);
      if (imageTouristInformationService == null) {
        break missingId;
      }

      // Cast after the image lookup: a missing image is reported by id before a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout recyclerView166 = (ConstraintLayout) rootView;

      id = R.id.textTouristInformationService;
      TextView textTouristInformationService = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationService == null) {
        break missingId;
      }

      // Looked up by id like the other texts; a row missing only this view fails here after two
      // successful finds.
      id = R.id.textTouristInformationServiceNum;
      TextView textTouristInformationServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationServiceNum == null) {
        break missingId;
      }

      id = R.id.textTouristInformationServiceSecond;
      TextView textTouristInformationServiceSecond = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationServiceSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem166Binding((ConstraintLayout) rootView,
          imageTouristInformationService, recyclerView166, textTouristInformationService,
          textTouristInformationServiceNum, textTouristInformationServiceSecond);
    }
    // For instance, if the Second view is absent, id holds
    // R.id.textTouristInformationServiceSecond and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
