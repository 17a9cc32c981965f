/*
 * Wraps the item_search_state layout, holding a CircleImageView and a TextView with the
 * FrameLayout root. inflate builds the tree and delegates to bind, which resolves
 * imageViewImageSearchState before textViewTextSearchState. bind throws NullPointerException
 * naming the first absent id, so a returned object always has both fields set.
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

public final class ItemSearchStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imageViewImageSearchState;

  @NonNull
  public final TextView textViewTextSearchState;

  private ItemSearchStateBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imageViewImageSearchState, @NonNull TextView textViewTextSearchState) {
    this.rootView = rootView;
    this.imageViewImageSearchState = imageViewImageSearchState;
    this.textViewTextSearchState = textViewTextSearchState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets layout params come from it while attach stays false. Adding to parent
    // afterwards happens only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewImageSearchState;
      CircleImageView imageViewImageSearchState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageSearchState == null) {
        break missingId;
      }

      id = R.id.textViewTextSearchState;
      TextView textViewTextSearchState = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextSearchState == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new ItemSearchStateBinding((FrameLayout) rootView, imageViewImageSearchState,
          textViewTextSearchState);
    }
    // Converts the failed numeric id into its resource name for the message, for example the
    // textViewTextSearchState entry when that view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
