/*
 * Binds the fragment_birthday layout: a LinearLayout root holding two banner ad views, a
 * DatePicker, a save Button, a ProgressBar and a TextView. inflate creates the view tree and hands
 * it to bind. bind looks up each child by ID in a fixed order and builds the binding only when all
 * six are present, so every public field is non-null afterward.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.melvilio.elzajeeldz.R;

public final class FragmentBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DatePicker birthday;

  @NonNull
  public final Button btnSaveDateBirth;

  @NonNull
  public final ProgressBar progressSaveDateBirth;

  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView textViewBirthday;

  /**
   * Only bind calls this constructor, after all six views have been found.
   */
  private FragmentBirthdayBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull DatePicker birthday, @NonNull Button btnSaveDateBirth,
      @NonNull ProgressBar progressSaveDateBirth, @NonNull Banner startAppBanner,
      @NonNull TextView textViewBirthday) {
    this.rootView = rootView;
    this.adView = adView;
    this.birthday = birthday;
    this.btnSaveDateBirth = btnSaveDateBirth;
    this.progressSaveDateBirth = progressSaveDateBirth;
    this.startAppBanner = startAppBanner;
    this.textViewBirthday = textViewBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the layout gets the parent's layout parameters but stays
    // unattached. The addView call below attaches it only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view. For example, if adView is found but birthday is
    // not, the exception names the birthday ID.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches only below rootView, never rootView itself.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.birthday;
      DatePicker birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btnSaveDateBirth;
      Button btnSaveDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDateBirth == null) {
        break missingId;
      }

      id = R.id.progressSaveDateBirth;
      ProgressBar progressSaveDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (progressSaveDateBirth == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.textViewBirthday;
      TextView textViewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthday == null) {
        break missingId;
      }

      return new FragmentBirthdayBinding((LinearLayout) rootView, adView, birthday, btnSaveDateBirth,
          progressSaveDateBirth, startAppBanner, textViewBirthday);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
