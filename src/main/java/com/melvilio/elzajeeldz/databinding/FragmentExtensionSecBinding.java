/*
 * Binds R.layout.fragment_extension_sec, a FrameLayout root with a required RecyclerView. inflate
 * builds the tree and passes it to bind, which finds the list by id. bind then either builds the
 * binding or throws naming the id.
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

public final class FragmentExtensionSecBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from id R.id.exten_sec_view, so the field name and the id differ. Search the layout for
   * the underscore form.
   */
  @NonNull
  public final RecyclerView extenSecView;

  private FragmentExtensionSecBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView extenSecView) {
    this.rootView = rootView;
    this.extenSecView = extenSecView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtensionSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtensionSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_extension_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionSecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The only lookup, so any failure in bind reports this id.
      id = R.id.exten_sec_view;
      RecyclerView extenSecView = ViewBindings.findChildViewById(rootView, id);
      if (extenSecView == null) {
        break missingId;
      }

      // Reached once the list exists. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentExtensionSecBinding((FrameLayout) rootView, extenSecView);
    }
    // A missing recycler produces "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/exten_sec_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
