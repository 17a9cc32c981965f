/*
 * Gives typed access to the recycler_view_item_158 layout: a ConstraintLayout root with one
 * ImageView and three TextViews. inflate creates the view tree and hands its root to bind. bind
 * resolves the four children by id in a set order. Any missing child stops binding and raises a
 * NullPointerException naming that child, so callers either get every field filled or no object at
 * all.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem158Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHealthAppointment;

  @NonNull
  public final ConstraintLayout recyclerView158;

  @NonNull
  public final TextView textHealthAppointment;

  @NonNull
  public final TextView textHealthAppointmentSecond;

  @NonNull
  public final TextView textHealthAppointmentStatus;

  /**
   * Only bind calls this, after each lookup has succeeded, so no argument is null.
   */
  private RecyclerViewItem158Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHealthAppointment, @NonNull ConstraintLayout recyclerView158,
      @NonNull TextView textHealthAppointment, @NonNull TextView textHealthAppointmentSecond,
      @NonNull TextView textHealthAppointmentStatus) {
    this.rootView = rootView;
    this.imageHealthAppointment = imageHealthAppointment;
    this.recyclerView158 = recyclerView158;
    this.textHealthAppointment = textHealthAppointment;
    this.textHealthAppointmentSecond = textHealthAppointmentSecond;
    this.textHealthAppointmentStatus = textHealthAppointmentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem158Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem158Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item itself. Adding it to parent afterwards
    // keeps the binding rooted at the item, not at the container. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_item_158, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem158Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and success returns from
    // inside the block.
    missingId: {
      id = R.id.imageHealthAppointment;
      ImageView imageHealthAppointment = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthAppointment == null) {
        break missingId;
      }

      // The root is cast, not searched. A different root type fails here with ClassCastException.
      ConstraintLayout recyclerView158 = (ConstraintLayout) rootView;

      id = R.id.textHealthAppointment;
      TextView textHealthAppointment = ViewBindings.findChildViewById(rootView, id);
      if (textHealthAppointment == null) {
        break missingId;
      }

      id = R.id.textHealthAppointmentSecond;
      TextView textHealthAppointmentSecond = ViewBindings.findChildViewById(rootView, id);
      if (textHealthAppointmentSecond == null) {
        break missingId;
      }

      // Last lookup. All four children must exist before the constructor runs.
      id = R.id.textHealthAppointmentStatus;
      TextView textHealthAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textHealthAppointmentStatus == null) {
        break missingId;
      }

      return new RecyclerViewItem158Binding((ConstraintLayout) rootView, imageHealthAppointment,
          recyclerView158, textHealthAppointment, textHealthAppointmentSecond,
          textHealthAppointmentStatus);
    }
    // The id is turned into its full resource name, for example a missing status view yields a
    // message ending in id/textHealthAppointmentStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
