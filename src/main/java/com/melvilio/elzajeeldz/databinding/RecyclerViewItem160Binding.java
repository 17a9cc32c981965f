/*
 * Maps the recycler_view_item_160 layout to typed fields: the ConstraintLayout root, one ImageView
 * and three TextViews. Callers get an instance through inflate, which creates the view tree, or
 * through bind on an existing root. bind resolves the children by id in order and either returns a
 * full instance or throws a NullPointerException naming the first child it could not find.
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

public final class RecyclerViewItem160Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKitchenChef;

  /**
   * Same object as rootView, obtained by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout recyclerView160;

  @NonNull
  public final TextView textKitchenChef;

  @NonNull
  public final TextView textKitchenChefDate;

  @NonNull
  public final TextView textKitchenChefSecond;

  /**
   * Private and reached only from bind once every lookup has returned a view.
   */
  private RecyclerViewItem160Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKitchenChef, @NonNull ConstraintLayout recyclerView160,
      @NonNull TextView textKitchenChef, @NonNull TextView textKitchenChefDate,
      @NonNull TextView textKitchenChefSecond) {
    this.rootView = rootView;
    this.imageKitchenChef = imageKitchenChef;
    this.recyclerView160 = recyclerView160;
    this.textKitchenChef = textKitchenChef;
    this.textKitchenChefDate = textKitchenChefDate;
    this.textKitchenChefSecond = textKitchenChefSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem160Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem160Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item rather than parent, while parent
    // still supplies layout params. The item is attached afterwards only if requested.
    View root = inflater.inflate(R.layout.recycler_view_item_160, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem160Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup leaves the block with id still set to that lookup, and
    // execution continues at the throw.
    missingId: {
      id = R.id.imageKitchenChef;
      ImageView imageKitchenChef = ViewBindings.findChildViewById(rootView, id);
      if (imageKitchenChef == null) {
        break missingId;
      }

      ConstraintLayout recyclerView160 = (ConstraintLayout) rootView;

      id = R.id.textKitchenChef;
      TextView textKitchenChef = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChef == null) {
        break missingId;
      }

      // The lookups run in order, so if both textKitchenChefDate and textKitchenChefSecond are
      // missing, only the date id is reported.
      id = R.id.textKitchenChefDate;
      TextView textKitchenChefDate = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefDate == null) {
        break missingId;
      }

      id = R.id.textKitchenChefSecond;
      TextView textKitchenChefSecond = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefSecond == null) {
        break missingId;
      }

      // Reached only when all three TextViews and the ImageView were found.
      return new RecyclerViewItem160Binding((ConstraintLayout) rootView, imageKitchenChef,
          recyclerView160, textKitchenChef, textKitchenChefDate, textKitchenChefSecond);
    }
    // Turns the numeric id into its package:id/entry name for the message, for example one ending
    // in id/textKitchenChef.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
