/*
 * Wraps the recycler_view_item_16 layout, a ConstraintLayout root with a CircleImageView and a
 * TextView inside, in an object whose fields point at those views. Both inflate overloads end in
 * bind, which can also be called directly on a root inflated elsewhere. bind finds each child by
 * id, and the object is built only once every lookup has succeeded.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem16Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageCountry;

  /**
   * Same object as the root: bind fills it by casting rootView, never by a lookup, so it cannot be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout recyclerView16;

  @NonNull
  public final TextView textViewCountry;

  private RecyclerViewItem16Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageCountry, @NonNull ConstraintLayout recyclerView16,
      @NonNull TextView textViewCountry) {
    this.rootView = rootView;
    this.imageCountry = imageCountry;
    this.recyclerView16 = recyclerView16;
    this.textViewCountry = textViewCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is left to addView below, so bind
    // receives the item root and not the parent that inflating with attachment would return.
    View root = inflater.inflate(R.layout.recycler_view_item_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem16Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report it.
    int id;
    // A null lookup breaks out of this labelled block with id still naming that view. Success
    // returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.imageCountry;
      CircleImageView imageCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageCountry == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // exception at the end.
      ConstraintLayout recyclerView16 = (ConstraintLayout) rootView;

      id = R.id.textViewCountry;
      TextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      return new RecyclerViewItem16Binding((ConstraintLayout) rootView, imageCountry,
          recyclerView16, textViewCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
