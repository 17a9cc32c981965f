/*
 * Wraps one recycler_view_item_103 row: an image, three text views and the ConstraintLayout root,
 * which is also published as recyclerView103. inflate creates the tree and passes it to bind. bind
 * resolves the four children by ID and throws on the first that cannot be found. All fields are
 * final and set only by the private constructor.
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

public final class RecyclerViewItem103Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageVisitCardPhone;

  /**
   * The root again under its layout ID; it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerView103;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewVisitCardPhoneUser;

  @NonNull
  public final TextView textVisitCardPhone;

  private RecyclerViewItem103Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageVisitCardPhone, @NonNull ConstraintLayout recyclerView103,
      @NonNull TextView textView3, @NonNull TextView textViewVisitCardPhoneUser,
      @NonNull TextView textVisitCardPhone) {
    this.rootView = rootView;
    this.imageVisitCardPhone = imageVisitCardPhone;
    this.recyclerView103 = recyclerView103;
    this.textView3 = textView3;
    this.textViewVisitCardPhoneUser = textViewVisitCardPhoneUser;
    this.textVisitCardPhone = textVisitCardPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem103Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the row root, then adds it by hand on request. A
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem103Binding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress. For example, if textViewVisitCardPhoneUser is
    // absent, the break leaves id on it, the exception names it, and textVisitCardPhone is never
    // searched.
    missingId: {
      id = R.id.imageVisitCardPhone;
      ImageView imageVisitCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageVisitCardPhone == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, because findChildViewById skips the root itself.
      // A root that is not a ConstraintLayout throws ClassCastException here, ahead of the three
      // text lookups.
      ConstraintLayout recyclerView103 = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewVisitCardPhoneUser;
      TextView textViewVisitCardPhoneUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitCardPhoneUser == null) {
        break missingId;
      }

      id = R.id.textVisitCardPhone;
      TextView textVisitCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (textVisitCardPhone == null) {
        break missingId;
      }

      // rootView and recyclerView103 both receive the root object.
      return new RecyclerViewItem103Binding((ConstraintLayout) rootView, imageVisitCardPhone,
          recyclerView103, textView3, textViewVisitCardPhoneUser, textVisitCardPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
