/*
 * Binds the views of the fragment_sign_up_birthday layout: a date picker, two buttons, a progress
 * bar, a text view and two ad views. inflate builds the tree and passes its root to bind. bind
 * resolves all seven views by id and throws naming the first one missing. Otherwise it constructs
 * the binding with final references to them.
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

/**
 * Created only through bind, since the constructor is private; every field is non-null in any
 * instance.
 */
public final class FragmentSignUpBirthdayBinding implements ViewBinding {
  /**
   * Comes from a cast in bind, so the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DatePicker birthdaySignUp1;

  @NonNull
  public final Button btnGatDateSignUp;

  @NonNull
  public final Button btnSaveDateBirthSignUp;

  @NonNull
  public final ProgressBar progressSaveDateBirthSignUp;

  /**
   * Typed with the imported Banner class; the assignment in bind fails with ClassCastException if
   * the view under startAppBanner is of another class.
   */
  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView textViewBirthdaySignUp;

  private FragmentSignUpBirthdayBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull DatePicker birthdaySignUp1, @NonNull Button btnGatDateSignUp,
      @NonNull Button btnSaveDateBirthSignUp, @NonNull ProgressBar progressSaveDateBirthSignUp,
      @NonNull Banner startAppBanner, @NonNull TextView textViewBirthdaySignUp) {
    this.rootView = rootView;
    this.adView = adView;
    this.birthdaySignUp1 = birthdaySignUp1;
    this.btnGatDateSignUp = btnGatDateSignUp;
    this.btnSaveDateBirthSignUp = btnSaveDateBirthSignUp;
    this.progressSaveDateBirthSignUp = progressSaveDateBirthSignUp;
    this.startAppBanner = startAppBanner;
    this.textViewBirthdaySignUp = textViewBirthdaySignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of parent;
    // attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_sign_up_birthday, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBirthdayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Lookups go in the fixed order below, so with several views missing the error names the
    // earliest; for example, if both adView and textViewBirthdaySignUp are absent, the message
    // names adView.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.birthdaySignUp1;
      DatePicker birthdaySignUp1 = ViewBindings.findChildViewById(rootView, id);
      if (birthdaySignUp1 == null) {
        break missingId;
      }

      id = R.id.btnGatDateSignUp;
      Button btnGatDateSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGatDateSignUp == null) {
        break missingId;
      }

      id = R.id.btnSaveDateBirthSignUp;
      Button btnSaveDateBirthSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDateBirthSignUp == null) {
        break missingId;
      }

      id = R.id.progressSaveDateBirthSignUp;
      ProgressBar progressSaveDateBirthSignUp = ViewBindings.findChildViewById(rootView, id);
      if (progressSaveDateBirthSignUp == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.textViewBirthdaySignUp;
      TextView textViewBirthdaySignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthdaySignUp == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentSignUpBirthdayBinding((LinearLayout) rootView, adView, birthdaySignUp1,
          btnGatDateSignUp, btnSaveDateBirthSignUp, progressSaveDateBirthSignUp, startAppBanner,
          textViewBirthdaySignUp);
    }
    // Resolves the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
