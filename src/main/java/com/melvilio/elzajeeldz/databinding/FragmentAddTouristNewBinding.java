/*
 * Binds the fragment_add_tourist_new layout, a LinearLayout root holding eleven required views:
 * one Button, one ImageView, four Spinners and five TextViews, each exposed as a final public
 * field. inflate creates the tree from the layout and passes its root to bind. bind resolves the
 * views by id in a fixed order and builds the binding only once all of them are found. The first
 * missing id ends the search and is reported in a NullPointerException, so later absent views go
 * unreported until that one is present.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentAddTouristNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddTouristNew;

  @NonNull
  public final ImageView imageAddTouristNew;

  @NonNull
  public final Spinner spinnerAddTouristNew;

  @NonNull
  public final Spinner spinnerCityAddTouristNew;

  @NonNull
  public final Spinner spinnerServicesAddTouristNew;

  @NonNull
  public final Spinner spinnerStateAddTouristNew;

  @NonNull
  public final TextView textLocationAddTouristNew;

  @NonNull
  public final TextView textServicesAddTouristNew;

  @NonNull
  public final TextView textStateAddTouristNew;

  @NonNull
  public final TextView textViewAddTouristNew;

  @NonNull
  public final TextView textViewCityAddTouristNew;

  /**
   * Private, so instances come only from bind; the parameter order must match the order bind
   * passes its found views in, because several parameters share a type and a swap would still
   * compile.
   */
  private FragmentAddTouristNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddTouristNew, @NonNull ImageView imageAddTouristNew,
      @NonNull Spinner spinnerAddTouristNew, @NonNull Spinner spinnerCityAddTouristNew,
      @NonNull Spinner spinnerServicesAddTouristNew, @NonNull Spinner spinnerStateAddTouristNew,
      @NonNull TextView textLocationAddTouristNew, @NonNull TextView textServicesAddTouristNew,
      @NonNull TextView textStateAddTouristNew, @NonNull TextView textViewAddTouristNew,
      @NonNull TextView textViewCityAddTouristNew) {
    this.rootView = rootView;
    this.buttonAddTouristNew = buttonAddTouristNew;
    this.imageAddTouristNew = imageAddTouristNew;
    this.spinnerAddTouristNew = spinnerAddTouristNew;
    this.spinnerCityAddTouristNew = spinnerCityAddTouristNew;
    this.spinnerServicesAddTouristNew = spinnerServicesAddTouristNew;
    this.spinnerStateAddTouristNew = spinnerStateAddTouristNew;
    this.textLocationAddTouristNew = textLocationAddTouristNew;
    this.textServicesAddTouristNew = textServicesAddTouristNew;
    this.textStateAddTouristNew = textStateAddTouristNew;
    this.textViewAddTouristNew = textViewAddTouristNew;
    this.textViewCityAddTouristNew = textViewCityAddTouristNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot narrows the interface's View return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAddTouristNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTouristNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the LinearLayout root, not the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_tourist_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTouristNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.buttonAddTouristNew;
      // findChildViewById returns a generic view type, so the cast to Button happens at this
      // assignment; a view of another class under this id throws ClassCastException rather than
      // taking the missing-view path.
      Button buttonAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTouristNew == null) {
        break missingId;
      }

      id = R.id.imageAddTouristNew;
      ImageView imageAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (imageAddTouristNew == null) {
        break missingId;
      }

      id = R.id.spinnerAddTouristNew;
      Spinner spinnerAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddTouristNew == null) {
        break missingId;
      }

      // Example: if this spinner is absent, id now holds R.id.spinnerCityAddTouristNew, the break
      // skips the seven remaining lookups, and the message names this spinner even if some
      // TextViews below are also missing.
      id = R.id.spinnerCityAddTouristNew;
      Spinner spinnerCityAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCityAddTouristNew == null) {
        break missingId;
      }

      id = R.id.spinnerServicesAddTouristNew;
      Spinner spinnerServicesAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (spinnerServicesAddTouristNew == null) {
        break missingId;
      }

      id = R.id.spinnerStateAddTouristNew;
      Spinner spinnerStateAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateAddTouristNew == null) {
        break missingId;
      }

      id = R.id.textLocationAddTouristNew;
      TextView textLocationAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (textLocationAddTouristNew == null) {
        break missingId;
      }

      id = R.id.textServicesAddTouristNew;
      TextView textServicesAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (textServicesAddTouristNew == null) {
        break missingId;
      }

      id = R.id.textStateAddTouristNew;
      TextView textStateAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (textStateAddTouristNew == null) {
        break missingId;
      }

      id = R.id.textViewAddTouristNew;
      TextView textViewAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddTouristNew == null) {
        break missingId;
      }

      id = R.id.textViewCityAddTouristNew;
      TextView textViewCityAddTouristNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewCityAddTouristNew == null) {
        break missingId;
      }

      // Reached only with all eleven lookups non-null; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentAddTouristNewBinding((LinearLayout) rootView, buttonAddTouristNew,
          imageAddTouristNew, spinnerAddTouristNew, spinnerCityAddTouristNew,
          spinnerServicesAddTouristNew, spinnerStateAddTouristNew, textLocationAddTouristNew,
          textServicesAddTouristNew, textStateAddTouristNew, textViewAddTouristNew,
          textViewCityAddTouristNew);
    }
    // getResourceName gives the readable name of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
