/*
 * Inflates or wraps the maps settings dialog and exposes its banner ad view and three buttons for
 * callers to wire up. inflate creates the tree and passes its root to bind. bind looks up the ad
 * view first, then the cancel, job and settings buttons, and builds the instance only if all four
 * are found.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxMapsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonCancelMapsDialogBox;

  @NonNull
  public final Button buttonJobMapsDialogBox;

  @NonNull
  public final Button buttonSettingMapsDialogBox;

  /**
   * Private; bind is the only caller, and only after all four views are non-null.
   */
  private DialogBoxMapsSettingsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonCancelMapsDialogBox, @NonNull Button buttonJobMapsDialogBox,
      @NonNull Button buttonSettingMapsDialogBox) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonCancelMapsDialogBox = buttonCancelMapsDialogBox;
    this.buttonJobMapsDialogBox = buttonJobMapsDialogBox;
    this.buttonSettingMapsDialogBox = buttonSettingMapsDialogBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static DialogBoxMapsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMapsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so attaching depends only on attachToParent and the addView call
    // below; if that flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_box_maps_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMapsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the job button is missing, the break leaves id equal to
    // R.id.buttonJobMapsDialogBox, the settings button is not searched, and the message below
    // names the job button.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonCancelMapsDialogBox;
      Button buttonCancelMapsDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelMapsDialogBox == null) {
        break missingId;
      }

      id = R.id.buttonJobMapsDialogBox;
      Button buttonJobMapsDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobMapsDialogBox == null) {
        break missingId;
      }

      id = R.id.buttonSettingMapsDialogBox;
      Button buttonSettingMapsDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingMapsDialogBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogBoxMapsSettingsBinding((LinearLayout) rootView, adView,
          buttonCancelMapsDialogBox, buttonJobMapsDialogBox, buttonSettingMapsDialogBox);
    }
    // Reached only by a break; the id names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
