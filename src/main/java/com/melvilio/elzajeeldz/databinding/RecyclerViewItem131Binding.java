/*
 * Binds one recycler_view_item_131 row, exposing its image, two text views and its
 * ConstraintLayout root as final fields. inflate builds the tree and calls bind, which finds the
 * three children in order and throws with the first missing ID's resource name if one is absent.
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

public final class RecyclerViewItem131Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddHealthProcess;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout recyclerView131;

  @NonNull
  public final TextView texAddHealthProcess;

  @NonNull
  public final TextView textAddHealthProcessSecond;

  /**
   * Private constructor, called only from bind after every lookup has returned a non-null view.
   */
  private RecyclerViewItem131Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddHealthProcess, @NonNull ConstraintLayout recyclerView131,
      @NonNull TextView texAddHealthProcess, @NonNull TextView textAddHealthProcessSecond) {
    this.rootView = rootView;
    this.imageAddHealthProcess = imageAddHealthProcess;
    this.recyclerView131 = recyclerView131;
    this.texAddHealthProcess = texAddHealthProcess;
    this.textAddHealthProcessSecond = textAddHealthProcessSecond;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static RecyclerViewItem131Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself, but it takes its layout params from parent;
   * addView runs only when attachToParent is true, which then requires a non-null parent.
   */
  public static RecyclerViewItem131Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_131, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the image, then texAddHealthProcess, then textAddHealthProcessSecond. The first null
   * result stops the search with id holding that ID. If texAddHealthProcess is missing, for
   * example, the second text view is never searched for.
   */
  public static RecyclerViewItem131Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageAddHealthProcess;
      ImageView imageAddHealthProcess = ViewBindings.findChildViewById(rootView, id);
      if (imageAddHealthProcess == null) {
        break missingId;
      }

      // Reached only after the image is found; a root of another type throws a ClassCastException
      // here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.texAddHealthProcess;
      TextView texAddHealthProcess = ViewBindings.findChildViewById(rootView, id);
      if (texAddHealthProcess == null) {
        break missingId;
      }

      id = R.id.textAddHealthProcessSecond;
      TextView textAddHealthProcessSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthProcessSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem131Binding((ConstraintLayout) rootView, imageAddHealthProcess,
          root, texAddHealthProcess, textAddHealthProcessSecond);
    }
    // Turns the failing ID into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
