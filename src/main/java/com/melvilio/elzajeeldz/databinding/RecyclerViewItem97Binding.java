/*
 * Gives typed access to a list item with a ConstraintLayout root, one image and three text views.
 * inflate creates the layout and always finishes through bind. bind finds each required child by
 * id in a set order and throws naming the first one missing, so callers either get every field set
 * or no binding at all.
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

public final class RecyclerViewItem97Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKitchenCountryType;

  @NonNull
  public final ConstraintLayout recyclerView97;

  @NonNull
  public final TextView texKitchenCountryType;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private RecyclerViewItem97Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKitchenCountryType, @NonNull ConstraintLayout recyclerView97,
      @NonNull TextView texKitchenCountryType, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageKitchenCountryType = imageKitchenCountryType;
    this.recyclerView97 = recyclerView97;
    this.texKitchenCountryType = texKitchenCountryType;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem97Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem97Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null because
    // the root is added to it by hand.
    View root = inflater.inflate(R.layout.recycler_view_item_97, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem97Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds exactly the child that was
    // not found. For example, if textView2 is missing, the image and texKitchenCountryType
    // succeed, and id is textView2's id when the block exits.
    missingId: {
      id = R.id.imageKitchenCountryType;
      ImageView imageKitchenCountryType = ViewBindings.findChildViewById(rootView, id);
      if (imageKitchenCountryType == null) {
        break missingId;
      }

      // The root doubles as recyclerView97. A root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout recyclerView97 = (ConstraintLayout) rootView;

      id = R.id.texKitchenCountryType;
      TextView texKitchenCountryType = ViewBindings.findChildViewById(rootView, id);
      if (texKitchenCountryType == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new RecyclerViewItem97Binding((ConstraintLayout) rootView, imageKitchenCountryType,
          recyclerView97, texKitchenCountryType, textView2, textView3);
    }
    // Reached only via break. The resource name of id turns the failure into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
