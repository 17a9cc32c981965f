/*
 * Maps the fragment_settings_pub_visit_card layout onto a LinearLayout root and four Switch fields
 * for city, country, messages and state. A caller gets an instance from inflate, which builds the
 * views, or from bind, which wraps a tree that already exists. Both routes converge on bind, which
 * validates all four ids before construction. Any missing switch aborts binding with an error
 * naming that id, so an existing instance never holds a null field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSettingsPubVisitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other three switches, this is guaranteed non-null because bind only constructs after
   * finding it.
   */
  @NonNull
  public final Switch switchCityAdvertisementsVisitCard;

  @NonNull
  public final Switch switchCountryAdvertisementsVisitCard;

  @NonNull
  public final Switch switchMessagesAdvertisementsVisitCard;

  @NonNull
  public final Switch switchStateAdvertisementsVisitCard;

  private FragmentSettingsPubVisitCardBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsVisitCard,
      @NonNull Switch switchCountryAdvertisementsVisitCard,
      @NonNull Switch switchMessagesAdvertisementsVisitCard,
      @NonNull Switch switchStateAdvertisementsVisitCard) {
    this.rootView = rootView;
    this.switchCityAdvertisementsVisitCard = switchCityAdvertisementsVisitCard;
    this.switchCountryAdvertisementsVisitCard = switchCountryAdvertisementsVisitCard;
    this.switchMessagesAdvertisementsVisitCard = switchMessagesAdvertisementsVisitCard;
    this.switchStateAdvertisementsVisitCard = switchStateAdvertisementsVisitCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubVisitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubVisitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below. That way the parent contributes
    // layout params even when the view should stay detached. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_pub_visit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubVisitCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups proceed city, country, messages, state, and the first null ends the block. So if
    // both the city and messages switches are missing, id holds the city id and only city is
    // reported.
    missingId: {
      id = R.id.switchCityAdvertisementsVisitCard;
      Switch switchCityAdvertisementsVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsVisitCard == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsVisitCard;
      Switch switchCountryAdvertisementsVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsVisitCard == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsVisitCard;
      Switch switchMessagesAdvertisementsVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsVisitCard == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsVisitCard;
      Switch switchStateAdvertisementsVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsVisitCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root element raises
      // ClassCastException here.
      return new FragmentSettingsPubVisitCardBinding((LinearLayout) rootView,
          switchCityAdvertisementsVisitCard, switchCountryAdvertisementsVisitCard,
          switchMessagesAdvertisementsVisitCard, switchStateAdvertisementsVisitCard);
    }
    // Runs only after a break and turns the saved numeric id into its resource name, so the
    // exception shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
