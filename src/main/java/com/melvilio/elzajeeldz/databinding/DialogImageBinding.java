/*
 * Binds the dialog_image layout, a ConstraintLayout root containing two FloatingActionButtons and
 * one ImageView, and exposes them as final fields. Both inflate overloads end in bind, which
 * requires all three children and fails on the first one that is absent.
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

/**
 * Presentation class for view DialogImage.
 */
@SuppressWarnings("unused")
public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other two view fields, this is non-null in any binding returned by bind.
   */
  @NonNull
  public final FloatingActionButton fcbBacDialogTourist;

  @NonNull
  public final FloatingActionButton fcbForwardDialogTourist;

  @NonNull
  public final ImageView imageDialogTourist;

  private DialogImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fcbBacDialogTourist,
      @NonNull FloatingActionButton fcbForwardDialogTourist,
      @NonNull ImageView imageDialogTourist) {
    this.rootView = rootView;
    this.fcbBacDialogTourist = fcbBacDialogTourist;
    this.fcbForwardDialogTourist = fcbForwardDialogTourist;
    this.imageDialogTourist = imageDialogTourist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup for the error path.
    int id;
    missingId: {
      id = R.id.fcbBacDialogTourist;
      // Yields null if no descendant of the root has this id, which ends the lookups early.
      FloatingActionButton fcbBacDialogTourist = ViewBindings.findChildViewById(rootView, id);
      if (fcbBacDialogTourist == null) {
        break missingId;
      }

      id = R.id.fcbForwardDialogTourist;
      FloatingActionButton fcbForwardDialogTourist = ViewBindings.findChildViewById(rootView, id);
      if (fcbForwardDialogTourist == null) {
        break missingId;
      }

      id = R.id.imageDialogTourist;
      ImageView imageDialogTourist = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogTourist == null) {
        break missingId;
      }

      // Reached only when all three children were found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new DialogImageBinding((ConstraintLayout) rootView, fcbBacDialogTourist,
          fcbForwardDialogTourist, imageDialogTourist);
    }
    // For example, if fcbBacDialogTourist is missing, the later lookups never run, and the message
    // names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
