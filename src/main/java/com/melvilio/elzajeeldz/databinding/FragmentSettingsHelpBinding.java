/*
 * Binds fragment_settings_help, a FrameLayout root holding one RecyclerView that is exposed as a
 * final field. Both inflate overloads end in bind, which finds the RecyclerView by id and builds
 * the binding only if it exists, and otherwise throws.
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

public final class FragmentSettingsHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null in a constructed binding, because bind throws before construction if it is
   * absent.
   */
  @NonNull
  public final RecyclerView settingsHelpRecyclerView;

  private FragmentSettingsHelpBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView settingsHelpRecyclerView) {
    this.rootView = rootView;
    this.settingsHelpRecyclerView = settingsHelpRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back rather than parent; parent is
    // added to only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsHelpBinding bind(@NonNull View rootView) {
    int id;
    // If the single lookup fails, the break skips the return and id still holds the RecyclerView's
    // id for the message.
    missingId: {
      id = R.id.settingsHelpRecyclerView;
      // Searches only the descendants of rootView; a RecyclerView used as the root itself would
      // not be found.
      RecyclerView settingsHelpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelpRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSettingsHelpBinding((FrameLayout) rootView, settingsHelpRecyclerView);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
