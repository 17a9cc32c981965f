/*
 * Wraps the item_search layout, giving a CircleImageView and a TextView by field alongside the
 * FrameLayout root. bind is the single point where views are resolved, and both inflate overloads
 * end there. It returns only when both ids are present; otherwise it throws NullPointerException
 * with the resource name of the first absent one.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imageViewUserImageSearch;

  @NonNull
  public final TextView textViewUserTextSearch;

  private ItemSearchBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imageViewUserImageSearch, @NonNull TextView textViewUserTextSearch) {
    this.rootView = rootView;
    this.imageViewUserImageSearch = imageViewUserImageSearch;
    this.textViewUserTextSearch = textViewUserTextSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false so this call returns the item root. When attachToParent is true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.imageViewUserImageSearch;
      CircleImageView imageViewUserImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserImageSearch == null) {
        break missingId;
      }

      id = R.id.textViewUserTextSearch;
      TextView textViewUserTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserTextSearch == null) {
        break missingId;
      }

      return new ItemSearchBinding((FrameLayout) rootView, imageViewUserImageSearch,
          textViewUserTextSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
