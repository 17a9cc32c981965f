/*
 * Gives typed access to the ten views of the dialog_box_contacts layout: nine image buttons and
 * one image view. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a tree that was inflated elsewhere. bind resolves each view by id in
 * declaration order and calls the private constructor only once all ten are found, so every field
 * of a returned binding is non-null. A missing view makes bind throw, naming the first id it could
 * not find.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Holds no state beyond the final view references set once at construction; instances come only
 * from bind.
 */
public final class DialogBoxContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine image buttons all have the same type and differ only by id, so each field must stay
   * matched to the R.id entry of the same name.
   */
  @NonNull
  public final ImageButton imageButtonContactFacebook;

  @NonNull
  public final ImageButton imageButtonContactImo;

  @NonNull
  public final ImageButton imageButtonContactLine;

  @NonNull
  public final ImageButton imageButtonContactLocation;

  @NonNull
  public final ImageButton imageButtonContactMessenger;

  @NonNull
  public final ImageButton imageButtonContactPhone;

  @NonNull
  public final ImageButton imageButtonContactTelegram;

  @NonNull
  public final ImageButton imageButtonContactViber;

  @NonNull
  public final ImageButton imageButtonContactWhatsapp;

  @NonNull
  public final ImageView imageDialogBoxContact1;

  /**
   * Copies the views that bind has already found; it has no checks of its own.
   */
  private DialogBoxContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonContactFacebook, @NonNull ImageButton imageButtonContactImo,
      @NonNull ImageButton imageButtonContactLine, @NonNull ImageButton imageButtonContactLocation,
      @NonNull ImageButton imageButtonContactMessenger,
      @NonNull ImageButton imageButtonContactPhone,
      @NonNull ImageButton imageButtonContactTelegram,
      @NonNull ImageButton imageButtonContactViber,
      @NonNull ImageButton imageButtonContactWhatsapp, @NonNull ImageView imageDialogBoxContact1) {
    this.rootView = rootView;
    this.imageButtonContactFacebook = imageButtonContactFacebook;
    this.imageButtonContactImo = imageButtonContactImo;
    this.imageButtonContactLine = imageButtonContactLine;
    this.imageButtonContactLocation = imageButtonContactLocation;
    this.imageButtonContactMessenger = imageButtonContactMessenger;
    this.imageButtonContactPhone = imageButtonContactPhone;
    this.imageButtonContactTelegram = imageButtonContactTelegram;
    this.imageButtonContactViber = imageButtonContactViber;
    this.imageButtonContactWhatsapp = imageButtonContactWhatsapp;
    this.imageDialogBoxContact1 = imageDialogBoxContact1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever the flag says, so the returned view is the layout
    // root; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_box_contacts, parent, false);
    // When the flag is true, the parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view raises its exception after the root
    // may already be in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogBoxContactsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the lookup that failed is still available after
    // the break.
    int id;
    // Each step records its id, then searches under rootView; the first null breaks out, skipping
    // the rest. Example: with all views present except the Viber button, seven lookups succeed,
    // the eighth returns null, and id holds R.id.imageButtonContactViber at the throw.
    missingId: {
      id = R.id.imageButtonContactFacebook;
      ImageButton imageButtonContactFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactFacebook == null) {
        break missingId;
      }

      id = R.id.imageButtonContactImo;
      ImageButton imageButtonContactImo = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactImo == null) {
        break missingId;
      }

      id = R.id.imageButtonContactLine;
      ImageButton imageButtonContactLine = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactLine == null) {
        break missingId;
      }

      id = R.id.imageButtonContactLocation;
      ImageButton imageButtonContactLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactLocation == null) {
        break missingId;
      }

      id = R.id.imageButtonContactMessenger;
      ImageButton imageButtonContactMessenger = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactMessenger == null) {
        break missingId;
      }

      id = R.id.imageButtonContactPhone;
      ImageButton imageButtonContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactPhone == null) {
        break missingId;
      }

      id = R.id.imageButtonContactTelegram;
      ImageButton imageButtonContactTelegram = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactTelegram == null) {
        break missingId;
      }

      id = R.id.imageButtonContactViber;
      ImageButton imageButtonContactViber = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactViber == null) {
        break missingId;
      }

      id = R.id.imageButtonContactWhatsapp;
      ImageButton imageButtonContactWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactWhatsapp == null) {
        break missingId;
      }

      id = R.id.imageDialogBoxContact1;
      ImageView imageDialogBoxContact1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBoxContact1 == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogBoxContactsBinding((LinearLayout) rootView, imageButtonContactFacebook,
          imageButtonContactImo, imageButtonContactLine, imageButtonContactLocation,
          imageButtonContactMessenger, imageButtonContactPhone, imageButtonContactTelegram,
          imageButtonContactViber, imageButtonContactWhatsapp, imageDialogBoxContact1);
    }
    // Converts the failing id into its full resource name, in the form package:id/entryName, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException, so no binding with missing views is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
