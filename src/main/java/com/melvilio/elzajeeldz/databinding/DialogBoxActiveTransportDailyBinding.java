/*
 * Binds the dialog_box_active_transport_daily layout, whose root is a ConstraintLayout, to nine
 * typed fields: an AdView, two Banner views, a Button, two Spinners, a Switch and two TextViews.
 * The inflate overloads create the tree and pass it to bind, and bind checks each child by id
 * before constructing the object, so a returned instance never has a null field. The first absent
 * view ends binding with a NullPointerException naming its id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxActiveTransportDailyBinding implements ViewBinding {
  /**
   * Root is a ConstraintLayout here, unlike the LinearLayout roots of the other dialog bindings,
   * and the return type of getRoot follows it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Two fields share the Banner type; since the constructor takes them by position, banner and
   * banner2 must stay in that order in both the parameter list and the bind call.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final Button buttonMyListTransportDialog;

  @NonNull
  public final Spinner spinnerMyListTransportCity;

  @NonNull
  public final Spinner spinnerMyListTransportState;

  @NonNull
  public final Switch switchMyListTransportDialog;

  @NonNull
  public final TextView textMyListTransportCity;

  @NonNull
  public final TextView textMyListTransportState;

  private DialogBoxActiveTransportDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull Banner banner, @NonNull Banner banner2,
      @NonNull Button buttonMyListTransportDialog, @NonNull Spinner spinnerMyListTransportCity,
      @NonNull Spinner spinnerMyListTransportState, @NonNull Switch switchMyListTransportDialog,
      @NonNull TextView textMyListTransportCity, @NonNull TextView textMyListTransportState) {
    this.rootView = rootView;
    this.adView = adView;
    this.banner = banner;
    this.banner2 = banner2;
    this.buttonMyListTransportDialog = buttonMyListTransportDialog;
    this.spinnerMyListTransportCity = spinnerMyListTransportCity;
    this.spinnerMyListTransportState = spinnerMyListTransportState;
    this.switchMyListTransportDialog = switchMyListTransportDialog;
    this.textMyListTransportCity = textMyListTransportCity;
    this.textMyListTransportState = textMyListTransportState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxActiveTransportDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxActiveTransportDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root; the parent, if any, only provides
    // layout parameters, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_box_active_transport_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxActiveTransportDailyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Both banners are checked right after adView; if banner is found and banner2 is not, the
      // reported id is banner2 and none of the button, spinner, switch or text views are looked
      // up.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.buttonMyListTransportDialog;
      Button buttonMyListTransportDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyListTransportDialog == null) {
        break missingId;
      }

      // Spinners are looked up city before state, matching alphabetical id order, so with both
      // missing only spinnerMyListTransportCity is named.
      id = R.id.spinnerMyListTransportCity;
      Spinner spinnerMyListTransportCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyListTransportCity == null) {
        break missingId;
      }

      id = R.id.spinnerMyListTransportState;
      Spinner spinnerMyListTransportState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyListTransportState == null) {
        break missingId;
      }

      id = R.id.switchMyListTransportDialog;
      Switch switchMyListTransportDialog = ViewBindings.findChildViewById(rootView, id);
      if (switchMyListTransportDialog == null) {
        break missingId;
      }

      id = R.id.textMyListTransportCity;
      TextView textMyListTransportCity = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransportCity == null) {
        break missingId;
      }

      id = R.id.textMyListTransportState;
      TextView textMyListTransportState = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransportState == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogBoxActiveTransportDailyBinding((ConstraintLayout) rootView, adView, banner,
          banner2, buttonMyListTransportDialog, spinnerMyListTransportCity,
          spinnerMyListTransportState, switchMyListTransportDialog, textMyListTransportCity,
          textMyListTransportState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
