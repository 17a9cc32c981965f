/*
 * Binds one recycler_view_item_45 row, exposing its ConstraintLayout root, an image view and a
 * text view as final fields. Inflation through either inflate overload ends in bind. bind finds
 * each child by id and returns a complete holder, or throws a NullPointerException naming the
 * first id it could not resolve.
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

public final class RecyclerViewItem45Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recyclerView45;

  @NonNull
  public final ImageView settingsInterfacesImage;

  @NonNull
  public final TextView settingsInterfacesText;

  private RecyclerViewItem45Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recyclerView45, @NonNull ImageView settingsInterfacesImage,
      @NonNull TextView settingsInterfacesText) {
    this.rootView = rootView;
    this.recyclerView45 = recyclerView45;
    this.settingsInterfacesImage = settingsInterfacesImage;
    this.settingsInterfacesText = settingsInterfacesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem45Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_45, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem45Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first in this class, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs; recyclerView45 is then the root itself.
      ConstraintLayout recyclerView45 = (ConstraintLayout) rootView;

      id = R.id.settingsInterfacesImage;
      ImageView settingsInterfacesImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsInterfacesImage == null) {
        break missingId;
      }

      id = R.id.settingsInterfacesText;
      TextView settingsInterfacesText = ViewBindings.findChildViewById(rootView, id);
      if (settingsInterfacesText == null) {
        break missingId;
      }

      return new RecyclerViewItem45Binding((ConstraintLayout) rootView, recyclerView45,
          settingsInterfacesImage, settingsInterfacesText);
    }
    // Reached only by a break; when the text view is missing, for example, id was last set to
    // R.id.settingsInterfacesText and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
