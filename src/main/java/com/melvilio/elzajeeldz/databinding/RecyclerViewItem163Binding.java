/*
 * Binds the recycler_view_item_163 layout, a ConstraintLayout row with one ImageView and three
 * TextViews, to final fields that callers read directly. Calls flow from either inflate overload
 * into bind, which resolves each child by id in a fixed order and hands them to the private
 * constructor only when all four exist. A failed lookup ends bind with an exception naming the
 * absent id, so no half-filled instance is ever returned.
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

public final class RecyclerViewItem163Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageConstructionsMaterialsCharacteristics;

  /**
   * Same object as rootView: bind passes the cast root in both argument positions.
   */
  @NonNull
  public final ConstraintLayout recyclerView163;

  @NonNull
  public final TextView textConstructionsMaterialsCharacteristics;

  @NonNull
  public final TextView textConstructionsMaterialsCharacteristicsSecond;

  @NonNull
  public final TextView textConstructionsMaterialsCharacteristicsType;

  private RecyclerViewItem163Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageConstructionsMaterialsCharacteristics,
      @NonNull ConstraintLayout recyclerView163,
      @NonNull TextView textConstructionsMaterialsCharacteristics,
      @NonNull TextView textConstructionsMaterialsCharacteristicsSecond,
      @NonNull TextView textConstructionsMaterialsCharacteristicsType) {
    this.rootView = rootView;
    this.imageConstructionsMaterialsCharacteristics = imageConstructionsMaterialsCharacteristics;
    this.recyclerView163 = recyclerView163;
    this.textConstructionsMaterialsCharacteristics = textConstructionsMaterialsCharacteristics;
    this.textConstructionsMaterialsCharacteristicsSecond = textConstructionsMaterialsCharacteristicsSecond;
    this.textConstructionsMaterialsCharacteristicsType = textConstructionsMaterialsCharacteristicsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem163Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned row is not shown until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem163Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching is done separately
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_163, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem163Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageConstructionsMaterialsCharacteristics;
      // The lookup searches the root's children, so the root's own id cannot satisfy it.
      ImageView imageConstructionsMaterialsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (imageConstructionsMaterialsCharacteristics == null) {
        break missingId;
      }

      // The cast happens after the image check, so if the image is missing the message names it
      // instead of a ClassCastException being thrown for a root of another type.
      ConstraintLayout recyclerView163 = (ConstraintLayout) rootView;

      id = R.id.textConstructionsMaterialsCharacteristics;
      TextView textConstructionsMaterialsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsCharacteristics == null) {
        break missingId;
      }

      id = R.id.textConstructionsMaterialsCharacteristicsSecond;
      TextView textConstructionsMaterialsCharacteristicsSecond = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsCharacteristicsSecond == null) {
        break missingId;
      }

      id = R.id.textConstructionsMaterialsCharacteristicsType;
      TextView textConstructionsMaterialsCharacteristicsType = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsCharacteristicsType == null) {
        break missingId;
      }

      return new RecyclerViewItem163Binding((ConstraintLayout) rootView,
          imageConstructionsMaterialsCharacteristics, recyclerView163,
          textConstructionsMaterialsCharacteristics, textConstructionsMaterialsCharacteristicsSecond,
          textConstructionsMaterialsCharacteristicsType);
    }
    // Worked case: the Type view is absent, so id holds
    // R.id.textConstructionsMaterialsCharacteristicsType and the exception message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
