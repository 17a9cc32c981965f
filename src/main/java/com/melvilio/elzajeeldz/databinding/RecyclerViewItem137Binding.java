/*
 * Binds one list item built from R.layout.recycler_view_item_137. It holds the item's image view
 * and two text views as final public fields. inflate creates the view tree and passes its root to
 * bind. bind looks the children up by id and calls the private constructor only when all are
 * present. The root fills both rootView and recyclerView137. A missing child makes bind throw with
 * the resource name of the first one absent.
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

public final class RecyclerViewItem137Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddServicesProductList;

  /**
   * Same object as rootView; both are set from the single root passed to bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView137;

  @NonNull
  public final TextView textAddServicesProductList;

  @NonNull
  public final TextView textAddServicesProductListSecond;

  private RecyclerViewItem137Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddServicesProductList, @NonNull ConstraintLayout recyclerView137,
      @NonNull TextView textAddServicesProductList,
      @NonNull TextView textAddServicesProductListSecond) {
    this.rootView = rootView;
    this.imageAddServicesProductList = imageAddServicesProductList;
    this.recyclerView137 = recyclerView137;
    this.textAddServicesProductList = textAddServicesProductList;
    this.textAddServicesProductListSecond = textAddServicesProductListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at bind time, which is also the view that inflate would attach.
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem137Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem137Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only provides layout parameters when
    // present.
    View root = inflater.inflate(R.layout.recycler_view_item_137, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem137Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Checks run in order: image, text, then the text with the second suffix. Each stores its id
    // before searching, so any break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.image_addServicesProductList;
      ImageView imageAddServicesProductList = ViewBindings.findChildViewById(rootView, id);
      if (imageAddServicesProductList == null) {
        break missingId;
      }

      // The cast waits until the image is found. A non-ConstraintLayout root missing the image
      // reports the image id and not a ClassCastException.
      ConstraintLayout recyclerView137 = (ConstraintLayout) rootView;

      id = R.id.text_addServicesProductList;
      TextView textAddServicesProductList = ViewBindings.findChildViewById(rootView, id);
      if (textAddServicesProductList == null) {
        break missingId;
      }

      id = R.id.text_addServicesProductList_second;
      TextView textAddServicesProductListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddServicesProductListSecond == null) {
        break missingId;
      }

      // All three children were found, so every field of the new binding is non-null.
      return new RecyclerViewItem137Binding((ConstraintLayout) rootView,
          imageAddServicesProductList, recyclerView137, textAddServicesProductList,
          textAddServicesProductListSecond);
    }
    // id names the failed lookup, for example
    // "com.melvilio.elzajeeldz:id/text_addServicesProductList".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the prefix followed directly by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
