/*
 * Provides typed fields for recycler_view_item_91: a root ConstraintLayout, one ImageView and two
 * TextViews. The layout is inflated by either inflate overload or supplied to bind directly. bind
 * finds each child by ID in order and throws on the first that is missing, so no field of a
 * returned instance is null. The recyclerView91 field holds the root itself.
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

public final class RecyclerViewItem91Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddRealEstateInformationsCharacteristics;

  @NonNull
  public final ConstraintLayout recyclerView91;

  @NonNull
  public final TextView textAddRealEstateInformationsCharacteristics;

  /**
   * Filled from the ID with the mixed-case Second suffix, distinct from the plain characteristics
   * text.
   */
  @NonNull
  public final TextView textAddRealEstateInformationsCharacteristicsSecond;

  private RecyclerViewItem91Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddRealEstateInformationsCharacteristics,
      @NonNull ConstraintLayout recyclerView91,
      @NonNull TextView textAddRealEstateInformationsCharacteristics,
      @NonNull TextView textAddRealEstateInformationsCharacteristicsSecond) {
    this.rootView = rootView;
    this.imageAddRealEstateInformationsCharacteristics = imageAddRealEstateInformationsCharacteristics;
    this.recyclerView91 = recyclerView91;
    this.textAddRealEstateInformationsCharacteristics = textAddRealEstateInformationsCharacteristics;
    this.textAddRealEstateInformationsCharacteristicsSecond = textAddRealEstateInformationsCharacteristicsSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem91Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem91Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does that only on request.
    View root = inflater.inflate(R.layout.recycler_view_item_91, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem91Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, characteristics text, second text. For a layout with the image and first
    // text but without the second text, the first two checks pass and the break leaves id at
    // text_add_real_estate_informations_characteristicsSecond for the message.
    missingId: {
      id = R.id.image_add_real_estate_informations_characteristics;
      ImageView imageAddRealEstateInformationsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (imageAddRealEstateInformationsCharacteristics == null) {
        break missingId;
      }

      // Casting here throws ClassCastException for a non-ConstraintLayout root, before the text
      // lookups run.
      ConstraintLayout recyclerView91 = (ConstraintLayout) rootView;

      id = R.id.text_add_real_estate_informations_characteristics;
      TextView textAddRealEstateInformationsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (textAddRealEstateInformationsCharacteristics == null) {
        break missingId;
      }

      id = R.id.text_add_real_estate_informations_characteristicsSecond;
      TextView textAddRealEstateInformationsCharacteristicsSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddRealEstateInformationsCharacteristicsSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem91Binding((ConstraintLayout) rootView,
          imageAddRealEstateInformationsCharacteristics, recyclerView91,
          textAddRealEstateInformationsCharacteristics,
          textAddRealEstateInformationsCharacteristicsSecond);
    }
    // Converts the ID to its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
