/*
 * Exposes the recycler_view_item_63 layout as fields for one image view and three text views under
 * a ConstraintLayout root. inflate creates the views from the layout and hands the root to bind.
 * bind finds each required child by id in field order, returns a fully filled binding, or throws
 * naming the first id it could not find. The same root object backs getRoot and recyclerView63.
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

public final class RecyclerViewItem63Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNurseriesFamily;

  /**
   * Assigned the root passed to bind, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerView63;

  @NonNull
  public final TextView textNurseriesFamily;

  @NonNull
  public final TextView textNurseriesFamilyScientific;

  @NonNull
  public final TextView textNurseriesFamilySecond;

  private RecyclerViewItem63Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNurseriesFamily, @NonNull ConstraintLayout recyclerView63,
      @NonNull TextView textNurseriesFamily, @NonNull TextView textNurseriesFamilyScientific,
      @NonNull TextView textNurseriesFamilySecond) {
    this.rootView = rootView;
    this.imageNurseriesFamily = imageNurseriesFamily;
    this.recyclerView63 = recyclerView63;
    this.textNurseriesFamily = textNurseriesFamily;
    this.textNurseriesFamilyScientific = textNurseriesFamilyScientific;
    this.textNurseriesFamilySecond = textNurseriesFamilySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem63Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem63Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.recycler_view_item_63, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem63Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first absent id. For example, if both textNurseriesFamily and
    // textNurseriesFamilySecond were missing, only textNurseriesFamily is reported.
    missingId: {
      id = R.id.imageNurseriesFamily;
      ImageView imageNurseriesFamily = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesFamily == null) {
        break missingId;
      }

      // Not a lookup: a wrong root type shows up as a ClassCastException here.
      ConstraintLayout recyclerView63 = (ConstraintLayout) rootView;

      id = R.id.textNurseriesFamily;
      TextView textNurseriesFamily = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesFamily == null) {
        break missingId;
      }

      id = R.id.textNurseriesFamilyScientific;
      // The scientific-name text view is required like the others; a layout without it cannot be
      // bound.
      TextView textNurseriesFamilyScientific = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesFamilyScientific == null) {
        break missingId;
      }

      id = R.id.textNurseriesFamilySecond;
      TextView textNurseriesFamilySecond = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesFamilySecond == null) {
        break missingId;
      }

      return new RecyclerViewItem63Binding((ConstraintLayout) rootView, imageNurseriesFamily,
          recyclerView63, textNurseriesFamily, textNurseriesFamilyScientific,
          textNurseriesFamilySecond);
    }
    // Reports the failing view by resource name rather than by raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
