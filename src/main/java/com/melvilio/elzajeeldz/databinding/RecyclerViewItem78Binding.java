/*
 * Binds layout recycler_view_item_78 to final fields: two image views, one of them a
 * CircleImageView from the hdodenhof library, four text views and the root. inflate creates the
 * tree and calls bind, which finds each child beneath the root in declared order. The binding is
 * built only if all six exist. getRoot and recyclerView78 return the same root ConstraintLayout,
 * and the private constructor keeps bind as the single entry point.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem78Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMyListTransport;

  @NonNull
  public final CircleImageView imageMyListTransportCarIndex;

  @NonNull
  public final ConstraintLayout recyclerView78;

  @NonNull
  public final TextView textMyListTransport;

  @NonNull
  public final TextView textMyListTransportCarName;

  @NonNull
  public final TextView textMyListTransportDate;

  @NonNull
  public final TextView textMyListTransportSecond;

  private RecyclerViewItem78Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMyListTransport,
      @NonNull CircleImageView imageMyListTransportCarIndex,
      @NonNull ConstraintLayout recyclerView78, @NonNull TextView textMyListTransport,
      @NonNull TextView textMyListTransportCarName, @NonNull TextView textMyListTransportDate,
      @NonNull TextView textMyListTransportSecond) {
    this.rootView = rootView;
    this.imageMyListTransport = imageMyListTransport;
    this.imageMyListTransportCarIndex = imageMyListTransportCarIndex;
    this.recyclerView78 = recyclerView78;
    this.textMyListTransport = textMyListTransport;
    this.textMyListTransportCarName = textMyListTransportCarName;
    this.textMyListTransportDate = textMyListTransportDate;
    this.textMyListTransportSecond = textMyListTransportSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem78Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout's root params are not resolved against a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem78Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so bind always receives the layout root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recycler_view_item_78, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem78Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.imageMyListTransport;
      ImageView imageMyListTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageMyListTransport == null) {
        break missingId;
      }

      id = R.id.imageMyListTransportCarIndex;
      // The generic lookup is assigned to CircleImageView, so the view with this id must be that
      // class. A plain ImageView here would throw ClassCastException, not the missing-view
      // NullPointerException.
      CircleImageView imageMyListTransportCarIndex = ViewBindings.findChildViewById(rootView, id);
      if (imageMyListTransportCarIndex == null) {
        break missingId;
      }

      // recyclerView78 is the root cast to ConstraintLayout, not a searched child, so any other
      // root type fails this cast.
      ConstraintLayout recyclerView78 = (ConstraintLayout) rootView;

      id = R.id.textMyListTransport;
      TextView textMyListTransport = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransport == null) {
        break missingId;
      }

      id = R.id.textMyListTransportCarName;
      TextView textMyListTransportCarName = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransportCarName == null) {
        break missingId;
      }

      id = R.id.textMyListTransportDate;
      TextView textMyListTransportDate = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransportDate == null) {
        break missingId;
      }

      // This is the last check: reaching the constructor means all six children were found.
      id = R.id.textMyListTransportSecond;
      TextView textMyListTransportSecond = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransportSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem78Binding((ConstraintLayout) rootView, imageMyListTransport,
          imageMyListTransportCarIndex, recyclerView78, textMyListTransport,
          textMyListTransportCarName, textMyListTransportDate, textMyListTransportSecond);
    }
    // After a break, id is the first child not found. For example, if only textMyListTransportDate
    // is absent, the message gives its package-qualified resource name and
    // textMyListTransportSecond is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
