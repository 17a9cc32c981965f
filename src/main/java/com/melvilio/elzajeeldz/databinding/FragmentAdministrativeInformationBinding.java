/*
 * Binds the fragment_administrative_information layout, whose root is a LinearLayout, to typed
 * fields for a Button, an ImageView and a ProgressBar. inflate builds the tree and calls bind.
 * bind looks the three views up in a fixed order, button, image, then progress bar, and stops at
 * the first one missing. A binding is returned only when all three are found, so every public
 * field is non-null.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentAdministrativeInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAdministrativeInformation;

  @NonNull
  public final ImageView imageAdministrativeInformationFrontEnd;

  @NonNull
  public final ProgressBar progressAdministrativeInformation;

  /**
   * Private; bind supplies the root already cast to LinearLayout and all three checked children.
   */
  private FragmentAdministrativeInformationBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAdministrativeInformation, @NonNull ImageView imageAdministrativeInformationFrontEnd, @NonNull ProgressBar progressAdministrativeInformation) {
    this.rootView = rootView;
    this.buttonAdministrativeInformation = buttonAdministrativeInformation;
    this.imageAdministrativeInformationFrontEnd = imageAdministrativeInformationFrontEnd;
    this.progressAdministrativeInformation = progressAdministrativeInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdministrativeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdministrativeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards when asked. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_administrative_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdministrativeInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup. If, say, the image is missing, the break happens
      // with id equal to R.id.imageAdministrativeInformationFrontEnd, and the button's id is no
      // longer held.
      id = R.id.buttonAdministrativeInformation;
      Button buttonAdministrativeInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdministrativeInformation == null) {
        break missingId;
      }

      id = R.id.imageAdministrativeInformationFrontEnd;
      ImageView imageAdministrativeInformationFrontEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdministrativeInformationFrontEnd == null) {
        break missingId;
      }

      id = R.id.progressAdministrativeInformation;
      ProgressBar progressAdministrativeInformation = ViewBindings.findChildViewById(rootView, id);
      if (progressAdministrativeInformation == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast needs the root to be a
      // LinearLayout.
      return new FragmentAdministrativeInformationBinding((LinearLayout) rootView, buttonAdministrativeInformation, imageAdministrativeInformationFrontEnd, progressAdministrativeInformation);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
