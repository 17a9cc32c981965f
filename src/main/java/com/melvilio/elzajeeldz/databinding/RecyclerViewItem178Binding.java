/*
 * Binds the recycler_view_item_178 layout, whose root is a CardView, to typed fields. inflate
 * creates the view tree and hands it to bind. bind finds a LinearLayout and two TextViews by id
 * and throws a NullPointerException that names the first one missing. The root card is stored both
 * as the private rootView returned by getRoot and as the public recyclerView178.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem178Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llHealthAppointmentDay;

  /**
   * The same object as rootView, obtained by casting the root rather than by looking up an id.
   */
  @NonNull
  public final CardView recyclerView178;

  @NonNull
  public final TextView textHealthAppointmentDayName;

  @NonNull
  public final TextView textHealthAppointmentDayNumber;

  private RecyclerViewItem178Binding(@NonNull CardView rootView,
      @NonNull LinearLayout llHealthAppointmentDay, @NonNull CardView recyclerView178,
      @NonNull TextView textHealthAppointmentDayName,
      @NonNull TextView textHealthAppointmentDayNumber) {
    this.rootView = rootView;
    this.llHealthAppointmentDay = llHealthAppointmentDay;
    this.recyclerView178 = recyclerView178;
    this.textHealthAppointmentDayName = textHealthAppointmentDayName;
    this.textHealthAppointmentDayNumber = textHealthAppointmentDayNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem178Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem178Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, so the inflater returns the inflated card, not
    // the parent, and bind receives the right root. The card is then added by hand; passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_178, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem178Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.llHealthAppointmentDay;
      // findChildViewById returns null when no descendant of the root has this id.
      LinearLayout llHealthAppointmentDay = ViewBindings.findChildViewById(rootView, id);
      if (llHealthAppointmentDay == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of any other type throws ClassCastException here,
      // after llHealthAppointmentDay was found but before either text view is searched.
      CardView recyclerView178 = (CardView) rootView;

      id = R.id.textHealthAppointmentDayName;
      TextView textHealthAppointmentDayName = ViewBindings.findChildViewById(rootView, id);
      if (textHealthAppointmentDayName == null) {
        break missingId;
      }

      id = R.id.textHealthAppointmentDayNumber;
      TextView textHealthAppointmentDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (textHealthAppointmentDayNumber == null) {
        break missingId;
      }

      return new RecyclerViewItem178Binding((CardView) rootView, llHealthAppointmentDay,
          recyclerView178, textHealthAppointmentDayName, textHealthAppointmentDayNumber);
    }
    // Only the first absent child is named. With both text views missing, the block is left while
    // id still equals textHealthAppointmentDayName, and getResourceName turns that int into its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
