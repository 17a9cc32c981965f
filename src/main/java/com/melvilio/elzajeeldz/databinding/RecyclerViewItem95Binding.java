/*
 * Holds typed references to a list item made of a ConstraintLayout root, one image and three text
 * views. The inflate overloads create the view tree from the layout resource and delegate to bind.
 * bind resolves each required child by id and fails fast if any is absent, so a returned binding
 * always has every field set.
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

public final class RecyclerViewItem95Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLanguage;

  @NonNull
  public final ConstraintLayout recyclerView95;

  @NonNull
  public final TextView textViewLanguage;

  @NonNull
  public final TextView textViewLanguageClass;

  @NonNull
  public final TextView textViewLanguageSecond;

  private RecyclerViewItem95Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLanguage, @NonNull ConstraintLayout recyclerView95,
      @NonNull TextView textViewLanguage, @NonNull TextView textViewLanguageClass,
      @NonNull TextView textViewLanguageSecond) {
    this.rootView = rootView;
    this.imageLanguage = imageLanguage;
    this.recyclerView95 = recyclerView95;
    this.textViewLanguage = textViewLanguage;
    this.textViewLanguageClass = textViewLanguageClass;
    this.textViewLanguageSecond = textViewLanguageSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem95Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem95Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only shapes the root's layout params, and
    // attaching happens here only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_95, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem95Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. With four children, a layout
    // lacking only textViewLanguageClass gets through two lookups and breaks on the third, with id
    // still set to that child.
    missingId: {
      id = R.id.imageLanguage;
      ImageView imageLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguage == null) {
        break missingId;
      }

      // The root is reused as recyclerView95. A non-ConstraintLayout root throws
      // ClassCastException here, after the image lookup succeeds.
      ConstraintLayout recyclerView95 = (ConstraintLayout) rootView;

      id = R.id.textViewLanguage;
      TextView textViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguage == null) {
        break missingId;
      }

      id = R.id.textViewLanguageClass;
      TextView textViewLanguageClass = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguageClass == null) {
        break missingId;
      }

      id = R.id.textViewLanguageSecond;
      TextView textViewLanguageSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguageSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem95Binding((ConstraintLayout) rootView, imageLanguage,
          recyclerView95, textViewLanguage, textViewLanguageClass, textViewLanguageSecond);
    }
    // Only a break reaches this point. The message names the missing view by its full resource
    // name instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
