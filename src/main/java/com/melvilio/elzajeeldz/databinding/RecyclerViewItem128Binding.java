/*
 * Holds typed references into one recycler_view_item_128 row: an image, eleven text views and the
 * ConstraintLayout root. inflate creates the view tree from the layout and hands it to bind, and
 * bind can also be called directly on an existing tree. bind checks twelve child IDs one after
 * another and stops at the first one that is absent, reporting it by resource name. The root is
 * stored twice, as the private rootView and the public recyclerView128, and every field is final
 * and non-null once an instance exists.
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

public final class RecyclerViewItem128Binding implements ViewBinding {
  /**
   * Root view of the row, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTakeMeWithYouMyList;

  /**
   * Refers to the same ConstraintLayout as rootView rather than to a child, because bind supplies
   * the cast root for both.
   */
  @NonNull
  public final ConstraintLayout recyclerView128;

  @NonNull
  public final TextView textTakeMeWithYouMyList;

  @NonNull
  public final TextView textTakeMeWithYouMyListCity;

  @NonNull
  public final TextView textTakeMeWithYouMyListCityStart;

  @NonNull
  public final TextView textTakeMeWithYouMyListDate;

  @NonNull
  public final TextView textTakeMeWithYouMyListDateOfStart;

  @NonNull
  public final TextView textTakeMeWithYouMyListName;

  @NonNull
  public final TextView textTakeMeWithYouMyListNameAd;

  @NonNull
  public final TextView textTakeMeWithYouMyListPrice;

  @NonNull
  public final TextView textTakeMeWithYouMyListState;

  @NonNull
  public final TextView textTakeMeWithYouMyListStateStart;

  @NonNull
  public final TextView textTakeMeWithYouMyListTimeOfStart;

  private RecyclerViewItem128Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTakeMeWithYouMyList, @NonNull ConstraintLayout recyclerView128,
      @NonNull TextView textTakeMeWithYouMyList, @NonNull TextView textTakeMeWithYouMyListCity,
      @NonNull TextView textTakeMeWithYouMyListCityStart,
      @NonNull TextView textTakeMeWithYouMyListDate,
      @NonNull TextView textTakeMeWithYouMyListDateOfStart,
      @NonNull TextView textTakeMeWithYouMyListName,
      @NonNull TextView textTakeMeWithYouMyListNameAd,
      @NonNull TextView textTakeMeWithYouMyListPrice,
      @NonNull TextView textTakeMeWithYouMyListState,
      @NonNull TextView textTakeMeWithYouMyListStateStart,
      @NonNull TextView textTakeMeWithYouMyListTimeOfStart) {
    this.rootView = rootView;
    this.imageTakeMeWithYouMyList = imageTakeMeWithYouMyList;
    this.recyclerView128 = recyclerView128;
    this.textTakeMeWithYouMyList = textTakeMeWithYouMyList;
    this.textTakeMeWithYouMyListCity = textTakeMeWithYouMyListCity;
    this.textTakeMeWithYouMyListCityStart = textTakeMeWithYouMyListCityStart;
    this.textTakeMeWithYouMyListDate = textTakeMeWithYouMyListDate;
    this.textTakeMeWithYouMyListDateOfStart = textTakeMeWithYouMyListDateOfStart;
    this.textTakeMeWithYouMyListName = textTakeMeWithYouMyListName;
    this.textTakeMeWithYouMyListNameAd = textTakeMeWithYouMyListNameAd;
    this.textTakeMeWithYouMyListPrice = textTakeMeWithYouMyListPrice;
    this.textTakeMeWithYouMyListState = textTakeMeWithYouMyListState;
    this.textTakeMeWithYouMyListStateStart = textTakeMeWithYouMyListStateStart;
    this.textTakeMeWithYouMyListTimeOfStart = textTakeMeWithYouMyListTimeOfStart;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Shortcut for inflating a detached row with no parent, so the root's layout params are not
   * taken from any container.
   */
  public static RecyclerViewItem128Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the parent is used only for layout params unless
   * attachToParent is true. In that case parent.addView is called on it, so a null parent is not
   * allowed there.
   */
  public static RecyclerViewItem128Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_128, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each of the twelve required children in declaration order and returns as soon as all are
   * present. If, for example, textTakeMeWithYouMyListPrice is absent, the eight lookups before it
   * succeed, id is set to its ID, and the null check breaks out. The exception then names that
   * view, and the later views, such as textTakeMeWithYouMyListState, are never looked up.
   */
  public static RecyclerViewItem128Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label is the only route to the exception below; a complete lookup
    // returns from inside it.
    missingId: {
      id = R.id.imageTakeMeWithYouMyList;
      ImageView imageTakeMeWithYouMyList = ViewBindings.findChildViewById(rootView, id);
      if (imageTakeMeWithYouMyList == null) {
        break missingId;
      }

      // The cast sits after the image lookup, so a tree lacking that image reports the missing ID
      // before its root type is checked. A root of any other type throws a ClassCastException
      // here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textTakeMeWithYouMyList;
      TextView textTakeMeWithYouMyList = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyList == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListCity;
      TextView textTakeMeWithYouMyListCity = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListCity == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListCityStart;
      TextView textTakeMeWithYouMyListCityStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListCityStart == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListDate;
      TextView textTakeMeWithYouMyListDate = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListDate == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListDateOfStart;
      TextView textTakeMeWithYouMyListDateOfStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListDateOfStart == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListName;
      TextView textTakeMeWithYouMyListName = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListName == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListNameAd;
      TextView textTakeMeWithYouMyListNameAd = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListNameAd == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListPrice;
      TextView textTakeMeWithYouMyListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListPrice == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListState;
      TextView textTakeMeWithYouMyListState = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListState == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListStateStart;
      TextView textTakeMeWithYouMyListStateStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListStateStart == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouMyListTimeOfStart;
      TextView textTakeMeWithYouMyListTimeOfStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouMyListTimeOfStart == null) {
        break missingId;
      }

      // The root appears both as the first argument and, via root, as recyclerView128, so both
      // fields reference one object.
      return new RecyclerViewItem128Binding((ConstraintLayout) rootView, imageTakeMeWithYouMyList,
          root, textTakeMeWithYouMyList, textTakeMeWithYouMyListCity, textTakeMeWithYouMyListCityStart,
          textTakeMeWithYouMyListDate, textTakeMeWithYouMyListDateOfStart, textTakeMeWithYouMyListName,
          textTakeMeWithYouMyListNameAd, textTakeMeWithYouMyListPrice, textTakeMeWithYouMyListState,
          textTakeMeWithYouMyListStateStart, textTakeMeWithYouMyListTimeOfStart);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
