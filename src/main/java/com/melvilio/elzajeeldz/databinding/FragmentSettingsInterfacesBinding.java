/*
 * Wraps the fragment_settings_interfaces layout, a FrameLayout root holding one RecyclerView that
 * is exposed as a final field. inflate builds the view tree and hands it to bind, which confirms
 * the RecyclerView exists before constructing the binding, so a returned instance never has a null
 * list.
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

public final class FragmentSettingsInterfacesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id below the root in bind and assigned once; the binding itself sets up nothing on
   * the list.
   */
  @NonNull
  public final RecyclerView settingsInterfacesRecyclerView;

  private FragmentSettingsInterfacesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView settingsInterfacesRecyclerView) {
    this.rootView = rootView;
    this.settingsInterfacesRecyclerView = settingsInterfacesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsInterfacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsInterfacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater even when parent is given, so parent only shapes the root's
    // layout params; adding it to parent happens below, on request.
    View root = inflater.inflate(R.layout.fragment_settings_interfaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child, the labelled block either returns the binding or falls through with
   * id holding settingsInterfacesRecyclerView for the error text.
   */
  @NonNull
  public static FragmentSettingsInterfacesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.settingsInterfacesRecyclerView;
      RecyclerView settingsInterfacesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsInterfacesRecyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSettingsInterfacesBinding((FrameLayout) rootView,
          settingsInterfacesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
