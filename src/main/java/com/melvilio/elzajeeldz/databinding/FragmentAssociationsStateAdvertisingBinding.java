/*
 * Inflates fragment_associations_state_advertising and holds its FrameLayout root and its
 * RecyclerView. inflate creates the tree, and bind resolves the RecyclerView by ID and calls the
 * private constructor. Any missing view ends in a NullPointerException naming the resource instead
 * of a null field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentAssociationsStateAdvertisingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on a constructed instance, as bind checks it before calling the constructor.
   */
  @NonNull
  public final RecyclerView associationsStateAdvertisingRecycler;

  private FragmentAssociationsStateAdvertisingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView associationsStateAdvertisingRecycler) {
    this.rootView = rootView;
    this.associationsStateAdvertisingRecycler = associationsStateAdvertisingRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsStateAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsStateAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params; the optional addView that follows
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_associations_state_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsStateAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.associationsStateAdvertisingRecycler;
      // On null, the break skips construction and id still holds
      // associationsStateAdvertisingRecycler for the message.
      RecyclerView associationsStateAdvertisingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (associationsStateAdvertisingRecycler == null) {
        break missingId;
      }

      return new FragmentAssociationsStateAdvertisingBinding((FrameLayout) rootView, associationsStateAdvertisingRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
