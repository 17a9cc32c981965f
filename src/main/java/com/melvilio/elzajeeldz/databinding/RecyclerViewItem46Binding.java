/*
 * Holds the views of one recycler_view_item_46 row as final fields: an image view and two text
 * views inside a ConstraintLayout root. The inflate overloads inflate that layout and pass its
 * root to bind, and bind can also wrap a view inflated elsewhere. bind looks the children up in a
 * fixed order and throws a NullPointerException naming the first absent id. As a result, every
 * field of a returned instance is non-null.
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

public final class RecyclerViewItem46Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTransport;

  /**
   * Same instance as rootView; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout recyclerView46;

  @NonNull
  public final TextView textTransport;

  @NonNull
  public final TextView textTransportSecond;

  private RecyclerViewItem46Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTransport, @NonNull ConstraintLayout recyclerView46,
      @NonNull TextView textTransport, @NonNull TextView textTransportSecond) {
    this.rootView = rootView;
    this.imageTransport = imageTransport;
    this.recyclerView46 = recyclerView46;
    this.textTransport = textTransport;
    this.textTransportSecond = textTransportSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem46Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row itself, so parent only supplies layout
    // params here and attaching is left to addView.
    View root = inflater.inflate(R.layout.recycler_view_item_46, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem46Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageTransport, textTransport, textTransportSecond; if both text
    // views were missing, only textTransport would be reported, because the first null breaks out.
    missingId: {
      id = R.id.imageTransport;
      ImageView imageTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageTransport == null) {
        break missingId;
      }

      ConstraintLayout recyclerView46 = (ConstraintLayout) rootView;

      id = R.id.textTransport;
      TextView textTransport = ViewBindings.findChildViewById(rootView, id);
      if (textTransport == null) {
        break missingId;
      }

      id = R.id.textTransportSecond;
      TextView textTransportSecond = ViewBindings.findChildViewById(rootView, id);
      if (textTransportSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem46Binding((ConstraintLayout) rootView, imageTransport,
          recyclerView46, textTransport, textTransportSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
