/*
 * Binds the dialog_box_main_nurseries layout to typed fields: a LinearLayout root, an AdView, one
 * ImageView and nine TextViews, the largest set among these dialog bindings. Each inflate method
 * produces the root view and forwards it to bind. bind resolves the eleven children in a fixed
 * order and returns an instance only when all of them are present; otherwise it throws with the
 * first missing id. Instances hold final references only, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainNurseriesBinding implements ViewBinding {
  /**
   * Private root, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located like any other child; the binding holds the AdView but does not load an ad.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imageDialogBoxMainNurseries;

  @NonNull
  public final TextView textDialogBoxMainNurseries;

  @NonNull
  public final TextView textDialogBoxMainNurseriesSecond;

  @NonNull
  public final TextView textDialogMainNurseriesColours;

  @NonNull
  public final TextView textDialogMainNurseriesEnvironment;

  @NonNull
  public final TextView textDialogMainNurseriesHeight;

  @NonNull
  public final TextView textDialogMainNurseriesLifespan;

  @NonNull
  public final TextView textDialogMainNurseriesOriginal;

  @NonNull
  public final TextView textDialogMainNurseriesProducts;

  /**
   * Required like every other field; bind fails if R.id.textView14 is not found under the root.
   */
  @NonNull
  public final TextView textView14;

  /**
   * Private, with twelve parameters in the same order bind passes them; since nine of them are
   * TextViews, reordering either side silently swaps views.
   */
  private DialogBoxMainNurseriesBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView imageDialogBoxMainNurseries,
      @NonNull TextView textDialogBoxMainNurseries,
      @NonNull TextView textDialogBoxMainNurseriesSecond,
      @NonNull TextView textDialogMainNurseriesColours,
      @NonNull TextView textDialogMainNurseriesEnvironment,
      @NonNull TextView textDialogMainNurseriesHeight,
      @NonNull TextView textDialogMainNurseriesLifespan,
      @NonNull TextView textDialogMainNurseriesOriginal,
      @NonNull TextView textDialogMainNurseriesProducts, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageDialogBoxMainNurseries = imageDialogBoxMainNurseries;
    this.textDialogBoxMainNurseries = textDialogBoxMainNurseries;
    this.textDialogBoxMainNurseriesSecond = textDialogBoxMainNurseriesSecond;
    this.textDialogMainNurseriesColours = textDialogMainNurseriesColours;
    this.textDialogMainNurseriesEnvironment = textDialogMainNurseriesEnvironment;
    this.textDialogMainNurseriesHeight = textDialogMainNurseriesHeight;
    this.textDialogMainNurseriesLifespan = textDialogMainNurseriesLifespan;
    this.textDialogMainNurseriesOriginal = textDialogMainNurseriesOriginal;
    this.textDialogMainNurseriesProducts = textDialogMainNurseriesProducts;
    this.textView14 = textView14;
  }

  /**
   * Returns the LinearLayout root passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static DialogBoxMainNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself; the parent, if any, is
    // only used so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_box_main_nurseries, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a root inflated elsewhere, as long as it is a LinearLayout
   * holding all eleven ids.
   */
  @NonNull
  public static DialogBoxMainNurseriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so a missing ad view is reported before any other missing child.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageDialogBoxMainNurseries;
      ImageView imageDialogBoxMainNurseries = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBoxMainNurseries == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainNurseries;
      TextView textDialogBoxMainNurseries = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainNurseries == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainNurseriesSecond;
      TextView textDialogBoxMainNurseriesSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainNurseriesSecond == null) {
        break missingId;
      }

      id = R.id.textDialogMainNurseriesColours;
      TextView textDialogMainNurseriesColours = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainNurseriesColours == null) {
        break missingId;
      }

      id = R.id.textDialogMainNurseriesEnvironment;
      TextView textDialogMainNurseriesEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainNurseriesEnvironment == null) {
        break missingId;
      }

      id = R.id.textDialogMainNurseriesHeight;
      TextView textDialogMainNurseriesHeight = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainNurseriesHeight == null) {
        break missingId;
      }

      id = R.id.textDialogMainNurseriesLifespan;
      TextView textDialogMainNurseriesLifespan = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainNurseriesLifespan == null) {
        break missingId;
      }

      id = R.id.textDialogMainNurseriesOriginal;
      TextView textDialogMainNurseriesOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainNurseriesOriginal == null) {
        break missingId;
      }

      id = R.id.textDialogMainNurseriesProducts;
      TextView textDialogMainNurseriesProducts = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainNurseriesProducts == null) {
        break missingId;
      }

      // Last of the eleven lookups; if it succeeds, all fields are ready.
      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogBoxMainNurseriesBinding((LinearLayout) rootView, adView,
          imageDialogBoxMainNurseries, textDialogBoxMainNurseries, textDialogBoxMainNurseriesSecond,
          textDialogMainNurseriesColours, textDialogMainNurseriesEnvironment,
          textDialogMainNurseriesHeight, textDialogMainNurseriesLifespan,
          textDialogMainNurseriesOriginal, textDialogMainNurseriesProducts, textView14);
    }
    // Reached only by a break: id still holds the lookup that failed, for example
    // R.id.textDialogMainNurseriesHeight if the first six children were found and that one was
    // not, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
