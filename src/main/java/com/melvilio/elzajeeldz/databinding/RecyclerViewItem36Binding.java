/*
 * Holds one list row: a ConstraintLayout root with an image and a text view, exposed as final
 * fields. The inflate overloads create the row from its layout and pass it through bind. bind
 * looks up the image first, then the text, and builds the holder only when both are present.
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

public final class RecyclerViewItem36Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final ConstraintLayout recyclerView36;

  @NonNull
  public final TextView textViewSettings;

  /**
   * Reached only from bind, after both child lookups have succeeded.
   */
  private RecyclerViewItem36Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSettings, @NonNull ConstraintLayout recyclerView36,
      @NonNull TextView textViewSettings) {
    this.rootView = rootView;
    this.imageSettings = imageSettings;
    this.recyclerView36 = recyclerView36;
    this.textViewSettings = textViewSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem36Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the row is not attached here; addView below attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem36Binding bind(@NonNull View rootView) {
    int id;
    // If the image is found but the text view is absent, id already holds R.id.textViewSettings at
    // the break, so the exception names the text view rather than the image.
    missingId: {
      id = R.id.imageSettings;
      ImageView imageSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageSettings == null) {
        break missingId;
      }

      // This field and the root are the same object; any root type other than ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout recyclerView36 = (ConstraintLayout) rootView;

      id = R.id.textViewSettings;
      TextView textViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettings == null) {
        break missingId;
      }

      return new RecyclerViewItem36Binding((ConstraintLayout) rootView, imageSettings,
          recyclerView36, textViewSettings);
    }
    // The label and this local share a name, which Java allows because labels live in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
