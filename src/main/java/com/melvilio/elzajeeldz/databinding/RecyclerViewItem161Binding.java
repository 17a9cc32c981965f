/*
 * Provides typed references for the recycler_view_item_161 layout: a ConstraintLayout root with
 * one ImageView and four TextViews. Both inflate overloads produce the view tree and pass its root
 * to bind. bind looks up the five children by id in declaration order, returns a fully populated
 * instance when all exist, and otherwise throws a NullPointerException naming the first child
 * missing. The fields are public and final, so callers read them directly and cannot reassign
 * them.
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

public final class RecyclerViewItem161Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMyListConstructionsMaterials;

  /**
   * Not found by id. bind sets it to the root cast to ConstraintLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerView161;

  @NonNull
  public final TextView textMyListConstructionsMaterials;

  @NonNull
  public final TextView textMyListConstructionsMaterialsDate;

  @NonNull
  public final TextView textMyListConstructionsMaterialsName;

  @NonNull
  public final TextView textMyListConstructionsMaterialsSecond;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private RecyclerViewItem161Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMyListConstructionsMaterials,
      @NonNull ConstraintLayout recyclerView161,
      @NonNull TextView textMyListConstructionsMaterials,
      @NonNull TextView textMyListConstructionsMaterialsDate,
      @NonNull TextView textMyListConstructionsMaterialsName,
      @NonNull TextView textMyListConstructionsMaterialsSecond) {
    this.rootView = rootView;
    this.imageMyListConstructionsMaterials = imageMyListConstructionsMaterials;
    this.recyclerView161 = recyclerView161;
    this.textMyListConstructionsMaterials = textMyListConstructionsMaterials;
    this.textMyListConstructionsMaterialsDate = textMyListConstructionsMaterialsDate;
    this.textMyListConstructionsMaterialsName = textMyListConstructionsMaterialsName;
    this.textMyListConstructionsMaterialsSecond = textMyListConstructionsMaterialsSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem161Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem161Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item even when parent is
    // given. It is attached here only on request, and a null parent with a true flag throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.recycler_view_item_161, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem161Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Every failed check breaks to the throw after this block. The only normal exit is the return
    // at its end.
    missingId: {
      id = R.id.imageMyListConstructionsMaterials;
      ImageView imageMyListConstructionsMaterials = ViewBindings.findChildViewById(rootView, id);
      if (imageMyListConstructionsMaterials == null) {
        break missingId;
      }

      // A cast, not a lookup. A non-ConstraintLayout root fails with ClassCastException before any
      // TextView is checked.
      ConstraintLayout recyclerView161 = (ConstraintLayout) rootView;

      id = R.id.textMyListConstructionsMaterials;
      TextView textMyListConstructionsMaterials = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterials == null) {
        break missingId;
      }

      id = R.id.textMyListConstructionsMaterialsDate;
      TextView textMyListConstructionsMaterialsDate = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterialsDate == null) {
        break missingId;
      }

      id = R.id.textMyListConstructionsMaterialsName;
      TextView textMyListConstructionsMaterialsName = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterialsName == null) {
        break missingId;
      }

      // Last lookup. Reaching it means the image and the first three TextViews were all found.
      id = R.id.textMyListConstructionsMaterialsSecond;
      TextView textMyListConstructionsMaterialsSecond = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterialsSecond == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as recyclerView161.
      return new RecyclerViewItem161Binding((ConstraintLayout) rootView,
          imageMyListConstructionsMaterials, recyclerView161, textMyListConstructionsMaterials,
          textMyListConstructionsMaterialsDate, textMyListConstructionsMaterialsName,
          textMyListConstructionsMaterialsSecond);
    }
    // Worked case: if textMyListConstructionsMaterialsName is absent, the break leaves id at that
    // value. The message then ends in id/textMyListConstructionsMaterialsName, and
    // textMyListConstructionsMaterialsSecond is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
