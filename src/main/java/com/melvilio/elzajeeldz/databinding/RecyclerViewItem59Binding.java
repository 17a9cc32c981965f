/*
 * Binds the recycler_view_item_59 layout to typed fields for one image view and two text views.
 * The inflate overloads load the layout and delegate to bind, which searches the root's children
 * for each id in turn and builds the binding only when all are found. The root ConstraintLayout is
 * exposed twice, through getRoot and through recyclerView59.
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

public final class RecyclerViewItem59Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMarketplace;

  /**
   * Not a looked-up child: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout recyclerView59;

  @NonNull
  public final TextView textMarketplace;

  @NonNull
  public final TextView textMarketplaceSecond;

  private RecyclerViewItem59Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMarketplace, @NonNull ConstraintLayout recyclerView59,
      @NonNull TextView textMarketplace, @NonNull TextView textMarketplaceSecond) {
    this.rootView = rootView;
    this.imageMarketplace = imageMarketplace;
    this.recyclerView59 = recyclerView59;
    this.textMarketplace = textMarketplace;
    this.textMarketplaceSecond = textMarketplaceSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem59Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root's layout params then come
    // only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem59Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment is done manually below, which also
    // means attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.recycler_view_item_59, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem59Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the one just tried, which the exception
    // message then names.
    missingId: {
      id = R.id.imageMarketplace;
      ImageView imageMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (imageMarketplace == null) {
        break missingId;
      }

      // Cast without a lookup; a different root type throws a ClassCastException instead of the
      // missing-view error.
      ConstraintLayout recyclerView59 = (ConstraintLayout) rootView;

      id = R.id.textMarketplace;
      TextView textMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplace == null) {
        break missingId;
      }

      id = R.id.textMarketplaceSecond;
      TextView textMarketplaceSecond = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem59Binding((ConstraintLayout) rootView, imageMarketplace,
          recyclerView59, textMarketplace, textMarketplaceSecond);
    }
    // Reached only by a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
