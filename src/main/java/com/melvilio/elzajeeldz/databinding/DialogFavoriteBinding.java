/*
 * Binds the dialog_favorite layout, a LinearLayout root holding an AdView and three buttons, and
 * exposes each as a final field. The inflate overloads create the tree and pass it to bind, which
 * checks that all four children exist before building the object. A missing child aborts with an
 * exception naming it.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

/**
 * Presentation class for view DialogFavorite.
 */
@SuppressWarnings("unused")
public final class DialogFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the AdView found in the layout; this class only stores the reference and never loads
   * anything into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnFavoriteCancel;

  @NonNull
  public final Button btnFavoriteMerchant;

  @NonNull
  public final Button btnFavoriteProductsList;

  private DialogFavoriteBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnFavoriteCancel, @NonNull Button btnFavoriteMerchant,
      @NonNull Button btnFavoriteProductsList) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnFavoriteCancel = btnFavoriteCancel;
    this.btnFavoriteMerchant = btnFavoriteMerchant;
    this.btnFavoriteProductsList = btnFavoriteProductsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; when attachToParent is true it is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup can name the view.
    int id;
    missingId: {
      id = R.id.adView;
      // Returns null when no descendant of the root has this id, which triggers the break.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnFavoriteCancel;
      Button btnFavoriteCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteCancel == null) {
        break missingId;
      }

      id = R.id.btnFavoriteMerchant;
      Button btnFavoriteMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteMerchant == null) {
        break missingId;
      }

      id = R.id.btnFavoriteProductsList;
      Button btnFavoriteProductsList = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteProductsList == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogFavoriteBinding((LinearLayout) rootView, adView, btnFavoriteCancel,
          btnFavoriteMerchant, btnFavoriteProductsList);
    }
    // Runs only after a break, with id set to the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
