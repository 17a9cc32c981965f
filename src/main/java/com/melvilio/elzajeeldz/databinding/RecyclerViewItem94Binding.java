/*
 * Holds typed references to the views of one list item: a ConstraintLayout root with an image and
 * two text views. Either inflate overload builds the view tree from the layout resource and passes
 * it to bind. bind looks up each required child by id and returns an immutable holder. Callers
 * that already have an inflated view call bind directly, then read the public fields or getRoot to
 * fill the item.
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

public final class RecyclerViewItem94Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRealEstateInformationsProperties;

  @NonNull
  public final ConstraintLayout recyclerView94;

  @NonNull
  public final TextView textRealEstateInformationsProperties;

  @NonNull
  public final TextView textRealEstateInformationsPropertiesSecond;

  private RecyclerViewItem94Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRealEstateInformationsProperties,
      @NonNull ConstraintLayout recyclerView94,
      @NonNull TextView textRealEstateInformationsProperties,
      @NonNull TextView textRealEstateInformationsPropertiesSecond) {
    this.rootView = rootView;
    this.imageRealEstateInformationsProperties = imageRealEstateInformationsProperties;
    this.recyclerView94 = recyclerView94;
    this.textRealEstateInformationsProperties = textRealEstateInformationsProperties;
    this.textRealEstateInformationsPropertiesSecond = textRealEstateInformationsPropertiesSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem94Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem94Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent only supplies layout params here,
    // and attaching is done by hand below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.recycler_view_item_94, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem94Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labelled block therefore
    // leaves id holding the first required child that findChildViewById did not find among the
    // root's descendants.
    missingId: {
      id = R.id.imageRealEstateInformationsProperties;
      ImageView imageRealEstateInformationsProperties = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateInformationsProperties == null) {
        break missingId;
      }

      // The root itself serves as recyclerView94. A root of another type fails this cast with a
      // ClassCastException instead of the missing-id error below.
      ConstraintLayout recyclerView94 = (ConstraintLayout) rootView;

      id = R.id.textRealEstateInformationsProperties;
      TextView textRealEstateInformationsProperties = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformationsProperties == null) {
        break missingId;
      }

      id = R.id.textRealEstateInformationsPropertiesSecond;
      TextView textRealEstateInformationsPropertiesSecond = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformationsPropertiesSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem94Binding((ConstraintLayout) rootView,
          imageRealEstateInformationsProperties, recyclerView94,
          textRealEstateInformationsProperties, textRealEstateInformationsPropertiesSecond);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name. For example, if the image and first text view are found but the
    // second text view is absent, id holds that last id and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
