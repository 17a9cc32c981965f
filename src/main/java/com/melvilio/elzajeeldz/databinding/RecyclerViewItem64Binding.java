/*
 * Binds the recycler_view_item_64 layout: two image views and three text views inside a
 * ConstraintLayout root. Both inflate overloads create the view tree and pass its root to bind.
 * bind checks the five children in declaration order, building the binding only when all exist and
 * throwing with the first missing id otherwise. getRoot and recyclerView64 return the same root
 * object.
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

public final class RecyclerViewItem64Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNurseriesType;

  /**
   * A second, separate image view; both image ids must exist in the layout.
   */
  @NonNull
  public final ImageView imageNurseriesTypeOrigin;

  /**
   * Holds the root view itself, cast in bind rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout recyclerView64;

  @NonNull
  public final TextView textNurseriesType;

  @NonNull
  public final TextView textNurseriesTypeScientific;

  @NonNull
  public final TextView textNurseriesTypeSecond;

  private RecyclerViewItem64Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNurseriesType, @NonNull ImageView imageNurseriesTypeOrigin,
      @NonNull ConstraintLayout recyclerView64, @NonNull TextView textNurseriesType,
      @NonNull TextView textNurseriesTypeScientific, @NonNull TextView textNurseriesTypeSecond) {
    this.rootView = rootView;
    this.imageNurseriesType = imageNurseriesType;
    this.imageNurseriesTypeOrigin = imageNurseriesTypeOrigin;
    this.recyclerView64 = recyclerView64;
    this.textNurseriesType = textNurseriesType;
    this.textNurseriesTypeScientific = textNurseriesTypeScientific;
    this.textNurseriesTypeSecond = textNurseriesTypeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem64Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params only. An explicit
    // addView follows, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_item_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem64Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Five lookups share one exit. For example, if imageNurseriesTypeOrigin and
    // textNurseriesTypeSecond are both absent, the message names imageNurseriesTypeOrigin, since
    // it is checked second and the search stops there.
    missingId: {
      id = R.id.imageNurseriesType;
      ImageView imageNurseriesType = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesType == null) {
        break missingId;
      }

      id = R.id.imageNurseriesTypeOrigin;
      // Checked before the root cast, so a missing origin image is reported even when the root has
      // the wrong type.
      ImageView imageNurseriesTypeOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesTypeOrigin == null) {
        break missingId;
      }

      // Fails with a ClassCastException, not the missing-id error, if the root is not a
      // ConstraintLayout.
      ConstraintLayout recyclerView64 = (ConstraintLayout) rootView;

      id = R.id.textNurseriesType;
      TextView textNurseriesType = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesType == null) {
        break missingId;
      }

      id = R.id.textNurseriesTypeScientific;
      TextView textNurseriesTypeScientific = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesTypeScientific == null) {
        break missingId;
      }

      id = R.id.textNurseriesTypeSecond;
      TextView textNurseriesTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesTypeSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem64Binding((ConstraintLayout) rootView, imageNurseriesType,
          imageNurseriesTypeOrigin, recyclerView64, textNurseriesType, textNurseriesTypeScientific,
          textNurseriesTypeSecond);
    }
    // id still holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
