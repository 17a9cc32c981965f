/*
 * Gives typed access to the two children of the recycler_view_item_17 layout, a CircleImageView
 * and a TextView, inside a ConstraintLayout root. inflate produces the view tree and bind resolves
 * the children by id, throwing with the name of the first missing id. The root is exposed both
 * through getRoot and through the public recyclerView17 field.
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

public final class RecyclerViewItem17Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CircleImageView library class, so the view with this id must be an instance of
   * it; otherwise assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewState;

  @NonNull
  public final ConstraintLayout recyclerView17;

  @NonNull
  public final TextView textViewState;

  private RecyclerViewItem17Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewState, @NonNull ConstraintLayout recyclerView17,
      @NonNull TextView textViewState) {
    this.rootView = rootView;
    this.imageViewState = imageViewState;
    this.recyclerView17 = recyclerView17;
    this.textViewState = textViewState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the item root itself. Adding to the parent
    // happens only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem17Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageViewState;
      CircleImageView imageViewState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewState == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // before textViewState is searched.
      ConstraintLayout recyclerView17 = (ConstraintLayout) rootView;

      id = R.id.textViewState;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      return new RecyclerViewItem17Binding((ConstraintLayout) rootView, imageViewState,
          recyclerView17, textViewState);
    }
    // When both children are absent, the search stops at imageViewState, so only that id's
    // resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
