/*
 * Binds the fragment_settings_idiosyncrasy_main layout, which has a RecyclerView and a Switch
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which checks both IDs
 * in order and throws a NullPointerException naming the first one it does not find.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSettingsIdiosyncrasyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here; setting its adapter and layout manager is left to whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView idiosyncrasyMainRecycler;

  @NonNull
  public final Switch switchCityIdiosyncrasyMain;

  private FragmentSettingsIdiosyncrasyMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idiosyncrasyMainRecycler, @NonNull Switch switchCityIdiosyncrasyMain) {
    this.rootView = rootView;
    this.idiosyncrasyMainRecycler = idiosyncrasyMainRecycler;
    this.switchCityIdiosyncrasyMain = switchCityIdiosyncrasyMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind then expects to
    // be a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idiosyncrasyMainRecycler;
      RecyclerView idiosyncrasyMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (idiosyncrasyMainRecycler == null) {
        break missingId;
      }

      // If the RecyclerView is found but this switch is not, id still holds
      // R.id.switchCityIdiosyncrasyMain when the break runs, so the exception names the switch.
      id = R.id.switchCityIdiosyncrasyMain;
      Switch switchCityIdiosyncrasyMain = ViewBindings.findChildViewById(rootView, id);
      if (switchCityIdiosyncrasyMain == null) {
        break missingId;
      }

      return new FragmentSettingsIdiosyncrasyMainBinding((LinearLayout) rootView,
          idiosyncrasyMainRecycler, switchCityIdiosyncrasyMain);
    }
    // Builds the exception text from the ID left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
