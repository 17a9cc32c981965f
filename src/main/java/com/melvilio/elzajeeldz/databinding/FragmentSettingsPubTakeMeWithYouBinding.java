/*
 * Wraps the fragment_settings_pub_take_me_with_you layout and exposes its city, country, messages
 * and state switches as final fields. A caller either inflates the layout through one of the
 * inflate overloads or hands an existing tree to bind. Every path funnels into bind, which checks
 * all four ids before building the object. The result is a binding whose switches are guaranteed
 * present, with getRoot giving back the same LinearLayout that was bound.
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

public final class FragmentSettingsPubTakeMeWithYouBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout by the cast in bind. It is never reassigned,
   * so getRoot always returns that same tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchCityAdvertisementsTakeMeWithYou;

  @NonNull
  public final Switch switchCountryAdvertisementsTakeMeWithYou;

  @NonNull
  public final Switch switchMessagesAdvertisementsTakeMeWithYou;

  @NonNull
  public final Switch switchStateAdvertisementsTakeMeWithYou;

  private FragmentSettingsPubTakeMeWithYouBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsTakeMeWithYou,
      @NonNull Switch switchCountryAdvertisementsTakeMeWithYou,
      @NonNull Switch switchMessagesAdvertisementsTakeMeWithYou,
      @NonNull Switch switchStateAdvertisementsTakeMeWithYou) {
    this.rootView = rootView;
    this.switchCityAdvertisementsTakeMeWithYou = switchCityAdvertisementsTakeMeWithYou;
    this.switchCountryAdvertisementsTakeMeWithYou = switchCountryAdvertisementsTakeMeWithYou;
    this.switchMessagesAdvertisementsTakeMeWithYou = switchMessagesAdvertisementsTakeMeWithYou;
    this.switchStateAdvertisementsTakeMeWithYou = switchStateAdvertisementsTakeMeWithYou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubTakeMeWithYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is left detached. The
    // caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubTakeMeWithYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater never adds the view itself. The explicit addView
    // below covers that, and it runs before bind. A missing id therefore throws while the root is
    // already inside the parent.
    View root = inflater.inflate(R.layout.fragment_settings_pub_take_me_with_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubTakeMeWithYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw, with id naming the view that
    // failed. Because the checks run in field order, a layout missing both the country and the
    // state switch reports country.
    missingId: {
      id = R.id.switchCityAdvertisementsTakeMeWithYou;
      Switch switchCityAdvertisementsTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsTakeMeWithYou;
      Switch switchCountryAdvertisementsTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsTakeMeWithYou;
      Switch switchMessagesAdvertisementsTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsTakeMeWithYou;
      Switch switchStateAdvertisementsTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsTakeMeWithYou == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new FragmentSettingsPubTakeMeWithYouBinding((LinearLayout) rootView,
          switchCityAdvertisementsTakeMeWithYou, switchCountryAdvertisementsTakeMeWithYou,
          switchMessagesAdvertisementsTakeMeWithYou, switchStateAdvertisementsTakeMeWithYou);
    }
    // Builds the message from the resource's full name, for instance the package, the id type and
    // switchMessagesAdvertisementsTakeMeWithYou when that switch is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
