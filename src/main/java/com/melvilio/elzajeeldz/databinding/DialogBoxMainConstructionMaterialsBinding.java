/*
 * Maps the views of the dialog_box_main_construction_materials layout onto typed fields: an
 * AdView, one ImageView and seven TextViews under a LinearLayout root. Both inflate methods build
 * the view tree and pass it to bind. bind looks up every required child by id and only then calls
 * the private constructor, so a returned object never carries a null field. getRoot hands back the
 * top LinearLayout, and the public fields give direct access to its children without further
 * lookups.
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

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainConstructionMaterialsBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is the same View object that bind received, narrowed to
   * LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the constructor from a lookup that bind has
   * already checked for null, so readers need no null checks.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imageDialogMainConstructionMaterials;

  @NonNull
  public final TextView textDialogMainConstructionMaterials;

  @NonNull
  public final TextView textDialogMainConstructionMaterialsCharacteristics;

  @NonNull
  public final TextView textDialogMainConstructionMaterialsClassification;

  @NonNull
  public final TextView textDialogMainConstructionMaterialsProducts;

  @NonNull
  public final TextView textDialogMainConstructionMaterialsSecond;

  @NonNull
  public final TextView textDialogMainConstructionMaterialsSize;

  @NonNull
  public final TextView textDialogMainConstructionMaterialsWeight;

  /**
   * Private, so instances come only from bind or from the inflate methods that end in it. It
   * stores the given views as they are, without lookups or checks.
   */
  private DialogBoxMainConstructionMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull ImageView imageDialogMainConstructionMaterials,
      @NonNull TextView textDialogMainConstructionMaterials,
      @NonNull TextView textDialogMainConstructionMaterialsCharacteristics,
      @NonNull TextView textDialogMainConstructionMaterialsClassification,
      @NonNull TextView textDialogMainConstructionMaterialsProducts,
      @NonNull TextView textDialogMainConstructionMaterialsSecond,
      @NonNull TextView textDialogMainConstructionMaterialsSize,
      @NonNull TextView textDialogMainConstructionMaterialsWeight) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageDialogMainConstructionMaterials = imageDialogMainConstructionMaterials;
    this.textDialogMainConstructionMaterials = textDialogMainConstructionMaterials;
    this.textDialogMainConstructionMaterialsCharacteristics = textDialogMainConstructionMaterialsCharacteristics;
    this.textDialogMainConstructionMaterialsClassification = textDialogMainConstructionMaterialsClassification;
    this.textDialogMainConstructionMaterialsProducts = textDialogMainConstructionMaterialsProducts;
    this.textDialogMainConstructionMaterialsSecond = textDialogMainConstructionMaterialsSecond;
    this.textDialogMainConstructionMaterialsSize = textDialogMainConstructionMaterialsSize;
    this.textDialogMainConstructionMaterialsWeight = textDialogMainConstructionMaterialsWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater has nothing to build layout params
   * from, so the root's layout width and height attributes are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static DialogBoxMainConstructionMaterialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater so the root gets layout params that suit that parent, but
   * always with attachToRoot false. It then adds the view itself only when attachToParent is true,
   * which keeps root as the inflated layout rather than the parent that attachToRoot true would
   * return.
   */
  @NonNull
  public static DialogBoxMainConstructionMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_main_construction_materials, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order. If any lookup returns null, it stops at that
   * view and throws, so only the first missing id is reported even when several are absent.
   */
  @NonNull
  public static DialogBoxMainConstructionMaterialsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below. id is
    // written before each lookup, so after the break it still holds the id that was not found. The
    // label shares its name with the String variable further down, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageDialogMainConstructionMaterials;
      ImageView imageDialogMainConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.textDialogMainConstructionMaterials;
      TextView textDialogMainConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.textDialogMainConstructionMaterialsCharacteristics;
      TextView textDialogMainConstructionMaterialsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainConstructionMaterialsCharacteristics == null) {
        break missingId;
      }

      id = R.id.textDialogMainConstructionMaterialsClassification;
      TextView textDialogMainConstructionMaterialsClassification = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainConstructionMaterialsClassification == null) {
        break missingId;
      }

      id = R.id.textDialogMainConstructionMaterialsProducts;
      TextView textDialogMainConstructionMaterialsProducts = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainConstructionMaterialsProducts == null) {
        break missingId;
      }

      id = R.id.textDialogMainConstructionMaterialsSecond;
      TextView textDialogMainConstructionMaterialsSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainConstructionMaterialsSecond == null) {
        break missingId;
      }

      id = R.id.textDialogMainConstructionMaterialsSize;
      TextView textDialogMainConstructionMaterialsSize = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainConstructionMaterialsSize == null) {
        break missingId;
      }

      id = R.id.textDialogMainConstructionMaterialsWeight;
      TextView textDialogMainConstructionMaterialsWeight = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainConstructionMaterialsWeight == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a LinearLayout fails
      // here with a ClassCastException rather than with the missing-view error.
      return new DialogBoxMainConstructionMaterialsBinding((LinearLayout) rootView, adView,
          imageDialogMainConstructionMaterials, textDialogMainConstructionMaterials,
          textDialogMainConstructionMaterialsCharacteristics,
          textDialogMainConstructionMaterialsClassification,
          textDialogMainConstructionMaterialsProducts,
          textDialogMainConstructionMaterialsSecond, textDialogMainConstructionMaterialsSize,
          textDialogMainConstructionMaterialsWeight);
    }
    // getResourceName turns the int id into its package:type/entry form. A missing image view
    // would be reported as com.melvilio.elzajeeldz:id/imageDialogMainConstructionMaterials.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
