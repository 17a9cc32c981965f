/*
 * Binds layout recycler_view_item_149 to typed fields under a ConstraintLayout root: a plain image
 * view, a CircleImageView from the hdodenhof library, and six text views. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the children one by one in
 * declaration order and stops at the first id it cannot find. A binding is built only after all
 * eight children are found. getRoot and recyclerView149 return the same root object.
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

public final class RecyclerViewItem149Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAssociationsListAdvertising;

  /**
   * The declared type is CircleImageView, so the layout must hold that class at this id for the
   * typed lookup in bind to match.
   */
  @NonNull
  public final CircleImageView imageAssociationsListAdvertisingProfile;

  /**
   * Same object as rootView, assigned by the cast in bind. Callers can use either this field or
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout recyclerView149;

  @NonNull
  public final TextView textAssociationsListAdvertising;

  @NonNull
  public final TextView textAssociationsListAdvertisingDate;

  @NonNull
  public final TextView textAssociationsListAdvertisingName;

  @NonNull
  public final TextView textAssociationsListAdvertisingSecond;

  @NonNull
  public final TextView textAssociationsListAdvertisingType;

  @NonNull
  public final TextView textAssociationsListAdvertisingVal;

  private RecyclerViewItem149Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAssociationsListAdvertising,
      @NonNull CircleImageView imageAssociationsListAdvertisingProfile,
      @NonNull ConstraintLayout recyclerView149,
      @NonNull TextView textAssociationsListAdvertising,
      @NonNull TextView textAssociationsListAdvertisingDate,
      @NonNull TextView textAssociationsListAdvertisingName,
      @NonNull TextView textAssociationsListAdvertisingSecond,
      @NonNull TextView textAssociationsListAdvertisingType,
      @NonNull TextView textAssociationsListAdvertisingVal) {
    this.rootView = rootView;
    this.imageAssociationsListAdvertising = imageAssociationsListAdvertising;
    this.imageAssociationsListAdvertisingProfile = imageAssociationsListAdvertisingProfile;
    this.recyclerView149 = recyclerView149;
    this.textAssociationsListAdvertising = textAssociationsListAdvertising;
    this.textAssociationsListAdvertisingDate = textAssociationsListAdvertisingDate;
    this.textAssociationsListAdvertisingName = textAssociationsListAdvertisingName;
    this.textAssociationsListAdvertisingSecond = textAssociationsListAdvertisingSecond;
    this.textAssociationsListAdvertisingType = textAssociationsListAdvertisingType;
    this.textAssociationsListAdvertisingVal = textAssociationsListAdvertisingVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem149Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller must add getRoot to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem149Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and attaching is left
    // to the branch below.
    View root = inflater.inflate(R.layout.recycler_view_item_149, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView. Pass a parent
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem149Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageAssociationsListAdvertising;
      // findChildViewById returns null when no view under rootView has this id. That null sends
      // control past the block to the throw.
      ImageView imageAssociationsListAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (imageAssociationsListAdvertising == null) {
        break missingId;
      }

      id = R.id.imageAssociationsListAdvertisingProfile;
      // The result is assigned to a CircleImageView variable. A view at this id whose class is
      // unrelated fails with a ClassCastException, not with the missing-view exception.
      CircleImageView imageAssociationsListAdvertisingProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageAssociationsListAdvertisingProfile == null) {
        break missingId;
      }

      // The cast happens after both image checks. If rootView is not a ConstraintLayout, the
      // result is a ClassCastException, not the missing-view message.
      ConstraintLayout recyclerView149 = (ConstraintLayout) rootView;

      id = R.id.textAssociationsListAdvertising;
      TextView textAssociationsListAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListAdvertising == null) {
        break missingId;
      }

      id = R.id.textAssociationsListAdvertisingDate;
      TextView textAssociationsListAdvertisingDate = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListAdvertisingDate == null) {
        break missingId;
      }

      id = R.id.textAssociationsListAdvertisingName;
      TextView textAssociationsListAdvertisingName = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListAdvertisingName == null) {
        break missingId;
      }

      id = R.id.textAssociationsListAdvertisingSecond;
      TextView textAssociationsListAdvertisingSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListAdvertisingSecond == null) {
        break missingId;
      }

      id = R.id.textAssociationsListAdvertisingType;
      TextView textAssociationsListAdvertisingType = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListAdvertisingType == null) {
        break missingId;
      }

      id = R.id.textAssociationsListAdvertisingVal;
      TextView textAssociationsListAdvertisingVal = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListAdvertisingVal == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null. rootView is cast a second time
      // for the private root field, so both references point to one object.
      return new RecyclerViewItem149Binding((ConstraintLayout) rootView,
          imageAssociationsListAdvertising, imageAssociationsListAdvertisingProfile, recyclerView149,
          textAssociationsListAdvertising, textAssociationsListAdvertisingDate,
          textAssociationsListAdvertisingName, textAssociationsListAdvertisingSecond,
          textAssociationsListAdvertisingType, textAssociationsListAdvertisingVal);
    }
    // getResourceName turns the id kept in id into its full resource name. Example: if only the
    // date text view is missing, the first three checks pass, id is
    // R.id.textAssociationsListAdvertisingDate, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
