/*
 * Binds layout recycler_view_item_7 to final fields: an ImageView, a CircleImageView, three text
 * views and the root. inflate builds the tree and passes it to bind, which finds the five children
 * beneath the root in order and only then calls the private constructor. getRoot and recyclerView7
 * both return the root ConstraintLayout, and every field is final, so a binding never switches to
 * another tree.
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

public final class RecyclerViewItem7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStateCommodity;

  @NonNull
  public final CircleImageView imageStateCommodity2;

  @NonNull
  public final ConstraintLayout recyclerView7;

  @NonNull
  public final TextView textStateCommodity;

  @NonNull
  public final TextView textStateCommodityDate;

  @NonNull
  public final TextView textStateCommoditySecond;

  private RecyclerViewItem7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStateCommodity,
      @NonNull CircleImageView imageStateCommodity2, @NonNull ConstraintLayout recyclerView7,
      @NonNull TextView textStateCommodity, @NonNull TextView textStateCommodityDate,
      @NonNull TextView textStateCommoditySecond) {
    this.rootView = rootView;
    this.imageStateCommodity = imageStateCommodity;
    this.imageStateCommodity2 = imageStateCommodity2;
    this.recyclerView7 = recyclerView7;
    this.textStateCommodity = textStateCommodity;
    this.textStateCommodityDate = textStateCommodityDate;
    this.textStateCommoditySecond = textStateCommoditySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem7Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_view_item_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem7Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.imageStateCommodity;
      ImageView imageStateCommodity = ViewBindings.findChildViewById(rootView, id);
      if (imageStateCommodity == null) {
        break missingId;
      }

      id = R.id.imageStateCommodity2;
      // The generic call casts the result to CircleImageView, so the layout must use that class
      // for imageStateCommodity2. Otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      CircleImageView imageStateCommodity2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStateCommodity2 == null) {
        break missingId;
      }

      // The root is used as recyclerView7 without a lookup, so it must be a ConstraintLayout.
      ConstraintLayout recyclerView7 = (ConstraintLayout) rootView;

      id = R.id.textStateCommodity;
      TextView textStateCommodity = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodity == null) {
        break missingId;
      }

      id = R.id.textStateCommodityDate;
      TextView textStateCommodityDate = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodityDate == null) {
        break missingId;
      }

      id = R.id.textStateCommoditySecond;
      TextView textStateCommoditySecond = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommoditySecond == null) {
        break missingId;
      }

      return new RecyclerViewItem7Binding((ConstraintLayout) rootView, imageStateCommodity,
          imageStateCommodity2, recyclerView7, textStateCommodity, textStateCommodityDate,
          textStateCommoditySecond);
    }
    // id names the first absent child. With imageStateCommodity missing, the block breaks before
    // any other lookup and the message reports imageStateCommodity only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
