/*
 * Binds the fragment_add_real_estate_informations_characteristics layout to a typed holder for its
 * root and its RecyclerView. Callers use an inflate method, which builds the view tree and calls
 * bind on the new root. bind either returns the holder or throws a NullPointerException naming the
 * id that could not be found.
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

public final class FragmentAddRealEstateInformationsCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addRealEstateInformationsCharacteristicsRecyclerView;

  /**
   * Private. The only creation path is bind, which checks the list before calling this.
   */
  private FragmentAddRealEstateInformationsCharacteristicsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView addRealEstateInformationsCharacteristicsRecyclerView) {
    this.rootView = rootView;
    this.addRealEstateInformationsCharacteristicsRecyclerView = addRealEstateInformationsCharacteristicsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateInformationsCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params while attaching is deferred. The next step adds the
    // root itself, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_real_estate_informations_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsCharacteristicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the code after the labeled block can name it if the
      // lookup returns null.
      id = R.id.addRealEstateInformationsCharacteristicsRecyclerView;
      RecyclerView addRealEstateInformationsCharacteristicsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRealEstateInformationsCharacteristicsRecyclerView == null) {
        break missingId;
      }

      return new FragmentAddRealEstateInformationsCharacteristicsBinding((FrameLayout) rootView, addRealEstateInformationsCharacteristicsRecyclerView);
    }
    // getResourceName yields a full name such as
    // com.melvilio.elzajeeldz:id/addRealEstateInformationsCharacteristicsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
