/*
 * Gives typed access to the dialog_box_main_animals layout: a Google Mobile Ads AdView, an
 * ImageView and nine TextViews under a LinearLayout root. Callers get an instance through either
 * inflate overload, or through bind on an existing tree. bind checks the eleven children one by
 * one in a fixed order and builds the binding only after all are found. If one is absent, bind
 * stops there and throws a NullPointerException carrying that id's resource name, so every field
 * of a returned binding is non-null.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainAnimalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Mobile Ads AdView, so the layout must declare that class under this id; nothing
   * here loads an ad into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imageDialogMainAnimal;

  @NonNull
  public final TextView textDialogMainAnimal;

  @NonNull
  public final TextView textDialogMainAnimalColours;

  @NonNull
  public final TextView textDialogMainAnimalEyeColours;

  @NonNull
  public final TextView textDialogMainAnimalHeight;

  @NonNull
  public final TextView textDialogMainAnimalLifespan;

  @NonNull
  public final TextView textDialogMainAnimalOriginal;

  @NonNull
  public final TextView textDialogMainAnimalProducts;

  @NonNull
  public final TextView textDialogMainAnimalSecond;

  @NonNull
  public final TextView textDialogMainAnimalWeight;

  /**
   * Takes the root plus eleven views in the order bind finds them; being private, it is only
   * called once every lookup has succeeded.
   */
  private DialogBoxMainAnimalsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView imageDialogMainAnimal, @NonNull TextView textDialogMainAnimal,
      @NonNull TextView textDialogMainAnimalColours,
      @NonNull TextView textDialogMainAnimalEyeColours,
      @NonNull TextView textDialogMainAnimalHeight,
      @NonNull TextView textDialogMainAnimalLifespan,
      @NonNull TextView textDialogMainAnimalOriginal,
      @NonNull TextView textDialogMainAnimalProducts,
      @NonNull TextView textDialogMainAnimalSecond,
      @NonNull TextView textDialogMainAnimalWeight) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageDialogMainAnimal = imageDialogMainAnimal;
    this.textDialogMainAnimal = textDialogMainAnimal;
    this.textDialogMainAnimalColours = textDialogMainAnimalColours;
    this.textDialogMainAnimalEyeColours = textDialogMainAnimalEyeColours;
    this.textDialogMainAnimalHeight = textDialogMainAnimalHeight;
    this.textDialogMainAnimalLifespan = textDialogMainAnimalLifespan;
    this.textDialogMainAnimalOriginal = textDialogMainAnimalOriginal;
    this.textDialogMainAnimalProducts = textDialogMainAnimalProducts;
    this.textDialogMainAnimalSecond = textDialogMainAnimalSecond;
    this.textDialogMainAnimalWeight = textDialogMainAnimalWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMainAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so bind receives the layout root; parent, if given,
    // only supplies layout parameters unless attachToParent adds the view to it.
    View root = inflater.inflate(R.layout.dialog_box_main_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainAnimalsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The AdView is checked first, so a layout without it fails here before any TextView is
      // looked up.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageDialogMainAnimal;
      ImageView imageDialogMainAnimal = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainAnimal == null) {
        break missingId;
      }

      id = R.id.textDialogMainAnimal;
      TextView textDialogMainAnimal = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimal == null) {
        break missingId;
      }

      id = R.id.textDialogMainAnimalColours;
      TextView textDialogMainAnimalColours = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimalColours == null) {
        break missingId;
      }

      id = R.id.textDialogMainAnimalEyeColours;
      TextView textDialogMainAnimalEyeColours = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimalEyeColours == null) {
        break missingId;
      }

      // For example, if the layout lacks textDialogMainAnimalHeight, adView through the eye
      // colours text are found, id is left at R.id.textDialogMainAnimalHeight, the message names
      // that id, and lifespan through weight are never searched.
      id = R.id.textDialogMainAnimalHeight;
      TextView textDialogMainAnimalHeight = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimalHeight == null) {
        break missingId;
      }

      id = R.id.textDialogMainAnimalLifespan;
      TextView textDialogMainAnimalLifespan = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimalLifespan == null) {
        break missingId;
      }

      id = R.id.textDialogMainAnimalOriginal;
      TextView textDialogMainAnimalOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimalOriginal == null) {
        break missingId;
      }

      id = R.id.textDialogMainAnimalProducts;
      TextView textDialogMainAnimalProducts = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimalProducts == null) {
        break missingId;
      }

      id = R.id.textDialogMainAnimalSecond;
      TextView textDialogMainAnimalSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimalSecond == null) {
        break missingId;
      }

      id = R.id.textDialogMainAnimalWeight;
      TextView textDialogMainAnimalWeight = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainAnimalWeight == null) {
        break missingId;
      }

      // All eleven views are non-null here; the LinearLayout cast throws ClassCastException when
      // the root is of another type.
      return new DialogBoxMainAnimalsBinding((LinearLayout) rootView, adView, imageDialogMainAnimal,
          textDialogMainAnimal, textDialogMainAnimalColours, textDialogMainAnimalEyeColours,
          textDialogMainAnimalHeight, textDialogMainAnimalLifespan, textDialogMainAnimalOriginal,
          textDialogMainAnimalProducts, textDialogMainAnimalSecond, textDialogMainAnimalWeight);
    }
    // Reached only through break missingId, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
