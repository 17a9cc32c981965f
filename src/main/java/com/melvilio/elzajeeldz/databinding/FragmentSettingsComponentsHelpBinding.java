/*
 * Binds the fragment_settings_components_help layout, a FrameLayout root with one RecyclerView
 * inside, to typed fields. Both inflate overloads lead into bind, which finds the RecyclerView and
 * passes it, with the root, to the private constructor.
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

public final class FragmentSettingsComponentsHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView settingsComponentsHelpRecyclerView;

  private FragmentSettingsComponentsHelpBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView settingsComponentsHelpRecyclerView) {
    this.rootView = rootView;
    this.settingsComponentsHelpRecyclerView = settingsComponentsHelpRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsComponentsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsComponentsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while parent still supplies the layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_settings_components_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsComponentsHelpBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.settingsComponentsHelpRecyclerView;
      RecyclerView settingsComponentsHelpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsComponentsHelpRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentSettingsComponentsHelpBinding((FrameLayout) rootView,
          settingsComponentsHelpRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
