/*
 * Binds the recycler_view_item_183 layout, a ConstraintLayout root with a single required
 * TextView, to a final field. inflate creates the tree and calls bind. bind looks up the text view
 * by id and throws a NullPointerException naming it when it is absent.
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

public final class RecyclerViewItem183Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textAbout;

  /**
   * Called only from bind, after textAbout was found; it adds no checks of its own.
   */
  private RecyclerViewItem183Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textAbout) {
    this.rootView = rootView;
    this.textAbout = textAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem183Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem183Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the item root is returned for bind. Attaching happens by hand and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_183, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem183Binding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.textAbout;
      // findChildViewById searches the root's descendants and returns null if no view has this id.
      TextView textAbout = ViewBindings.findChildViewById(rootView, id);
      if (textAbout == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once textAbout was found.
      return new RecyclerViewItem183Binding((ConstraintLayout) rootView, textAbout);
    }
    // With one lookup, id can only be textAbout here; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
