/*
 * Binds one list item inflated from R.layout.recycler_view_item_139, exposing an image and two
 * text views. inflate creates the tree and delegates to bind. bind resolves the children by id
 * within the root, in a fixed order, before calling the private constructor. rootView and
 * recyclerView139 reference the same ConstraintLayout. When a child cannot be found, bind ends
 * with an exception naming it instead of returning a partly filled binding.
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

public final class RecyclerViewItem139Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageServicesProductAddList;

  /**
   * Holds the root itself; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout recyclerView139;

  @NonNull
  public final TextView textServicesProductAddList;

  @NonNull
  public final TextView textServicesProductAddListSecond;

  private RecyclerViewItem139Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageServicesProductAddList, @NonNull ConstraintLayout recyclerView139,
      @NonNull TextView textServicesProductAddList,
      @NonNull TextView textServicesProductAddListSecond) {
    this.rootView = rootView;
    this.imageServicesProductAddList = imageServicesProductAddList;
    this.recyclerView139 = recyclerView139;
    this.textServicesProductAddList = textServicesProductAddList;
    this.textServicesProductAddListSecond = textServicesProductAddListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured by bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem139Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem139Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if given, only shapes the new root's layout
    // parameters.
    View root = inflater.inflate(R.layout.recycler_view_item_139, parent, false);
    if (attachToParent) {
      // Runs only when requested, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem139Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Lookups go image, text, second text. Because id is set before each search, a break leaves it
    // on the view that was not found.
    missingId: {
      id = R.id.imageServicesProductAddList;
      ImageView imageServicesProductAddList = ViewBindings.findChildViewById(rootView, id);
      if (imageServicesProductAddList == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a wrong root type surfaces as a
      // ClassCastException only when the image is present.
      ConstraintLayout recyclerView139 = (ConstraintLayout) rootView;

      id = R.id.textServicesProductAddList;
      TextView textServicesProductAddList = ViewBindings.findChildViewById(rootView, id);
      if (textServicesProductAddList == null) {
        break missingId;
      }

      id = R.id.textServicesProductAddListSecond;
      TextView textServicesProductAddListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textServicesProductAddListSecond == null) {
        break missingId;
      }

      // Every child was found, so the binding never holds a null view.
      return new RecyclerViewItem139Binding((ConstraintLayout) rootView,
          imageServicesProductAddList, recyclerView139, textServicesProductAddList,
          textServicesProductAddListSecond);
    }
    // id keeps the failed lookup, for example
    // "com.melvilio.elzajeeldz:id/text_servicesProductAddList_second".
    String missingId = rootView.getResources().getResourceName(id);
    // Message is the fixed prefix with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
