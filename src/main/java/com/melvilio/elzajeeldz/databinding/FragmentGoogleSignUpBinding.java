/*
 * Binds the fragment_google_sign_up layout, a ConstraintLayout root with a Button, an ImageView
 * and a TextView, into typed fields. The inflate methods inflate the layout and pass the root to
 * bind. bind resolves the three children in a fixed order, so the first absent one decides the
 * error. A binding is returned only when all three are found.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentGoogleSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textGoogle;

  private FragmentGoogleSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView imageView2, @NonNull TextView textGoogle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imageView2 = imageView2;
    this.textGoogle = textGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent provide layout parameters. The explicit addView
    // then attaches the root only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_google_sign_up, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleSignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The resource id is btn_continue while the field is btnContinue, so the error message uses
      // the resource name btn_continue, not the field name.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imageView2;
      // Reached only after the button lookup succeeded. A miss here leaves id set to
      // R.id.imageView2.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textGoogle;
      TextView textGoogle = ViewBindings.findChildViewById(rootView, id);
      if (textGoogle == null) {
        break missingId;
      }

      // All three children were found, so the constructor receives only non-null views. The root
      // must still be a ConstraintLayout for the cast.
      return new FragmentGoogleSignUpBinding((ConstraintLayout) rootView, btnContinue, imageView2,
          textGoogle);
    }
    // Example: if the button and image exist but textGoogle does not, id is R.id.textGoogle when
    // the block breaks, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
