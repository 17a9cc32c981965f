/*
 * Binds recycler_view_item_146, which has a ConstraintLayout root, two ImageViews and one
 * TextView. The inflate overloads make the views and hand the root to bind. bind resolves the
 * three children by id in order and either returns a fully set binding or throws naming the first
 * missing id.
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

public final class RecyclerViewItem146Binding implements ViewBinding {
  /**
   * Returned by getRoot and passed again as recyclerView146, so both fields share one reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIdiosyncrasyMain;

  @NonNull
  public final ImageView imageIdiosyncrasyMainStatus;

  @NonNull
  public final ConstraintLayout recyclerView146;

  @NonNull
  public final TextView textIdiosyncrasyMain;

  private RecyclerViewItem146Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIdiosyncrasyMain, @NonNull ImageView imageIdiosyncrasyMainStatus,
      @NonNull ConstraintLayout recyclerView146, @NonNull TextView textIdiosyncrasyMain) {
    this.rootView = rootView;
    this.imageIdiosyncrasyMain = imageIdiosyncrasyMain;
    this.imageIdiosyncrasyMainStatus = imageIdiosyncrasyMainStatus;
    this.recyclerView146 = recyclerView146;
    this.textIdiosyncrasyMain = textIdiosyncrasyMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem146Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem146Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent is used only for layout params and for
    // addView below. addView fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_146, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem146Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If imageIdiosyncrasyMainStatus is missing, the break carries id =
    // R.id.imageIdiosyncrasyMainStatus to the throw. This happens before the root is cast or
    // textIdiosyncrasyMain is looked up.
    missingId: {
      id = R.id.imageIdiosyncrasyMain;
      ImageView imageIdiosyncrasyMain = ViewBindings.findChildViewById(rootView, id);
      if (imageIdiosyncrasyMain == null) {
        break missingId;
      }

      id = R.id.imageIdiosyncrasyMainStatus;
      ImageView imageIdiosyncrasyMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageIdiosyncrasyMainStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      ConstraintLayout recyclerView146 = (ConstraintLayout) rootView;

      id = R.id.textIdiosyncrasyMain;
      TextView textIdiosyncrasyMain = ViewBindings.findChildViewById(rootView, id);
      if (textIdiosyncrasyMain == null) {
        break missingId;
      }

      return new RecyclerViewItem146Binding((ConstraintLayout) rootView, imageIdiosyncrasyMain,
          imageIdiosyncrasyMainStatus, recyclerView146, textIdiosyncrasyMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates unchanged out of bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
