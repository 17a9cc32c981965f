/*
 * Gives typed access to the recycler_view_item_126 layout: one image, five text views and the
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the six children by id in a fixed order and constructs the binding only when all are
 * present; the first absent child stops the search and is named in a NullPointerException. The
 * root is stored twice, as the private rootView returned by getRoot and as the public
 * recyclerView126.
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

/**
 * A view binding class for the layout file recycler_view_item_126.xml
 */
public final class RecyclerViewItem126Binding implements ViewBinding {
  // The root view
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddAssociations;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout recyclerView126;

  @NonNull
  public final TextView textAddAssociations;

  @NonNull
  public final TextView textAddAssociationsDate;

  @NonNull
  public final TextView textAddAssociationsName;

  @NonNull
  public final TextView textAddAssociationsPrice;

  @NonNull
  public final TextView textAddAssociationsType;

  private RecyclerViewItem126Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddAssociations, @NonNull ConstraintLayout recyclerView126,
      @NonNull TextView textAddAssociations, @NonNull TextView textAddAssociationsDate,
      @NonNull TextView textAddAssociationsName, @NonNull TextView textAddAssociationsPrice,
      @NonNull TextView textAddAssociationsType) {
    this.rootView = rootView;
    this.imageAddAssociations = imageAddAssociations;
    this.recyclerView126 = recyclerView126;
    this.textAddAssociations = textAddAssociations;
    this.textAddAssociationsDate = textAddAssociationsDate;
    this.textAddAssociationsName = textAddAssociationsName;
    this.textAddAssociationsPrice = textAddAssociationsPrice;
    this.textAddAssociationsType = textAddAssociationsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem126Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem126Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the item root even when parent is given. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.recycler_view_item_126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem126Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageAddAssociations;
      ImageView imageAddAssociations = ViewBindings.findChildViewById(rootView, id);
      if (imageAddAssociations == null) {
        break missingId;
      }

      ConstraintLayout recyclerView126 = (ConstraintLayout) rootView;

      // Each step sets id before searching. If, say, textAddAssociationsName is missing, id is
      // R.id.textAddAssociationsName when the break runs, and the price and type views are never
      // looked up.
      id = R.id.textAddAssociations;
      TextView textAddAssociations = ViewBindings.findChildViewById(rootView, id);
      if (textAddAssociations == null) {
        break missingId;
      }

      id = R.id.textAddAssociationsDate;
      TextView textAddAssociationsDate = ViewBindings.findChildViewById(rootView, id);
      if (textAddAssociationsDate == null) {
        break missingId;
      }

      id = R.id.textAddAssociationsName;
      TextView textAddAssociationsName = ViewBindings.findChildViewById(rootView, id);
      if (textAddAssociationsName == null) {
        break missingId;
      }

      id = R.id.textAddAssociationsPrice;
      TextView textAddAssociationsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textAddAssociationsPrice == null) {
        break missingId;
      }

      id = R.id.textAddAssociationsType;
      TextView textAddAssociationsType = ViewBindings.findChildViewById(rootView, id);
      if (textAddAssociationsType == null) {
        break missingId;
      }

      return new RecyclerViewItem126Binding((ConstraintLayout) rootView, imageAddAssociations,
          recyclerView126, textAddAssociations, textAddAssociationsDate, textAddAssociationsName,
          textAddAssociationsPrice, textAddAssociationsType);
    }
    // Reached only by a break. getResourceName turns the stored int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
