/*
 * Provides typed fields for the fragment_main_materials_characteristics layout: its FrameLayout
 * root and one RecyclerView. Both inflate overloads end in bind, and bind can also be used on a
 * view that is already inflated. It either returns a binding with both fields set or throws, so
 * callers never see a null field.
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

public final class FragmentMainMaterialsCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainMaterialsCharacteristicsRecycler;

  private FragmentMainMaterialsCharacteristicsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainMaterialsCharacteristicsRecycler) {
    this.rootView = rootView;
    this.mainMaterialsCharacteristicsRecycler = mainMaterialsCharacteristicsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMaterialsCharacteristicsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMaterialsCharacteristicsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind gets the layout root rather than the parent.
    // A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_main_materials_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMaterialsCharacteristicsBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainMaterialsCharacteristicsRecycler;
      RecyclerView mainMaterialsCharacteristicsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainMaterialsCharacteristicsRecycler == null) {
        break missingId;
      }

      return new FragmentMainMaterialsCharacteristicsBinding((FrameLayout) rootView,
          mainMaterialsCharacteristicsRecycler);
    }
    // The name has package:type/entry form, e.g.
    // com.melvilio.elzajeeldz:id/mainMaterialsCharacteristicsRecycler, and is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
