/*
 * Holds typed references to the dialog_box_main layout: an AdView and three buttons under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds the four views by
 * id in order and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException with the first missing id's resource name.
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

public final class DialogBoxMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id name adView with the animals dialog binding; each binding searches only beneath
   * its own root, so the two lookups do not collide.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnMainCancel;

  @NonNull
  public final Button btnMainMerchant;

  @NonNull
  public final Button btnMainProductsList;

  private DialogBoxMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnMainCancel, @NonNull Button btnMainMerchant,
      @NonNull Button btnMainProductsList) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnMainCancel = btnMainCancel;
    this.btnMainMerchant = btnMainMerchant;
    this.btnMainProductsList = btnMainProductsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.dialog_box_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked before the buttons, so a layout missing both the AdView and a button reports
      // adView.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnMainCancel;
      Button btnMainCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMainCancel == null) {
        break missingId;
      }

      id = R.id.btnMainMerchant;
      Button btnMainMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnMainMerchant == null) {
        break missingId;
      }

      id = R.id.btnMainProductsList;
      Button btnMainProductsList = ViewBindings.findChildViewById(rootView, id);
      if (btnMainProductsList == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogBoxMainBinding((LinearLayout) rootView, adView, btnMainCancel,
          btnMainMerchant, btnMainProductsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
