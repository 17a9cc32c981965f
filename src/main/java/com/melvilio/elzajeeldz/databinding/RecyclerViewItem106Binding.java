/*
 * Wraps the views of the recycler_view_item_106 layout, an image and two text views under a
 * ConstraintLayout root, in fields a caller can use directly. inflate builds the view tree and
 * passes it to bind. bind fetches each child by ID and returns a binding only if all three exist.
 * Otherwise it throws an exception that carries the resource name of the first one missing.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and it passes only views
 * it has already checked for null.
 */
public final class RecyclerViewItem106Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSettingsComponentsHelp;

  @NonNull
  public final ConstraintLayout recyclerView106;

  @NonNull
  public final TextView textSettingsComponentsHelp;

  @NonNull
  public final TextView textSettingsComponentsHelp2;

  private RecyclerViewItem106Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSettingsComponentsHelp, @NonNull ConstraintLayout recyclerView106,
      @NonNull TextView textSettingsComponentsHelp, @NonNull TextView textSettingsComponentsHelp2) {
    this.rootView = rootView;
    this.imageSettingsComponentsHelp = imageSettingsComponentsHelp;
    this.recyclerView106 = recyclerView106;
    this.textSettingsComponentsHelp = textSettingsComponentsHelp;
    this.textSettingsComponentsHelp2 = textSettingsComponentsHelp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem106Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the root is added by
    // hand below, which throws if parent is null.
    View root = inflater.inflate(R.layout.recycler_view_item_106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem106Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is overwritten just before each lookup, so on any break it names the view that was not
    // found. If textSettingsComponentsHelp2 is missing, the exception ends with its entry name.
    missingId: {
      id = R.id.imageSettingsComponentsHelp;
      ImageView imageSettingsComponentsHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageSettingsComponentsHelp == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself fills this field. A non-ConstraintLayout root
      // fails with ClassCastException, though only after imageSettingsComponentsHelp has been
      // found.
      ConstraintLayout recyclerView106 = (ConstraintLayout) rootView;

      id = R.id.textSettingsComponentsHelp;
      TextView textSettingsComponentsHelp = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsComponentsHelp == null) {
        break missingId;
      }

      id = R.id.textSettingsComponentsHelp2;
      TextView textSettingsComponentsHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsComponentsHelp2 == null) {
        break missingId;
      }

      return new RecyclerViewItem106Binding((ConstraintLayout) rootView,
          imageSettingsComponentsHelp, recyclerView106, textSettingsComponentsHelp,
          textSettingsComponentsHelp2);
    }
    // Reached only by a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
