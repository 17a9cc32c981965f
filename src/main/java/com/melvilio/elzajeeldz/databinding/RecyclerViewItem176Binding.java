/*
 * Binds recycler_view_item_176, a ConstraintLayout with two ImageViews and seven TextViews, to
 * public final fields; the root is also kept as recyclerView176. The inflate overloads inflate the
 * layout, attach it to a parent only on request, and pass the item root to bind. bind resolves the
 * nine children one after another in a fixed order. It returns the binding only when all are
 * found, and otherwise throws naming the first missing id.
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

public final class RecyclerViewItem176Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProfileTouristAdList;

  @NonNull
  public final ImageView imageTouristAdList;

  /**
   * Same view as the root, set by cast in bind; it needs no lookup and cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout recyclerView176;

  @NonNull
  public final TextView textViewTouristAdList;

  @NonNull
  public final TextView textViewTouristAdListDate;

  @NonNull
  public final TextView textViewTouristAdListDateOfStart;

  @NonNull
  public final TextView textViewTouristAdListName;

  @NonNull
  public final TextView textViewTouristAdListPrice;

  @NonNull
  public final TextView textViewTouristAdListSecond;

  @NonNull
  public final TextView textViewTouristAdListTime;

  private RecyclerViewItem176Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProfileTouristAdList, @NonNull ImageView imageTouristAdList,
      @NonNull ConstraintLayout recyclerView176, @NonNull TextView textViewTouristAdList,
      @NonNull TextView textViewTouristAdListDate,
      @NonNull TextView textViewTouristAdListDateOfStart,
      @NonNull TextView textViewTouristAdListName, @NonNull TextView textViewTouristAdListPrice,
      @NonNull TextView textViewTouristAdListSecond, @NonNull TextView textViewTouristAdListTime) {
    this.rootView = rootView;
    this.imageProfileTouristAdList = imageProfileTouristAdList;
    this.imageTouristAdList = imageTouristAdList;
    this.recyclerView176 = recyclerView176;
    this.textViewTouristAdList = textViewTouristAdList;
    this.textViewTouristAdListDate = textViewTouristAdListDate;
    this.textViewTouristAdListDateOfStart = textViewTouristAdListDateOfStart;
    this.textViewTouristAdListName = textViewTouristAdListName;
    this.textViewTouristAdListPrice = textViewTouristAdListPrice;
    this.textViewTouristAdListSecond = textViewTouristAdListSecond;
    this.textViewTouristAdListTime = textViewTouristAdListTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the caller gets a detached row whose root layout_ attributes are
   * ignored.
   */
  @NonNull
  public static RecyclerViewItem176Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem176Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so root is always the row itself. With
    // attachment, the inflater would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.recycler_view_item_176, parent, false);
    // parent is required here; a null parent with attachToParent true fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem176Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report it.
    int id;
    // Each of the nine lookups breaks on null. For example, if textViewTouristAdListPrice and
    // textViewTouristAdListTime are both missing, the break comes at the price lookup, seventh in
    // order, and time is never checked.
    missingId: {
      id = R.id.imageProfileTouristAdList;
      ImageView imageProfileTouristAdList = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileTouristAdList == null) {
        break missingId;
      }

      id = R.id.imageTouristAdList;
      ImageView imageTouristAdList = ViewBindings.findChildViewById(rootView, id);
      if (imageTouristAdList == null) {
        break missingId;
      }

      // A ViewGroup root of another type passes the two image lookups and then fails here with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout recyclerView176 = (ConstraintLayout) rootView;

      id = R.id.textViewTouristAdList;
      TextView textViewTouristAdList = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristAdList == null) {
        break missingId;
      }

      id = R.id.textViewTouristAdListDate;
      TextView textViewTouristAdListDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristAdListDate == null) {
        break missingId;
      }

      id = R.id.textViewTouristAdListDateOfStart;
      TextView textViewTouristAdListDateOfStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristAdListDateOfStart == null) {
        break missingId;
      }

      id = R.id.textViewTouristAdListName;
      TextView textViewTouristAdListName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristAdListName == null) {
        break missingId;
      }

      id = R.id.textViewTouristAdListPrice;
      TextView textViewTouristAdListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristAdListPrice == null) {
        break missingId;
      }

      id = R.id.textViewTouristAdListSecond;
      TextView textViewTouristAdListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristAdListSecond == null) {
        break missingId;
      }

      id = R.id.textViewTouristAdListTime;
      TextView textViewTouristAdListTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristAdListTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every field of the new binding is
      // set.
      return new RecyclerViewItem176Binding((ConstraintLayout) rootView,
          imageProfileTouristAdList, imageTouristAdList, recyclerView176, textViewTouristAdList,
          textViewTouristAdListDate, textViewTouristAdListDateOfStart, textViewTouristAdListName,
          textViewTouristAdListPrice, textViewTouristAdListSecond, textViewTouristAdListTime);
    }
    // id still holds the value set before the break. getResourceName makes the message carry the
    // resource's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
