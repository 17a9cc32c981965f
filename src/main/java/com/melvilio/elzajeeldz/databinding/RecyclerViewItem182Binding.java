/*
 * Binds the recycler_view_item_182 layout to two image views and seven text views held in final
 * fields. The root ConstraintLayout is reachable only through getRoot; unlike most of the other
 * bindings in these files, no public field names it. inflate creates the tree and passes the root
 * to bind. bind resolves all nine children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. Because construction goes only through bind,
 * an instance exists only when every child was found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem182Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CircleImageView library class, so the view with this id must be one; any other
   * type throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView imageTransportListBack;

  /**
   * A platform ImageView, kept apart from the circular imageTransportListBack.
   */
  @NonNull
  public final ImageView imageTransportListBackType;

  @NonNull
  public final TextView textTransportListBackCity;

  @NonNull
  public final TextView textTransportListBackCityBack;

  @NonNull
  public final TextView textTransportListBackDate;

  @NonNull
  public final TextView textTransportListBackDateBack;

  @NonNull
  public final TextView textTransportListBackName;

  @NonNull
  public final TextView textTransportListBackState;

  @NonNull
  public final TextView textTransportListBackStateBack;

  /**
   * Performs no checks of its own: it is called only from bind, after every lookup returned
   * non-null and the root was cast.
   */
  private RecyclerViewItem182Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageTransportListBack,
      @NonNull ImageView imageTransportListBackType, @NonNull TextView textTransportListBackCity,
      @NonNull TextView textTransportListBackCityBack, @NonNull TextView textTransportListBackDate,
      @NonNull TextView textTransportListBackDateBack, @NonNull TextView textTransportListBackName,
      @NonNull TextView textTransportListBackState,
      @NonNull TextView textTransportListBackStateBack) {
    this.rootView = rootView;
    this.imageTransportListBack = imageTransportListBack;
    this.imageTransportListBackType = imageTransportListBackType;
    this.textTransportListBackCity = textTransportListBackCity;
    this.textTransportListBackCityBack = textTransportListBackCityBack;
    this.textTransportListBackDate = textTransportListBackDate;
    this.textTransportListBackDateBack = textTransportListBackDateBack;
    this.textTransportListBackName = textTransportListBackName;
    this.textTransportListBackState = textTransportListBackState;
    this.textTransportListBackStateBack = textTransportListBackStateBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem182Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem182Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the inflater returns the inflated ConstraintLayout rather than
    // the parent, and bind gets the item root. With attachToParent true the root is added
    // afterwards, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.recycler_view_item_182, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem182Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageTransportListBack;
      // findChildViewById looks through the root's descendants and returns null when none carries
      // this id, which ends the block and leads to the throw.
      CircleImageView imageTransportListBack = ViewBindings.findChildViewById(rootView, id);
      if (imageTransportListBack == null) {
        break missingId;
      }

      // The order of these nine lookups decides which id is reported when several are missing.
      // Each step overwrites id before searching, so id always names the view that was just looked
      // for.
      id = R.id.imageTransportListBackType;
      ImageView imageTransportListBackType = ViewBindings.findChildViewById(rootView, id);
      if (imageTransportListBackType == null) {
        break missingId;
      }

      id = R.id.textTransportListBackCity;
      TextView textTransportListBackCity = ViewBindings.findChildViewById(rootView, id);
      if (textTransportListBackCity == null) {
        break missingId;
      }

      id = R.id.textTransportListBackCityBack;
      TextView textTransportListBackCityBack = ViewBindings.findChildViewById(rootView, id);
      if (textTransportListBackCityBack == null) {
        break missingId;
      }

      id = R.id.textTransportListBackDate;
      TextView textTransportListBackDate = ViewBindings.findChildViewById(rootView, id);
      if (textTransportListBackDate == null) {
        break missingId;
      }

      id = R.id.textTransportListBackDateBack;
      TextView textTransportListBackDateBack = ViewBindings.findChildViewById(rootView, id);
      if (textTransportListBackDateBack == null) {
        break missingId;
      }

      id = R.id.textTransportListBackName;
      TextView textTransportListBackName = ViewBindings.findChildViewById(rootView, id);
      if (textTransportListBackName == null) {
        break missingId;
      }

      id = R.id.textTransportListBackState;
      TextView textTransportListBackState = ViewBindings.findChildViewById(rootView, id);
      if (textTransportListBackState == null) {
        break missingId;
      }

      id = R.id.textTransportListBackStateBack;
      TextView textTransportListBackStateBack = ViewBindings.findChildViewById(rootView, id);
      if (textTransportListBackStateBack == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups passed. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException only once every child was found.
      return new RecyclerViewItem182Binding((ConstraintLayout) rootView, imageTransportListBack,
          imageTransportListBackType, textTransportListBackCity, textTransportListBackCityBack,
          textTransportListBackDate, textTransportListBackDateBack, textTransportListBackName,
          textTransportListBackState, textTransportListBackStateBack);
    }
    // For example, if textTransportListBackDate and textTransportListBackName are both missing,
    // four lookups succeed, the fifth fails, and id holds textTransportListBackDate.
    // getResourceName turns it into its package:type/entry form, and only that view is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
