/*
 * Binds recycler_view_item_189: one ImageView and three TextViews under a ConstraintLayout root.
 * inflate creates the tree, optionally adds it to a parent and passes it to bind. bind resolves
 * the four ids in order and either returns a binding holding every view or throws, naming the
 * first id it could not find.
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

public final class RecyclerViewItem189Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageUpdateList;

  @NonNull
  public final TextView textUpdateListDate;

  @NonNull
  public final TextView textUpdateListStore;

  @NonNull
  public final TextView textUpdateListVersion;

  /**
   * Stores references only; validation has already happened in bind, the sole caller.
   */
  private RecyclerViewItem189Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageUpdateList, @NonNull TextView textUpdateListDate,
      @NonNull TextView textUpdateListStore, @NonNull TextView textUpdateListVersion) {
    this.rootView = rootView;
    this.imageUpdateList = imageUpdateList;
    this.textUpdateListDate = textUpdateListDate;
    this.textUpdateListStore = textUpdateListStore;
    this.textUpdateListVersion = textUpdateListVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem189Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem189Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_189, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem189Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for reporting: if both the image and the Date view are absent, only the
      // image id is reported, because the first break exits the block.
      id = R.id.imageUpdateList;
      ImageView imageUpdateList = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdateList == null) {
        break missingId;
      }

      id = R.id.textUpdateListDate;
      TextView textUpdateListDate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateListDate == null) {
        break missingId;
      }

      id = R.id.textUpdateListStore;
      TextView textUpdateListStore = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateListStore == null) {
        break missingId;
      }

      id = R.id.textUpdateListVersion;
      TextView textUpdateListVersion = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateListVersion == null) {
        break missingId;
      }

      // Reached only once the last lookup passes; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new RecyclerViewItem189Binding((ConstraintLayout) rootView, imageUpdateList,
          textUpdateListDate, textUpdateListStore, textUpdateListVersion);
    }
    // e.g. "com.melvilio.elzajeeldz:id/textUpdateListStore" when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The block exits only by break or return, so reaching this line always means one id was not
    // found and id still holds it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
