/*
 * Wraps fragment_real_estate_properties, whose LinearLayout root contains an OK button, an image
 * and two spinners. inflate builds the tree and hands it to bind, which resolves the four views by
 * id in a fixed order: button, image, category spinner, type spinner. Only when all four exist is
 * the holder built. The first missing view stops the search and is named in the thrown
 * NullPointerException.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentRealEstatePropertiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRealEstatePropertiesOk;

  @NonNull
  public final ImageView imageRealEstatePropertiesAds;

  @NonNull
  public final Spinner spinnerRealEstatePropertiesCategory;

  @NonNull
  public final Spinner spinnerRealEstatePropertiesType;

  private FragmentRealEstatePropertiesBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRealEstatePropertiesOk, @NonNull ImageView imageRealEstatePropertiesAds, @NonNull Spinner spinnerRealEstatePropertiesCategory, @NonNull Spinner spinnerRealEstatePropertiesType) {
    this.rootView = rootView;
    this.buttonRealEstatePropertiesOk = buttonRealEstatePropertiesOk;
    this.imageRealEstatePropertiesAds = imageRealEstatePropertiesAds;
    this.spinnerRealEstatePropertiesCategory = spinnerRealEstatePropertiesCategory;
    this.spinnerRealEstatePropertiesType = spinnerRealEstatePropertiesType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstatePropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstatePropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment is done afterwards so root is the
    // LinearLayout itself.
    View root = inflater.inflate(R.layout.fragment_real_estate_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstatePropertiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks on null; the throw after the block reads
    // whichever id was set last.
    missingId: {
      id = R.id.buttonRealEstatePropertiesOk;
      Button buttonRealEstatePropertiesOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstatePropertiesOk == null) {
        break missingId;
      }

      id = R.id.imageRealEstatePropertiesAds;
      ImageView imageRealEstatePropertiesAds = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstatePropertiesAds == null) {
        break missingId;
      }

      id = R.id.spinnerRealEstatePropertiesCategory;
      Spinner spinnerRealEstatePropertiesCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRealEstatePropertiesCategory == null) {
        break missingId;
      }

      // Worked case: the button, image and category spinner are found but the type spinner is not.
      // id now equals R.id.spinnerRealEstatePropertiesType, the break skips the constructor, and
      // the message names that spinner.
      id = R.id.spinnerRealEstatePropertiesType;
      Spinner spinnerRealEstatePropertiesType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRealEstatePropertiesType == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, and the root cast requires the given
      // view to be a LinearLayout.
      return new FragmentRealEstatePropertiesBinding((LinearLayout) rootView, buttonRealEstatePropertiesOk, imageRealEstatePropertiesAds, spinnerRealEstatePropertiesCategory, spinnerRealEstatePropertiesType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
