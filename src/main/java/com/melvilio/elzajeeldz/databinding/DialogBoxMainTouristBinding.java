/*
 * Inflates or wraps the tourist dialog layout and keeps direct references to its image, rating bar
 * and five text views, so callers can fill them without looking each one up. Both inflate
 * overloads end in bind. bind finds every required view by id in a fixed order and passes them to
 * the private constructor, so bind is the only place an instance is created. Every field is final
 * and set once, so an instance never changes after bind returns it.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainTouristBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogBoxMainTourist;

  @NonNull
  public final RatingBar ratingDialogBoxMainTourist;

  @NonNull
  public final TextView textDialogBoxMainTouristAddress;

  @NonNull
  public final TextView textDialogBoxMainTouristName;

  @NonNull
  public final TextView textDialogBoxMainTouristPrice;

  @NonNull
  public final TextView textDialogBoxMainTouristServices;

  @NonNull
  public final TextView textDialogBoxMainTouristType;

  /**
   * Private, so an instance exists only after bind has found all seven child views; this is what
   * lets every field be marked non-null.
   */
  private DialogBoxMainTouristBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogBoxMainTourist, @NonNull RatingBar ratingDialogBoxMainTourist,
      @NonNull TextView textDialogBoxMainTouristAddress,
      @NonNull TextView textDialogBoxMainTouristName,
      @NonNull TextView textDialogBoxMainTouristPrice,
      @NonNull TextView textDialogBoxMainTouristServices,
      @NonNull TextView textDialogBoxMainTouristType) {
    this.rootView = rootView;
    this.imageDialogBoxMainTourist = imageDialogBoxMainTourist;
    this.ratingDialogBoxMainTourist = ratingDialogBoxMainTourist;
    this.textDialogBoxMainTouristAddress = textDialogBoxMainTouristAddress;
    this.textDialogBoxMainTouristName = textDialogBoxMainTouristName;
    this.textDialogBoxMainTouristPrice = textDialogBoxMainTouristPrice;
    this.textDialogBoxMainTouristServices = textDialogBoxMainTouristServices;
    this.textDialogBoxMainTouristType = textDialogBoxMainTouristType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot itself.
   */
  @NonNull
  public static DialogBoxMainTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here; the attach
    // happens through addView below, and bind then runs on the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_box_main_tourist, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainTouristBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it still names the view that
    // was missing.
    int id;
    // A failed lookup breaks out of this block before the constructor runs, and no later view is
    // looked up.
    missingId: {
      id = R.id.imageDialogBoxMainTourist;
      ImageView imageDialogBoxMainTourist = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBoxMainTourist == null) {
        break missingId;
      }

      // Example: if the rating bar is absent, id equals R.id.ratingDialogBoxMainTourist at the
      // break, so the message below names it and the five text views are never searched.
      id = R.id.ratingDialogBoxMainTourist;
      RatingBar ratingDialogBoxMainTourist = ViewBindings.findChildViewById(rootView, id);
      if (ratingDialogBoxMainTourist == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainTouristAddress;
      TextView textDialogBoxMainTouristAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainTouristAddress == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainTouristName;
      TextView textDialogBoxMainTouristName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainTouristName == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainTouristPrice;
      TextView textDialogBoxMainTouristPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainTouristPrice == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainTouristServices;
      TextView textDialogBoxMainTouristServices = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainTouristServices == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainTouristType;
      TextView textDialogBoxMainTouristType = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainTouristType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all seven children were found.
      return new DialogBoxMainTouristBinding((LinearLayout) rootView, imageDialogBoxMainTourist,
          ratingDialogBoxMainTourist, textDialogBoxMainTouristAddress, textDialogBoxMainTouristName,
          textDialogBoxMainTouristPrice, textDialogBoxMainTouristServices,
          textDialogBoxMainTouristType);
    }
    // Reached only through a break; turns the numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
