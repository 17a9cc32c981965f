/*
 * Binds the fragment_take_me_with_you_location layout, exposing eleven children of its
 * ConstraintLayout root: two Buttons, a floating action button, a LinearLayout, a ProgressBar, a
 * SeekBar and five TextViews. The private constructor fills every field once, after bind has found
 * all eleven by id, and bind stops and throws at the first id it cannot resolve. The inflate
 * overloads only create the view tree and defer the lookups to bind, so all three entry points
 * share the same checks.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTakeMeWithYouLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMeWithYouLocation;

  @NonNull
  public final Button buttonMeWithYouLocationSeek;

  @NonNull
  public final FloatingActionButton fabMeWithYouLocation;

  @NonNull
  public final LinearLayout llTakeMeWithYouLocationStart;

  @NonNull
  public final ProgressBar progressMeWithYouLocation;

  @NonNull
  public final SeekBar seekMeWithYouLocation;

  @NonNull
  public final TextView textTakeMeWithYouLocationCity;

  @NonNull
  public final TextView textTakeMeWithYouLocationCityStart;

  @NonNull
  public final TextView textTakeMeWithYouLocationState;

  @NonNull
  public final TextView textTakeMeWithYouLocationStateStart;

  @NonNull
  public final TextView textViewMeWithYouLocation;

  /**
   * Arguments arrive in the lookup order used by bind. With five TextViews and two Buttons in the
   * list, a swapped pair compiles without complaint but binds fields to the wrong views.
   */
  private FragmentTakeMeWithYouLocationBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonMeWithYouLocation, @NonNull Button buttonMeWithYouLocationSeek, @NonNull FloatingActionButton fabMeWithYouLocation, @NonNull LinearLayout llTakeMeWithYouLocationStart, @NonNull ProgressBar progressMeWithYouLocation, @NonNull SeekBar seekMeWithYouLocation, @NonNull TextView textTakeMeWithYouLocationCity, @NonNull TextView textTakeMeWithYouLocationCityStart, @NonNull TextView textTakeMeWithYouLocationState, @NonNull TextView textTakeMeWithYouLocationStateStart, @NonNull TextView textViewMeWithYouLocation) {
    this.rootView = rootView;
    this.buttonMeWithYouLocation = buttonMeWithYouLocation;
    this.buttonMeWithYouLocationSeek = buttonMeWithYouLocationSeek;
    this.fabMeWithYouLocation = fabMeWithYouLocation;
    this.llTakeMeWithYouLocationStart = llTakeMeWithYouLocationStart;
    this.progressMeWithYouLocation = progressMeWithYouLocation;
    this.seekMeWithYouLocation = seekMeWithYouLocation;
    this.textTakeMeWithYouLocationCity = textTakeMeWithYouLocationCity;
    this.textTakeMeWithYouLocationCityStart = textTakeMeWithYouLocationCityStart;
    this.textTakeMeWithYouLocationState = textTakeMeWithYouLocationState;
    this.textTakeMeWithYouLocationStateStart = textTakeMeWithYouLocationStateStart;
    this.textViewMeWithYouLocation = textViewMeWithYouLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing the View declared by ViewBinding, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). With no parent, there is no container to build
    // the root's layout params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false since LayoutInflater would otherwise return parent rather than this
    // layout's root, which bind casts. The manual addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouLocationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the failing one is reported. For instance, if
    // seekMeWithYouLocation is missing, five lookups succeed, the sixth breaks with id equal to
    // R.id.seekMeWithYouLocation, and the exception names it.
    missingId: {
      id = R.id.buttonMeWithYouLocation;
      Button buttonMeWithYouLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeWithYouLocation == null) {
        break missingId;
      }

      id = R.id.buttonMeWithYouLocationSeek;
      Button buttonMeWithYouLocationSeek = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeWithYouLocationSeek == null) {
        break missingId;
      }

      id = R.id.fabMeWithYouLocation;
      // The generic lookup is cast to FloatingActionButton at this assignment, so a view of
      // another class under this id throws ClassCastException rather than reaching the break.
      FloatingActionButton fabMeWithYouLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMeWithYouLocation == null) {
        break missingId;
      }

      id = R.id.llTakeMeWithYouLocationStart;
      LinearLayout llTakeMeWithYouLocationStart = ViewBindings.findChildViewById(rootView, id);
      if (llTakeMeWithYouLocationStart == null) {
        break missingId;
      }

      id = R.id.progressMeWithYouLocation;
      ProgressBar progressMeWithYouLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressMeWithYouLocation == null) {
        break missingId;
      }

      id = R.id.seekMeWithYouLocation;
      // SeekBar extends ProgressBar, so a plain ProgressBar under this id fails the cast here,
      // even though the same view would pass the earlier progressMeWithYouLocation lookup type.
      SeekBar seekMeWithYouLocation = ViewBindings.findChildViewById(rootView, id);
      if (seekMeWithYouLocation == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouLocationCity;
      TextView textTakeMeWithYouLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouLocationCity == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouLocationCityStart;
      TextView textTakeMeWithYouLocationCityStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouLocationCityStart == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouLocationState;
      TextView textTakeMeWithYouLocationState = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouLocationState == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouLocationStateStart;
      TextView textTakeMeWithYouLocationStateStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouLocationStateStart == null) {
        break missingId;
      }

      id = R.id.textViewMeWithYouLocation;
      TextView textViewMeWithYouLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeWithYouLocation == null) {
        break missingId;
      }

      // Eleven non-null views have been found by this point. The cast of the root to
      // ConstraintLayout still throws ClassCastException for a view with another root type.
      return new FragmentTakeMeWithYouLocationBinding((ConstraintLayout) rootView, buttonMeWithYouLocation, buttonMeWithYouLocationSeek, fabMeWithYouLocation, llTakeMeWithYouLocationStart, progressMeWithYouLocation, seekMeWithYouLocation, textTakeMeWithYouLocationCity, textTakeMeWithYouLocationCityStart, textTakeMeWithYouLocationState, textTakeMeWithYouLocationStateStart, textViewMeWithYouLocation);
    }
    // Only reached through a break. getResourceName turns the int id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
