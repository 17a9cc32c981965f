/*
 * Binds recycler_view_item_181, a layout that is one CircleImageView with no children. bind
 * therefore does no id lookups and cannot report a missing child. rootView and
 * imageMyListTransportSync are the same object.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem181Binding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView imageMyListTransportSync;

  private RecyclerViewItem181Binding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imageMyListTransportSync) {
    this.rootView = rootView;
    this.imageMyListTransportSync = imageMyListTransportSync;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem181Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem181Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_181, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem181Binding bind(@NonNull View rootView) {
    // With no children to check, this null test is the only guard, and its message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CircleImageView imageMyListTransportSync = (CircleImageView) rootView;

    return new RecyclerViewItem181Binding((CircleImageView) rootView, imageMyListTransportSync);
  }
}
