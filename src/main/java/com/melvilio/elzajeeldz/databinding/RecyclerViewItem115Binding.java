/*
 * Wraps the recycler_view_item_115 row layout and exposes its two image views, two text views and
 * root ConstraintLayout as typed fields. inflate creates the tree and defers to bind, which
 * resolves each required child by id in a fixed order. On success it yields an instance with every
 * field non-null, and the first missing child aborts with a NullPointerException carrying its
 * resource name.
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

public final class RecyclerViewItem115Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagAddNewAnimalsTypes;

  @NonNull
  public final ImageView imageAddNewAnimalsTypes;

  /**
   * Assigned from the root itself, so it is the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerView115;

  @NonNull
  public final TextView textAddNewAnimalsTypes;

  @NonNull
  public final TextView textAddNewAnimalsTypesSecond;

  private RecyclerViewItem115Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagAddNewAnimalsTypes, @NonNull ImageView imageAddNewAnimalsTypes,
      @NonNull ConstraintLayout recyclerView115, @NonNull TextView textAddNewAnimalsTypes,
      @NonNull TextView textAddNewAnimalsTypesSecond) {
    this.rootView = rootView;
    this.flagAddNewAnimalsTypes = flagAddNewAnimalsTypes;
    this.imageAddNewAnimalsTypes = imageAddNewAnimalsTypes;
    this.recyclerView115 = recyclerView115;
    this.textAddNewAnimalsTypes = textAddNewAnimalsTypes;
    this.textAddNewAnimalsTypesSecond = textAddNewAnimalsTypesSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem115Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the new row stands alone and receives no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem115Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater does not attach and returns the row root, which is what bind
    // must receive. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.recycler_view_item_115, parent, false);
    // attachToParent true with a null parent makes addView fail, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem115Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.flagAddNewAnimalsTypes;
      ImageView flagAddNewAnimalsTypes = ViewBindings.findChildViewById(rootView, id);
      if (flagAddNewAnimalsTypes == null) {
        break missingId;
      }

      id = R.id.imageAddNewAnimalsTypes;
      ImageView imageAddNewAnimalsTypes = ViewBindings.findChildViewById(rootView, id);
      if (imageAddNewAnimalsTypes == null) {
        break missingId;
      }

      // Unlike the lookups, this cast neither sets id nor breaks out, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout recyclerView115 = (ConstraintLayout) rootView;

      id = R.id.textAddNewAnimalsTypes;
      TextView textAddNewAnimalsTypes = ViewBindings.findChildViewById(rootView, id);
      if (textAddNewAnimalsTypes == null) {
        break missingId;
      }

      id = R.id.textAddNewAnimalsTypesSecond;
      TextView textAddNewAnimalsTypesSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddNewAnimalsTypesSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem115Binding((ConstraintLayout) rootView, flagAddNewAnimalsTypes,
          imageAddNewAnimalsTypes, recyclerView115, textAddNewAnimalsTypes,
          textAddNewAnimalsTypesSecond);
    }
    // Example: if only imageAddNewAnimalsTypes is absent, the flag lookup succeeded and id is
    // R.id.imageAddNewAnimalsTypes at the break. The two text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
