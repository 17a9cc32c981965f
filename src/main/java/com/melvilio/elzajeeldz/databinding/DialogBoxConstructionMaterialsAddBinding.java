/*
 * Gives typed access to the nine views of the dialog_box_construction_materials_add layout, so
 * callers can skip repeated findViewById calls. Both inflate overloads end in bind, and a caller
 * that already holds an inflated tree can call bind directly. bind looks up every child by id in
 * field order and builds an instance through the private constructor only after all of them are
 * found, so no public field of a returned binding is null. If any view is absent, bind throws
 * before an instance exists and names the first missing id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Immutable once built: every field is final and assigned once, and only bind can reach the
 * private constructor.
 */
public final class DialogBoxConstructionMaterialsAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddConstructionsMaterialsCharacteristics;

  @NonNull
  public final Button buttonAddConstructionsMaterialsCharacteristicsCancel;

  @NonNull
  public final EditText editAddConstructionsMaterialsCharacteristics;

  @NonNull
  public final ImageView imageAddConstructionsMaterialsCharacteristics;

  /**
   * The three spinners differ only by id; each field holds the view whose R.id entry has the same
   * name.
   */
  @NonNull
  public final Spinner spinnerAddConstructionsMaterialsCharacteristics;

  @NonNull
  public final Spinner spinnerAddConstructionsMaterialsCharacteristics2;

  @NonNull
  public final Spinner spinnerAddConstructionsMaterialsCharacteristicsPrice;

  @NonNull
  public final TextView textAddConstructionsMaterialsCharacteristics;

  @NonNull
  public final TextView textAddConstructionsMaterialsCharacteristics2;

  /**
   * Only stores views that bind has already found and checked; it does no lookup or null check of
   * its own, so the non-null contract depends on bind.
   */
  private DialogBoxConstructionMaterialsAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddConstructionsMaterialsCharacteristics,
      @NonNull Button buttonAddConstructionsMaterialsCharacteristicsCancel,
      @NonNull EditText editAddConstructionsMaterialsCharacteristics,
      @NonNull ImageView imageAddConstructionsMaterialsCharacteristics,
      @NonNull Spinner spinnerAddConstructionsMaterialsCharacteristics,
      @NonNull Spinner spinnerAddConstructionsMaterialsCharacteristics2,
      @NonNull Spinner spinnerAddConstructionsMaterialsCharacteristicsPrice,
      @NonNull TextView textAddConstructionsMaterialsCharacteristics,
      @NonNull TextView textAddConstructionsMaterialsCharacteristics2) {
    this.rootView = rootView;
    this.buttonAddConstructionsMaterialsCharacteristics = buttonAddConstructionsMaterialsCharacteristics;
    this.buttonAddConstructionsMaterialsCharacteristicsCancel = buttonAddConstructionsMaterialsCharacteristicsCancel;
    this.editAddConstructionsMaterialsCharacteristics = editAddConstructionsMaterialsCharacteristics;
    this.imageAddConstructionsMaterialsCharacteristics = imageAddConstructionsMaterialsCharacteristics;
    this.spinnerAddConstructionsMaterialsCharacteristics = spinnerAddConstructionsMaterialsCharacteristics;
    this.spinnerAddConstructionsMaterialsCharacteristics2 = spinnerAddConstructionsMaterialsCharacteristics2;
    this.spinnerAddConstructionsMaterialsCharacteristicsPrice = spinnerAddConstructionsMaterialsCharacteristicsPrice;
    this.textAddConstructionsMaterialsCharacteristics = textAddConstructionsMaterialsCharacteristics;
    this.textAddConstructionsMaterialsCharacteristics2 = textAddConstructionsMaterialsCharacteristics2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxConstructionMaterialsAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No-parent shortcut: the root is inflated without layout parameters from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxConstructionMaterialsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout's own root rather than the parent; a non-null parent is still used to build
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.dialog_box_construction_materials_add, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws a
    // NullPointerException here, so true must come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception comes after the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogBoxConstructionMaterialsAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup survives the break
    // and can be reported below.
    int id;
    // Each step sets id before its lookup, and the first null breaks out, skipping the remaining
    // lookups and the constructor. Example: if the cancel button is absent, the first lookup
    // succeeds, the second returns null, and id still holds
    // R.id.buttonAddConstructionsMaterialsCharacteristicsCancel when control reaches the throw.
    missingId: {
      id = R.id.buttonAddConstructionsMaterialsCharacteristics;
      Button buttonAddConstructionsMaterialsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddConstructionsMaterialsCharacteristics == null) {
        break missingId;
      }

      id = R.id.buttonAddConstructionsMaterialsCharacteristicsCancel;
      Button buttonAddConstructionsMaterialsCharacteristicsCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddConstructionsMaterialsCharacteristicsCancel == null) {
        break missingId;
      }

      id = R.id.editAddConstructionsMaterialsCharacteristics;
      EditText editAddConstructionsMaterialsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (editAddConstructionsMaterialsCharacteristics == null) {
        break missingId;
      }

      id = R.id.imageAddConstructionsMaterialsCharacteristics;
      ImageView imageAddConstructionsMaterialsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (imageAddConstructionsMaterialsCharacteristics == null) {
        break missingId;
      }

      id = R.id.spinnerAddConstructionsMaterialsCharacteristics;
      Spinner spinnerAddConstructionsMaterialsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddConstructionsMaterialsCharacteristics == null) {
        break missingId;
      }

      id = R.id.spinnerAddConstructionsMaterialsCharacteristics2;
      Spinner spinnerAddConstructionsMaterialsCharacteristics2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddConstructionsMaterialsCharacteristics2 == null) {
        break missingId;
      }

      id = R.id.spinnerAddConstructionsMaterialsCharacteristicsPrice;
      Spinner spinnerAddConstructionsMaterialsCharacteristicsPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddConstructionsMaterialsCharacteristicsPrice == null) {
        break missingId;
      }

      id = R.id.textAddConstructionsMaterialsCharacteristics;
      TextView textAddConstructionsMaterialsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (textAddConstructionsMaterialsCharacteristics == null) {
        break missingId;
      }

      id = R.id.textAddConstructionsMaterialsCharacteristics2;
      TextView textAddConstructionsMaterialsCharacteristics2 = ViewBindings.findChildViewById(rootView, id);
      if (textAddConstructionsMaterialsCharacteristics2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // the tree passed in has a root other than a LinearLayout.
      return new DialogBoxConstructionMaterialsAddBinding((LinearLayout) rootView,
          buttonAddConstructionsMaterialsCharacteristics,
          buttonAddConstructionsMaterialsCharacteristicsCancel,
          editAddConstructionsMaterialsCharacteristics,
          imageAddConstructionsMaterialsCharacteristics,
          spinnerAddConstructionsMaterialsCharacteristics,
          spinnerAddConstructionsMaterialsCharacteristics2,
          spinnerAddConstructionsMaterialsCharacteristicsPrice,
          textAddConstructionsMaterialsCharacteristics,
          textAddConstructionsMaterialsCharacteristics2);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entryName, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a partly bound dialog is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
