/*
 * Gives typed access to the views of the recycler_view_item_162 layout: a ConstraintLayout root,
 * one ImageView and five TextViews, held in final fields so callers skip repeated id lookups. Both
 * inflate overloads end in bind, and bind is the only code shown that calls the private
 * constructor, so every instance comes from a root whose six children were all found. bind either
 * returns a complete instance or throws before any object is built. The only state is these view
 * references, fixed at construction.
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

public final class RecyclerViewItem162Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageConstructionMaterialsList;

  @NonNull
  public final ConstraintLayout recyclerView162;

  @NonNull
  public final TextView textConstructionMaterialsList;

  @NonNull
  public final TextView textConstructionMaterialsListDate;

  @NonNull
  public final TextView textConstructionMaterialsListName;

  @NonNull
  public final TextView textConstructionMaterialsListSecond;

  @NonNull
  public final TextView textConstructionMaterialsListState;

  private RecyclerViewItem162Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageConstructionMaterialsList,
      @NonNull ConstraintLayout recyclerView162,
      @NonNull TextView textConstructionMaterialsList,
      @NonNull TextView textConstructionMaterialsListDate,
      @NonNull TextView textConstructionMaterialsListName,
      @NonNull TextView textConstructionMaterialsListSecond,
      @NonNull TextView textConstructionMaterialsListState) {
    this.rootView = rootView;
    this.imageConstructionMaterialsList = imageConstructionMaterialsList;
    this.recyclerView162 = recyclerView162;
    this.textConstructionMaterialsList = textConstructionMaterialsList;
    this.textConstructionMaterialsListDate = textConstructionMaterialsListDate;
    this.textConstructionMaterialsListName = textConstructionMaterialsListName;
    this.textConstructionMaterialsListSecond = textConstructionMaterialsListSecond;
    this.textConstructionMaterialsListState = textConstructionMaterialsListState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem162Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row comes back detached and without layout params
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only lends layout params, and
    // attaching is done by hand below, so a true flag with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_item_162, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem162Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageConstructionMaterialsList;
      // findChildViewById searches the root's children, so the root's own id can never satisfy
      // this or any later lookup.
      ImageView imageConstructionMaterialsList = ViewBindings.findChildViewById(rootView, id);
      if (imageConstructionMaterialsList == null) {
        break missingId;
      }

      // This cast runs after the image lookup, so a missing image is reported by name before a
      // root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout recyclerView162 = (ConstraintLayout) rootView;

      id = R.id.textConstructionMaterialsList;
      TextView textConstructionMaterialsList = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionMaterialsList == null) {
        break missingId;
      }

      id = R.id.textConstructionMaterialsListDate;
      TextView textConstructionMaterialsListDate = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionMaterialsListDate == null) {
        break missingId;
      }

      id = R.id.textConstructionMaterialsListName;
      TextView textConstructionMaterialsListName = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionMaterialsListName == null) {
        break missingId;
      }

      id = R.id.textConstructionMaterialsListSecond;
      TextView textConstructionMaterialsListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionMaterialsListSecond == null) {
        break missingId;
      }

      id = R.id.textConstructionMaterialsListState;
      TextView textConstructionMaterialsListState = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionMaterialsListState == null) {
        break missingId;
      }

      return new RecyclerViewItem162Binding((ConstraintLayout) rootView,
          imageConstructionMaterialsList, recyclerView162, textConstructionMaterialsList,
          textConstructionMaterialsListDate, textConstructionMaterialsListName,
          textConstructionMaterialsListSecond, textConstructionMaterialsListState);
    }
    // id still holds the step that failed; for example, with the date view absent it is
    // R.id.textConstructionMaterialsListDate, and getResourceName turns it into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
