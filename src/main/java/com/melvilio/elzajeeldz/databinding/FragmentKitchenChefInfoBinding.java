/*
 * Maps the chef-info layout onto typed view references. inflate builds the view tree from
 * R.layout.fragment_kitchen_chef_info and passes it to bind, which looks up twelve child views by
 * ID and hands them, with the root, to the private constructor. Since bind is the only caller of
 * that constructor, a returned object holds a non-null reference in every field; otherwise bind
 * throws instead of returning. The root has to be a LinearLayout, because bind casts it once the
 * lookups succeed.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentKitchenChefInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFavoriteKitchenChef;

  @NonNull
  public final Button btnFavoriteKitchenChef;

  @NonNull
  public final ImageView imageLocalKitchenChef;

  @NonNull
  public final ImageView imageViewKitchenChef;

  @NonNull
  public final LinearLayout linearLayoutRatingBarKitchenChef;

  @NonNull
  public final TextView textKitchenChefAddress;

  @NonNull
  public final TextView textKitchenChefCity;

  @NonNull
  public final TextView textKitchenChefJob;

  @NonNull
  public final TextView textKitchenChefName;

  @NonNull
  public final TextView textKitchenChefOccupation;

  @NonNull
  public final TextView textKitchenChefPhone;

  @NonNull
  public final TextView textKitchenChefState;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private FragmentKitchenChefInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFavoriteKitchenChef, @NonNull Button btnFavoriteKitchenChef, @NonNull ImageView imageLocalKitchenChef, @NonNull ImageView imageViewKitchenChef, @NonNull LinearLayout linearLayoutRatingBarKitchenChef, @NonNull TextView textKitchenChefAddress, @NonNull TextView textKitchenChefCity, @NonNull TextView textKitchenChefJob, @NonNull TextView textKitchenChefName, @NonNull TextView textKitchenChefOccupation, @NonNull TextView textKitchenChefPhone, @NonNull TextView textKitchenChefState) {
    this.rootView = rootView;
    this.btnAddFavoriteKitchenChef = btnAddFavoriteKitchenChef;
    this.btnFavoriteKitchenChef = btnFavoriteKitchenChef;
    this.imageLocalKitchenChef = imageLocalKitchenChef;
    this.imageViewKitchenChef = imageViewKitchenChef;
    this.linearLayoutRatingBarKitchenChef = linearLayoutRatingBarKitchenChef;
    this.textKitchenChefAddress = textKitchenChefAddress;
    this.textKitchenChefCity = textKitchenChefCity;
    this.textKitchenChefJob = textKitchenChefJob;
    this.textKitchenChefName = textKitchenChefName;
    this.textKitchenChefOccupation = textKitchenChefOccupation;
    this.textKitchenChefPhone = textKitchenChefPhone;
    this.textKitchenChefState = textKitchenChefState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenChefInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The XML root's layout params are not applied, and
    // the caller has to add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenChefInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent and still
    // return the inflated root. Passing true would return parent instead, and bind could not use
    // that as this layout's root.
    View root = inflater.inflate(R.layout.fragment_kitchen_chef_info, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenChefInfoBinding bind(@NonNull View rootView) {
    // Each step sets this before its search. When a search fails, the value left here identifies
    // the missing view for the message after the block.
    int id;
    // A break from this labeled block skips the return and falls through to the throw. Lookups run
    // in field order and stop at the first null.
    missingId: {
      id = R.id.btnAddFavoriteKitchenChef;
      // findChildViewById searches the descendants of rootView. A view with this ID must therefore
      // sit inside the layout rather than be the root.
      Button btnAddFavoriteKitchenChef = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteKitchenChef == null) {
        break missingId;
      }

      id = R.id.btnFavoriteKitchenChef;
      Button btnFavoriteKitchenChef = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteKitchenChef == null) {
        break missingId;
      }

      id = R.id.imageLocalKitchenChef;
      ImageView imageLocalKitchenChef = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalKitchenChef == null) {
        break missingId;
      }

      id = R.id.imageViewKitchenChef;
      ImageView imageViewKitchenChef = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKitchenChef == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarKitchenChef;
      LinearLayout linearLayoutRatingBarKitchenChef = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarKitchenChef == null) {
        break missingId;
      }

      id = R.id.textKitchenChefAddress;
      TextView textKitchenChefAddress = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefAddress == null) {
        break missingId;
      }

      id = R.id.textKitchenChefCity;
      TextView textKitchenChefCity = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefCity == null) {
        break missingId;
      }

      id = R.id.textKitchenChefJob;
      TextView textKitchenChefJob = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefJob == null) {
        break missingId;
      }

      id = R.id.textKitchenChefName;
      TextView textKitchenChefName = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefName == null) {
        break missingId;
      }

      id = R.id.textKitchenChefOccupation;
      TextView textKitchenChefOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefOccupation == null) {
        break missingId;
      }

      id = R.id.textKitchenChefPhone;
      TextView textKitchenChefPhone = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefPhone == null) {
        break missingId;
      }

      id = R.id.textKitchenChefState;
      TextView textKitchenChefState = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefState == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve lookups pass, so a root of another type
      // fails with ClassCastException, not with the missing-view message.
      return new FragmentKitchenChefInfoBinding((LinearLayout) rootView, btnAddFavoriteKitchenChef, btnFavoriteKitchenChef, imageLocalKitchenChef, imageViewKitchenChef, linearLayoutRatingBarKitchenChef, textKitchenChefAddress, textKitchenChefCity, textKitchenChefJob, textKitchenChefName, textKitchenChefOccupation, textKitchenChefPhone, textKitchenChefState);
    }
    // getResourceName gives the package:type/entry form of the ID. For example, if
    // textKitchenChefCity is absent, the first six lookups succeed, id still holds
    // R.id.textKitchenChefCity, and the message ends in id/textKitchenChefCity.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch therefore shows up at bind time as a NullPointerException, not later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
