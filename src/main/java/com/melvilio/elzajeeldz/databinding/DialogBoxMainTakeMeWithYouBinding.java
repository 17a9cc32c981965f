/*
 * Collects final, typed references to the dialog_box_main_take_me_with_you layout: its
 * LinearLayout root and twenty-three children. These are one Button, one ImageView, four
 * LinearLayouts and seventeen TextViews. inflate creates the tree from that layout and forwards
 * its root to bind, while bind alone can wrap a tree that already exists. bind walks the
 * twenty-three ids in a fixed order, keeps each view it finds in a local, and builds the binding
 * only when every one was found. The first missing id ends the walk and becomes the text of a
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * With twenty-four constructor arguments, order matters. The constructor takes them in field
 * order, and bind must pass them in that same order; most share the type TextView, so a swap would
 * still compile.
 */
public final class DialogBoxMainTakeMeWithYouBinding implements ViewBinding {
  /**
   * Private, and getRoot is the only way out; it hands back the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so bind's assignment throws ClassCastException if the layout puts a view
   * of another type under this id.
   */
  @NonNull
  public final Button btnTakeMeWithYou;

  @NonNull
  public final ImageView imageTakeMeWithYou;

  /**
   * The four llTakeMeWithYou fields are containers inside the layout, not the root. They are found
   * by id like any other child, and the same type rule applies, so each id must belong to a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llTakeMeWithYouDate;

  @NonNull
  public final LinearLayout llTakeMeWithYouDepartures;

  @NonNull
  public final LinearLayout llTakeMeWithYouDestination;

  @NonNull
  public final LinearLayout llTakeMeWithYouPrice;

  @NonNull
  public final TextView textTakeMeWithYouCityDepartures;

  @NonNull
  public final TextView textTakeMeWithYouCityDestination;

  @NonNull
  public final TextView textTakeMeWithYouDate;

  @NonNull
  public final TextView textTakeMeWithYouName;

  @NonNull
  public final TextView textTakeMeWithYouNumberOfPlaces;

  @NonNull
  public final TextView textTakeMeWithYouNumberRemaining;

  @NonNull
  public final TextView textTakeMeWithYouPrice;

  @NonNull
  public final TextView textTakeMeWithYouStateDepartures;

  @NonNull
  public final TextView textTakeMeWithYouStateDestination;

  @NonNull
  public final TextView textTakeMeWithYouTime;

  @NonNull
  public final TextView textTakeMeWithYouType;

  /**
   * Named after the id R.id.textView22 as it stands. Like the other five textView fields, it is
   * required by bind, which fails if the layout lacks it.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  /**
   * Private, and called only from bind with views already checked for null, so every field is
   * non-null once a binding exists.
   */
  private DialogBoxMainTakeMeWithYouBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTakeMeWithYou, @NonNull ImageView imageTakeMeWithYou,
      @NonNull LinearLayout llTakeMeWithYouDate,
      @NonNull LinearLayout llTakeMeWithYouDepartures,
      @NonNull LinearLayout llTakeMeWithYouDestination,
      @NonNull LinearLayout llTakeMeWithYouPrice,
      @NonNull TextView textTakeMeWithYouCityDepartures,
      @NonNull TextView textTakeMeWithYouCityDestination, @NonNull TextView textTakeMeWithYouDate,
      @NonNull TextView textTakeMeWithYouName, @NonNull TextView textTakeMeWithYouNumberOfPlaces,
      @NonNull TextView textTakeMeWithYouNumberRemaining, @NonNull TextView textTakeMeWithYouPrice,
      @NonNull TextView textTakeMeWithYouStateDepartures,
      @NonNull TextView textTakeMeWithYouStateDestination, @NonNull TextView textTakeMeWithYouTime,
      @NonNull TextView textTakeMeWithYouType, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView29, @NonNull TextView textView31) {
    this.rootView = rootView;
    this.btnTakeMeWithYou = btnTakeMeWithYou;
    this.imageTakeMeWithYou = imageTakeMeWithYou;
    this.llTakeMeWithYouDate = llTakeMeWithYouDate;
    this.llTakeMeWithYouDepartures = llTakeMeWithYouDepartures;
    this.llTakeMeWithYouDestination = llTakeMeWithYouDestination;
    this.llTakeMeWithYouPrice = llTakeMeWithYouPrice;
    this.textTakeMeWithYouCityDepartures = textTakeMeWithYouCityDepartures;
    this.textTakeMeWithYouCityDestination = textTakeMeWithYouCityDestination;
    this.textTakeMeWithYouDate = textTakeMeWithYouDate;
    this.textTakeMeWithYouName = textTakeMeWithYouName;
    this.textTakeMeWithYouNumberOfPlaces = textTakeMeWithYouNumberOfPlaces;
    this.textTakeMeWithYouNumberRemaining = textTakeMeWithYouNumberRemaining;
    this.textTakeMeWithYouPrice = textTakeMeWithYouPrice;
    this.textTakeMeWithYouStateDepartures = textTakeMeWithYouStateDepartures;
    this.textTakeMeWithYouStateDestination = textTakeMeWithYouStateDestination;
    this.textTakeMeWithYouTime = textTakeMeWithYouTime;
    this.textTakeMeWithYouType = textTakeMeWithYouType;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView31 = textView31;
  }

  /**
   * Returns the root with its own type, LinearLayout, which narrows the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMainTakeMeWithYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no LayoutParams from its layout_ attributes and stays
    // out of any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainTakeMeWithYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, because an attaching inflate returns
    // parent rather than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.dialog_box_main_take_me_with_you, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as bind's NullPointerException, after the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainTakeMeWithYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnTakeMeWithYou;
      // Lookups start with the button. findChildViewById only searches below rootView, so a
      // rootView that is not a ViewGroup yields null here, and the message then names
      // btnTakeMeWithYou.
      Button btnTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.imageTakeMeWithYou;
      ImageView imageTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (imageTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.llTakeMeWithYouDate;
      LinearLayout llTakeMeWithYouDate = ViewBindings.findChildViewById(rootView, id);
      if (llTakeMeWithYouDate == null) {
        break missingId;
      }

      id = R.id.llTakeMeWithYouDepartures;
      // Example: the button, the image and llTakeMeWithYouDate are found but this view is missing.
      // The next check breaks out with id set to R.id.llTakeMeWithYouDepartures, and the remaining
      // nineteen ids are never searched.
      LinearLayout llTakeMeWithYouDepartures = ViewBindings.findChildViewById(rootView, id);
      if (llTakeMeWithYouDepartures == null) {
        break missingId;
      }

      id = R.id.llTakeMeWithYouDestination;
      LinearLayout llTakeMeWithYouDestination = ViewBindings.findChildViewById(rootView, id);
      if (llTakeMeWithYouDestination == null) {
        break missingId;
      }

      id = R.id.llTakeMeWithYouPrice;
      LinearLayout llTakeMeWithYouPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTakeMeWithYouPrice == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouCityDepartures;
      TextView textTakeMeWithYouCityDepartures = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouCityDepartures == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouCityDestination;
      TextView textTakeMeWithYouCityDestination = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouCityDestination == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouDate;
      TextView textTakeMeWithYouDate = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouDate == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouName;
      TextView textTakeMeWithYouName = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouName == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouNumberOfPlaces;
      TextView textTakeMeWithYouNumberOfPlaces = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouNumberOfPlaces == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouNumberRemaining;
      TextView textTakeMeWithYouNumberRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouNumberRemaining == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouPrice;
      TextView textTakeMeWithYouPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouPrice == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouStateDepartures;
      TextView textTakeMeWithYouStateDepartures = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouStateDepartures == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouStateDestination;
      TextView textTakeMeWithYouStateDestination = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouStateDestination == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouTime;
      TextView textTakeMeWithYouTime = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouTime == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouType;
      TextView textTakeMeWithYouType = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouType == null) {
        break missingId;
      }

      // The six textView ids are checked last, so a layout missing both one of them and an earlier
      // view reports the earlier one.
      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // Runs only once all twenty-three locals are non-null. The cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout, and the arguments must line
      // up one to one with the constructor's parameters.
      return new DialogBoxMainTakeMeWithYouBinding((LinearLayout) rootView, btnTakeMeWithYou,
          imageTakeMeWithYou, llTakeMeWithYouDate, llTakeMeWithYouDepartures,
          llTakeMeWithYouDestination, llTakeMeWithYouPrice, textTakeMeWithYouCityDepartures,
          textTakeMeWithYouCityDestination, textTakeMeWithYouDate, textTakeMeWithYouName,
          textTakeMeWithYouNumberOfPlaces, textTakeMeWithYouNumberRemaining, textTakeMeWithYouPrice,
          textTakeMeWithYouStateDepartures, textTakeMeWithYouStateDestination, textTakeMeWithYouTime,
          textTakeMeWithYouType, textView22, textView23, textView26, textView27, textView29,
          textView31);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName gives
    // its full name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and from both inflate methods, since they call bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
