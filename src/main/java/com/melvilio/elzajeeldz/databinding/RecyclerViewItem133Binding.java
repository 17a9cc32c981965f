/*
 * Gives typed access to the views of one list item. Both inflate methods build the tree from
 * R.layout.recycler_view_item_133 and pass its root to bind. bind looks up an image and two text
 * children inside that root and hands them to the private constructor. The root object fills both
 * the private rootView returned by getRoot and the public recyclerView133 field, so both name one
 * ConstraintLayout. An instance exists only once every required child was found; otherwise bind
 * throws, naming the first id that could not be resolved.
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

public final class RecyclerViewItem133Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddHealthServicesList;

  /**
   * Same object as rootView, since bind passes the one root for both parameters.
   */
  @NonNull
  public final ConstraintLayout recyclerView133;

  @NonNull
  public final TextView textAddHealthServicesList;

  @NonNull
  public final TextView textAddHealthServicesListSecond;

  private RecyclerViewItem133Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddHealthServicesList, @NonNull ConstraintLayout recyclerView133,
      @NonNull TextView textAddHealthServicesList,
      @NonNull TextView textAddHealthServicesListSecond) {
    this.rootView = rootView;
    this.imageAddHealthServicesList = imageAddHealthServicesList;
    this.recyclerView133 = recyclerView133;
    this.textAddHealthServicesList = textAddHealthServicesList;
    this.textAddHealthServicesListSecond = textAddHealthServicesListSecond;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem133Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is then dereferenced by
   * addView.
   */
  @NonNull
  public static RecyclerViewItem133Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.recycler_view_item_133, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem133Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Lookups run in a fixed order: image, then the first text, then the second. Any break skips
    // the return and falls through to the throw with id still set to that lookup.
    missingId: {
      id = R.id.imageAddHealthServicesList;
      ImageView imageAddHealthServicesList = ViewBindings.findChildViewById(rootView, id);
      if (imageAddHealthServicesList == null) {
        break missingId;
      }

      // The cast follows the image lookup. A root that is not a ConstraintLayout but lacks the
      // image therefore gets the missing-view exception and not a ClassCastException.
      ConstraintLayout recyclerView133 = (ConstraintLayout) rootView;

      id = R.id.textAddHealthServicesList;
      TextView textAddHealthServicesList = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthServicesList == null) {
        break missingId;
      }

      id = R.id.textAddHealthServicesListSecond;
      TextView textAddHealthServicesListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthServicesListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem133Binding((ConstraintLayout) rootView,
          imageAddHealthServicesList, recyclerView133, textAddHealthServicesList,
          textAddHealthServicesListSecond);
    }
    // id still holds the lookup that failed, giving a name such as
    // "com.melvilio.elzajeeldz:id/text_addHealthServicesList".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined directly to the resource name, with no separator
    // added by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
