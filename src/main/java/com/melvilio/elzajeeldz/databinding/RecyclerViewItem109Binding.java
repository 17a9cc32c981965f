/*
 * Wraps the recycler_view_item_109 layout, an image and two text views inside a LinearLayout root,
 * as typed fields. Unlike a ConstraintLayout item, the root is cast to LinearLayout both for the
 * field and for getRoot. inflate creates the view tree and passes it to bind. bind resolves each
 * child by ID and throws at the first one that is missing.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * A binding exists only after bind has found all required children, so no field is ever null.
 */
public final class RecyclerViewItem109Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageConstructionMaterials;

  @NonNull
  public final LinearLayout recyclerView109;

  @NonNull
  public final TextView textConstructionMaterials;

  @NonNull
  public final TextView textConstructionMaterialsSecond;

  private RecyclerViewItem109Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageConstructionMaterials, @NonNull LinearLayout recyclerView109,
      @NonNull TextView textConstructionMaterials,
      @NonNull TextView textConstructionMaterialsSecond) {
    this.rootView = rootView;
    this.imageConstructionMaterials = imageConstructionMaterials;
    this.recyclerView109 = recyclerView109;
    this.textConstructionMaterials = textConstructionMaterials;
    this.textConstructionMaterialsSecond = textConstructionMaterialsSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem109Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem109Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the actual attach happens in
    // addView below. Passing attachToParent true with a null parent therefore fails.
    View root = inflater.inflate(R.layout.recycler_view_item_109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem109Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the ID being searched, so a break leaves the missing one in it. With
    // textConstructionMaterials absent, the exception names id/textConstructionMaterials and the
    // second text view is not searched.
    missingId: {
      id = R.id.imageConstructionMaterials;
      ImageView imageConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (imageConstructionMaterials == null) {
        break missingId;
      }

      // The root fills recyclerView109 directly. This cast throws ClassCastException if the
      // layout's root is not a LinearLayout, after imageConstructionMaterials has been found.
      LinearLayout recyclerView109 = (LinearLayout) rootView;

      id = R.id.textConstructionMaterials;
      TextView textConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.textConstructionMaterialsSecond;
      TextView textConstructionMaterialsSecond = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionMaterialsSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem109Binding((LinearLayout) rootView, imageConstructionMaterials,
          recyclerView109, textConstructionMaterials, textConstructionMaterialsSecond);
    }
    // Reached only through a break. It reports the resource name of the last ID that was searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
