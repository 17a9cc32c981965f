/*
 * Inflates fragment_take_me_with_you_my_list_info and holds eight TextViews and three Buttons
 * beneath a LinearLayout root. Callers create it either through an inflate overload, which builds
 * the tree and passes its root on, or by calling bind directly on an existing root. bind resolves
 * the eleven ids in sequence: the text views first, then the start, arrivals and publish buttons.
 * The first missing id ends the search and becomes the subject of a NullPointerException. The
 * holder is built only when every lookup succeeds.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentTakeMeWithYouMyListInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return that concrete type without callers casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTakeMeWithYouMyListInfoName;

  @NonNull
  public final TextView textTakeMeWithYouMyListInfoPrice;

  @NonNull
  public final TextView textTakeMeWithYouMyListInfoDate;

  @NonNull
  public final TextView textTakeMeWithYouMyListInfoTime;

  @NonNull
  public final TextView textTakeMeWithYouMyListInfoStateStart;

  @NonNull
  public final TextView textTakeMeWithYouMyListInfoCityStart;

  @NonNull
  public final TextView textTakeMeWithYouMyListInfoState;

  @NonNull
  public final TextView textTakeMeWithYouMyListInfoCity;

  @NonNull
  public final Button buttonTakeMeWithYouMyListInfoStart;

  @NonNull
  public final Button buttonTakeMeWithYouMyListInfoArrivals;

  @NonNull
  public final Button buttonTakeMeWithYouMyListInfoPublish;

  /**
   * Every argument is already known to be non-null, because bind is the only caller and checks
   * each one before this point.
   */
  private FragmentTakeMeWithYouMyListInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView textTakeMeWithYouMyListInfoName, @NonNull TextView textTakeMeWithYouMyListInfoPrice, @NonNull TextView textTakeMeWithYouMyListInfoDate, @NonNull TextView textTakeMeWithYouMyListInfoTime, @NonNull TextView textTakeMeWithYouMyListInfoStateStart, @NonNull TextView textTakeMeWithYouMyListInfoCityStart, @NonNull TextView textTakeMeWithYouMyListInfoState, @NonNull TextView textTakeMeWithYouMyListInfoCity, @NonNull Button buttonTakeMeWithYouMyListInfoStart, @NonNull Button buttonTakeMeWithYouMyListInfoArrivals, @NonNull Button buttonTakeMeWithYouMyListInfoPublish) {
    this.rootView = rootView;
    this.textTakeMeWithYouMyListInfoName = textTakeMeWithYouMyListInfoName;
    this.textTakeMeWithYouMyListInfoPrice = textTakeMeWithYouMyListInfoPrice;
    this.textTakeMeWithYouMyListInfoDate = textTakeMeWithYouMyListInfoDate;
    this.textTakeMeWithYouMyListInfoTime = textTakeMeWithYouMyListInfoTime;
    this.textTakeMeWithYouMyListInfoStateStart = textTakeMeWithYouMyListInfoStateStart;
    this.textTakeMeWithYouMyListInfoCityStart = textTakeMeWithYouMyListInfoCityStart;
    this.textTakeMeWithYouMyListInfoState = textTakeMeWithYouMyListInfoState;
    this.textTakeMeWithYouMyListInfoCity = textTakeMeWithYouMyListInfoCity;
    this.buttonTakeMeWithYouMyListInfoStart = buttonTakeMeWithYouMyListInfoStart;
    this.buttonTakeMeWithYouMyListInfoArrivals = buttonTakeMeWithYouMyListInfoArrivals;
    this.buttonTakeMeWithYouMyListInfoPublish = buttonTakeMeWithYouMyListInfoPublish;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentTakeMeWithYouMyListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouMyListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the LinearLayout root, not the parent.
    // Attaching is done afterwards by addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_my_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouMyListInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at any break it names the lookup that just failed.
    missingId: {
      id = R.id.textTakeMeWithYouMyListInfoName;
      TextView textTakeMeWithYouMyListInfoName = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListInfoName == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListInfoPrice;
      TextView textTakeMeWithYouMyListInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListInfoPrice == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListInfoDate;
      TextView textTakeMeWithYouMyListInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListInfoDate == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListInfoTime;
      TextView textTakeMeWithYouMyListInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListInfoTime == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListInfoStateStart;
      TextView textTakeMeWithYouMyListInfoStateStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListInfoStateStart == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListInfoCityStart;
      TextView textTakeMeWithYouMyListInfoCityStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListInfoCityStart == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListInfoState;
      TextView textTakeMeWithYouMyListInfoState = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListInfoState == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListInfoCity;
      TextView textTakeMeWithYouMyListInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListInfoCity == null) {
        break missingId;
      }

      // The buttons are looked up only after all eight text views are found. A missing text view
      // ends the search before any button is checked.
      id = R.id.buttonTakeMeWithYouMyListInfoStart;
      Button buttonTakeMeWithYouMyListInfoStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeMeWithYouMyListInfoStart == null) {
        break missingId;
      }

      id = R.id.buttonTakeMeWithYouMyListInfoArrivals;
      Button buttonTakeMeWithYouMyListInfoArrivals = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeMeWithYouMyListInfoArrivals == null) {
        break missingId;
      }

      id = R.id.buttonTakeMeWithYouMyListInfoPublish;
      Button buttonTakeMeWithYouMyListInfoPublish = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeMeWithYouMyListInfoPublish == null) {
        break missingId;
      }

      // All eight TextView parameters share one type. Arguments here must stay in the
      // constructor's parameter order, because a swapped pair would still compile but would bind
      // the wrong view to a field.
      return new FragmentTakeMeWithYouMyListInfoBinding((LinearLayout) rootView, textTakeMeWithYouMyListInfoName, textTakeMeWithYouMyListInfoPrice, textTakeMeWithYouMyListInfoDate, textTakeMeWithYouMyListInfoTime, textTakeMeWithYouMyListInfoStateStart, textTakeMeWithYouMyListInfoCityStart, textTakeMeWithYouMyListInfoState, textTakeMeWithYouMyListInfoCity, buttonTakeMeWithYouMyListInfoStart, buttonTakeMeWithYouMyListInfoArrivals, buttonTakeMeWithYouMyListInfoPublish);
    }
    // Example: if textTakeMeWithYouMyListInfoDate and buttonTakeMeWithYouMyListInfoPublish are
    // both missing, the Name and Price lookups succeed. The Date lookup then breaks with id set to
    // R.id.textTakeMeWithYouMyListInfoDate, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes up through both inflate overloads without
    // any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
