/*
 * Binds the views of layout recycler_view_item_148 to typed fields: one image view and three text
 * views, all under a ConstraintLayout root. Both inflate overloads end in bind. Callers can also
 * pass bind a view inflated elsewhere. bind looks up each child by id in a fixed order and throws
 * on the first one it cannot find, so a binding that is returned holds only non-null views.
 * getRoot and the public recyclerView148 field return the same ConstraintLayout object.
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

public final class RecyclerViewItem148Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHealthServicesListAdd;

  @NonNull
  public final ConstraintLayout recyclerView148;

  @NonNull
  public final TextView textHealthServicesListAdd;

  @NonNull
  public final TextView textHealthServicesListAddPrice;

  @NonNull
  public final TextView textHealthServicesListAddSecond;

  private RecyclerViewItem148Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHealthServicesListAdd,
      @NonNull ConstraintLayout recyclerView148, @NonNull TextView textHealthServicesListAdd,
      @NonNull TextView textHealthServicesListAddPrice,
      @NonNull TextView textHealthServicesListAddSecond) {
    this.rootView = rootView;
    this.imageHealthServicesListAdd = imageHealthServicesListAdd;
    this.recyclerView148 = recyclerView148;
    this.textHealthServicesListAdd = textHealthServicesListAdd;
    this.textHealthServicesListAddPrice = textHealthServicesListAddPrice;
    this.textHealthServicesListAddSecond = textHealthServicesListAddSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem148Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params of the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem148Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attaching is always false here. The inflater can then build the
    // root's layout params from parent, while attaching happens below only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.recycler_view_item_148, parent, false);
    // Precondition: when attachToParent is true, parent must not be null. Otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem148Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageHealthServicesListAdd;
      ImageView imageHealthServicesListAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthServicesListAdd == null) {
        break missingId;
      }

      // The root is cast, not searched for. A rootView that is not a ConstraintLayout fails here
      // with a ClassCastException, after the image view has already been found.
      ConstraintLayout recyclerView148 = (ConstraintLayout) rootView;

      id = R.id.textHealthServicesListAdd;
      TextView textHealthServicesListAdd = ViewBindings.findChildViewById(rootView, id);
      if (textHealthServicesListAdd == null) {
        break missingId;
      }

      id = R.id.textHealthServicesListAddPrice;
      TextView textHealthServicesListAddPrice = ViewBindings.findChildViewById(rootView, id);
      if (textHealthServicesListAddPrice == null) {
        break missingId;
      }

      id = R.id.textHealthServicesListAddSecond;
      TextView textHealthServicesListAddSecond = ViewBindings.findChildViewById(rootView, id);
      if (textHealthServicesListAddSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem148Binding((ConstraintLayout) rootView, imageHealthServicesListAdd,
          recyclerView148, textHealthServicesListAdd, textHealthServicesListAddPrice,
          textHealthServicesListAddSecond);
    }
    // id still holds the last id tried, which is the missing one. Example: the price text view is
    // absent. The image and first text checks pass, id is R.id.textHealthServicesListAddPrice, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
