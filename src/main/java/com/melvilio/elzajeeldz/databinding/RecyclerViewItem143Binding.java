/*
 * Maps the recycler_view_item_143 layout onto typed fields: two image views, one of them a
 * CircleImageView from the de.hdodenhof library, six TextViews, and the ConstraintLayout root.
 * inflate creates the view tree, and bind resolves the children by id in a fixed order. bind stops
 * at the first child that is absent and throws with its resource name. A successful bind fills
 * every field through the private constructor, so callers can use any field without null checks.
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

public final class RecyclerViewItem143Binding implements ViewBinding {
  /**
   * Root view returned by getRoot. recyclerView143 holds the same reference, taken from the same
   * rootView argument in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAssociationsList;

  @NonNull
  public final CircleImageView imageProfileAssociationsList;

  @NonNull
  public final ConstraintLayout recyclerView143;

  @NonNull
  public final TextView textAssociationsList;

  @NonNull
  public final TextView textAssociationsListCity;

  @NonNull
  public final TextView textAssociationsListDate;

  @NonNull
  public final TextView textAssociationsListName;

  @NonNull
  public final TextView textAssociationsListSecond;

  @NonNull
  public final TextView textAssociationsListState;

  private RecyclerViewItem143Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAssociationsList,
      @NonNull CircleImageView imageProfileAssociationsList,
      @NonNull ConstraintLayout recyclerView143, @NonNull TextView textAssociationsList,
      @NonNull TextView textAssociationsListCity, @NonNull TextView textAssociationsListDate,
      @NonNull TextView textAssociationsListName, @NonNull TextView textAssociationsListSecond,
      @NonNull TextView textAssociationsListState) {
    this.rootView = rootView;
    this.imageAssociationsList = imageAssociationsList;
    this.imageProfileAssociationsList = imageProfileAssociationsList;
    this.recyclerView143 = recyclerView143;
    this.textAssociationsList = textAssociationsList;
    this.textAssociationsListCity = textAssociationsListCity;
    this.textAssociationsListDate = textAssociationsListDate;
    this.textAssociationsListName = textAssociationsListName;
    this.textAssociationsListSecond = textAssociationsListSecond;
    this.textAssociationsListState = textAssociationsListState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem143Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, without any parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem143Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false in every case. When attachment is wanted, it is done afterwards by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_143, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem143Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each of the eight lookups either continues or breaks to the throw with id left on the failed
    // view. For example, if textAssociationsListDate is absent, the first four lookups pass and id
    // is R.id.textAssociationsListDate at the break. The last three ids are then never tried.
    missingId: {
      id = R.id.imageAssociationsList;
      ImageView imageAssociationsList = ViewBindings.findChildViewById(rootView, id);
      if (imageAssociationsList == null) {
        break missingId;
      }

      id = R.id.imageProfileAssociationsList;
      // Assigning the result to a CircleImageView casts the found view. A view of another class
      // with this id throws ClassCastException instead of reaching the null check.
      CircleImageView imageProfileAssociationsList = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileAssociationsList == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. It is cast here and again when the binding is
      // constructed.
      ConstraintLayout recyclerView143 = (ConstraintLayout) rootView;

      id = R.id.textAssociationsList;
      TextView textAssociationsList = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsList == null) {
        break missingId;
      }

      id = R.id.textAssociationsListCity;
      TextView textAssociationsListCity = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListCity == null) {
        break missingId;
      }

      id = R.id.textAssociationsListDate;
      TextView textAssociationsListDate = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListDate == null) {
        break missingId;
      }

      id = R.id.textAssociationsListName;
      TextView textAssociationsListName = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListName == null) {
        break missingId;
      }

      id = R.id.textAssociationsListSecond;
      TextView textAssociationsListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListSecond == null) {
        break missingId;
      }

      id = R.id.textAssociationsListState;
      TextView textAssociationsListState = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsListState == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null views. The arguments follow the
      // constructor's parameter order, not the lookup order.
      return new RecyclerViewItem143Binding((ConstraintLayout) rootView, imageAssociationsList,
          imageProfileAssociationsList, recyclerView143, textAssociationsList,
          textAssociationsListCity, textAssociationsListDate, textAssociationsListName,
          textAssociationsListSecond, textAssociationsListState);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.melvilio.elzajeeldz:id/textAssociationsListCity".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the fixed prefix plus the resolved name. Nothing here catches it, so
    // it reaches whoever called bind or either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
