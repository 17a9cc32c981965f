/*
 * Binds the recycler_view_item_180 layout to an image and three text views inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up each child
 * by id in a fixed order and throws a NullPointerException with the first missing id's resource
 * name. The root is stored both as rootView for getRoot and as the public recyclerView180.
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

public final class RecyclerViewItem180Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageExit;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerView180;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textExitDate;

  @NonNull
  public final TextView textExitName;

  private RecyclerViewItem180Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageExit, @NonNull ConstraintLayout recyclerView180,
      @NonNull TextView textExit, @NonNull TextView textExitDate,
      @NonNull TextView textExitName) {
    this.rootView = rootView;
    this.imageExit = imageExit;
    this.recyclerView180 = recyclerView180;
    this.textExit = textExit;
    this.textExitDate = textExitDate;
    this.textExitName = textExitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem180Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem180Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attach false, so the item
    // root comes back for bind. A true attachToParent adds it manually and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_view_item_180, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem180Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageExit;
      // findChildViewById searches the root's descendants and yields null when none has this id.
      ImageView imageExit = ViewBindings.findChildViewById(rootView, id);
      if (imageExit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after imageExit was
      // found and before the three text lookups.
      ConstraintLayout recyclerView180 = (ConstraintLayout) rootView;

      id = R.id.textExit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.textExitDate;
      TextView textExitDate = ViewBindings.findChildViewById(rootView, id);
      if (textExitDate == null) {
        break missingId;
      }

      id = R.id.textExitName;
      TextView textExitName = ViewBindings.findChildViewById(rootView, id);
      if (textExitName == null) {
        break missingId;
      }

      return new RecyclerViewItem180Binding((ConstraintLayout) rootView, imageExit,
          recyclerView180, textExit, textExitDate, textExitName);
    }
    // Lookups run image, textExit, textExitDate, textExitName. If textExitDate and textExitName
    // are both missing, id is textExitDate when the block exits, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
