/*
 * Binds the fragment_guarantor layout, a ConstraintLayout root with a floating action button and
 * an ImageView, into typed fields. Each inflate path inflates the layout and then calls bind. bind
 * looks up the button first and the image second, and it either returns a binding holding both
 * views or throws, naming the first missing id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentGuarantorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabQrCodeGuarantor;

  @NonNull
  public final ImageView idIVQrcodeGuarantor;

  private FragmentGuarantorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabQrCodeGuarantor, @NonNull ImageView idIVQrcodeGuarantor) {
    this.rootView = rootView;
    this.fabQrCodeGuarantor = fabQrCodeGuarantor;
    this.idIVQrcodeGuarantor = idIVQrcodeGuarantor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is attached at most once, through addView, and only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_guarantor, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fabQrCodeGuarantor;
      // The lookup order sets which id is reported. With the button absent, the image is never
      // checked.
      FloatingActionButton fabQrCodeGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (fabQrCodeGuarantor == null) {
        break missingId;
      }

      id = R.id.idIVQrcodeGuarantor;
      // A miss here leaves id as R.id.idIVQrcodeGuarantor, so the message names the image and not
      // the button.
      ImageView idIVQrcodeGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (idIVQrcodeGuarantor == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Another root type throws a
      // ClassCastException after both lookups have already succeeded.
      return new FragmentGuarantorBinding((ConstraintLayout) rootView, fabQrCodeGuarantor,
          idIVQrcodeGuarantor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
