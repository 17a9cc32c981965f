/*
 * Gives typed access to the dialog_associations_list_info layout: a LinearLayout root with one
 * Button, seven FloatingActionButtons, one ImageView and five TextViews. Instances come only from
 * bind, reached directly or through the inflate overloads, which first build the view tree. bind
 * resolves all fourteen children by id in alphabetical order of their id names and constructs the
 * object only when every lookup succeeds, so every public field is non-null afterwards. The first
 * absent view stops binding with a NullPointerException carrying its resource name, and a view of
 * the wrong class fails with a ClassCastException.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class DialogAssociationsListInfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the fourteen public fields all point at descendants of it,
   * found during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogAssociationListInfo;

  /**
   * Seven FloatingActionButton fields follow, declared and looked up in the alphabetical order of
   * their ids; the constructor takes them in the same order, so adding or removing one means
   * changing the field, parameter list, assignment and bind call together.
   */
  @NonNull
  public final FloatingActionButton fcbAddFavoriteDialogAssociationListInfo;

  @NonNull
  public final FloatingActionButton fcbFacebookDialogAssociationListInfo;

  @NonNull
  public final FloatingActionButton fcbFavoriteDialogAssociationListInfo;

  @NonNull
  public final FloatingActionButton fcbLocationDialogAssociationListInfo;

  @NonNull
  public final FloatingActionButton fcbPhoneDialogAssociationListInfo;

  @NonNull
  public final FloatingActionButton fcbViberDialogAssociationListInfo;

  @NonNull
  public final FloatingActionButton fcbWhatsAppDialogAssociationListInfo;

  @NonNull
  public final ImageView imageDialogAssociationListInfo;

  /**
   * Five TextView fields; textDialogAssociationListInfo sorts before its suffixed siblings, which
   * is why it is looked up before the City, Classification, Name and State views.
   */
  @NonNull
  public final TextView textDialogAssociationListInfo;

  @NonNull
  public final TextView textDialogAssociationListInfoCity;

  @NonNull
  public final TextView textDialogAssociationListInfoClassification;

  @NonNull
  public final TextView textDialogAssociationListInfoName;

  @NonNull
  public final TextView textDialogAssociationListInfoState;

  /**
   * Fifteen parameters in the same order as the fields; bind is the only caller and passes
   * arguments by position, so swapping two parameters of the same type would still compile but
   * bind the wrong views.
   */
  private DialogAssociationsListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogAssociationListInfo,
      @NonNull FloatingActionButton fcbAddFavoriteDialogAssociationListInfo,
      @NonNull FloatingActionButton fcbFacebookDialogAssociationListInfo,
      @NonNull FloatingActionButton fcbFavoriteDialogAssociationListInfo,
      @NonNull FloatingActionButton fcbLocationDialogAssociationListInfo,
      @NonNull FloatingActionButton fcbPhoneDialogAssociationListInfo,
      @NonNull FloatingActionButton fcbViberDialogAssociationListInfo,
      @NonNull FloatingActionButton fcbWhatsAppDialogAssociationListInfo,
      @NonNull ImageView imageDialogAssociationListInfo,
      @NonNull TextView textDialogAssociationListInfo,
      @NonNull TextView textDialogAssociationListInfoCity,
      @NonNull TextView textDialogAssociationListInfoClassification,
      @NonNull TextView textDialogAssociationListInfoName,
      @NonNull TextView textDialogAssociationListInfoState) {
    this.rootView = rootView;
    this.btnDialogAssociationListInfo = btnDialogAssociationListInfo;
    this.fcbAddFavoriteDialogAssociationListInfo = fcbAddFavoriteDialogAssociationListInfo;
    this.fcbFacebookDialogAssociationListInfo = fcbFacebookDialogAssociationListInfo;
    this.fcbFavoriteDialogAssociationListInfo = fcbFavoriteDialogAssociationListInfo;
    this.fcbLocationDialogAssociationListInfo = fcbLocationDialogAssociationListInfo;
    this.fcbPhoneDialogAssociationListInfo = fcbPhoneDialogAssociationListInfo;
    this.fcbViberDialogAssociationListInfo = fcbViberDialogAssociationListInfo;
    this.fcbWhatsAppDialogAssociationListInfo = fcbWhatsAppDialogAssociationListInfo;
    this.imageDialogAssociationListInfo = imageDialogAssociationListInfo;
    this.textDialogAssociationListInfo = textDialogAssociationListInfo;
    this.textDialogAssociationListInfoCity = textDialogAssociationListInfoCity;
    this.textDialogAssociationListInfoClassification = textDialogAssociationListInfoClassification;
    this.textDialogAssociationListInfoName = textDialogAssociationListInfoName;
    this.textDialogAssociationListInfoState = textDialogAssociationListInfoState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssociationsListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssociationsListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root itself; attaching happens
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.dialog_associations_list_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssociationsListInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Each id is stored before its lookup so the value left in id after a break names the
      // failing view.
      id = R.id.btnDialogAssociationListInfo;
      Button btnDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.fcbAddFavoriteDialogAssociationListInfo;
      // findChildViewById looks through the descendants of rootView; its generic result is cast on
      // assignment, so a view under this id that is not a FloatingActionButton throws
      // ClassCastException instead of taking the missing-id path.
      FloatingActionButton fcbAddFavoriteDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbAddFavoriteDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.fcbFacebookDialogAssociationListInfo;
      FloatingActionButton fcbFacebookDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbFacebookDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.fcbFavoriteDialogAssociationListInfo;
      FloatingActionButton fcbFavoriteDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbFavoriteDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.fcbLocationDialogAssociationListInfo;
      FloatingActionButton fcbLocationDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbLocationDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.fcbPhoneDialogAssociationListInfo;
      FloatingActionButton fcbPhoneDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbPhoneDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.fcbViberDialogAssociationListInfo;
      FloatingActionButton fcbViberDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbViberDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.fcbWhatsAppDialogAssociationListInfo;
      FloatingActionButton fcbWhatsAppDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbWhatsAppDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.imageDialogAssociationListInfo;
      ImageView imageDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogAssociationListInfo == null) {
        break missingId;
      }

      // The last five lookups are the TextViews; reaching them means the button, all seven
      // FloatingActionButtons and the image were already found.
      id = R.id.textDialogAssociationListInfo;
      TextView textDialogAssociationListInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDialogAssociationListInfo == null) {
        break missingId;
      }

      id = R.id.textDialogAssociationListInfoCity;
      TextView textDialogAssociationListInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (textDialogAssociationListInfoCity == null) {
        break missingId;
      }

      id = R.id.textDialogAssociationListInfoClassification;
      TextView textDialogAssociationListInfoClassification = ViewBindings.findChildViewById(rootView, id);
      if (textDialogAssociationListInfoClassification == null) {
        break missingId;
      }

      id = R.id.textDialogAssociationListInfoName;
      TextView textDialogAssociationListInfoName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogAssociationListInfoName == null) {
        break missingId;
      }

      id = R.id.textDialogAssociationListInfoState;
      TextView textDialogAssociationListInfoState = ViewBindings.findChildViewById(rootView, id);
      if (textDialogAssociationListInfoState == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast needs a LinearLayout
      // root.
      return new DialogAssociationsListInfoBinding((LinearLayout) rootView,
          btnDialogAssociationListInfo, fcbAddFavoriteDialogAssociationListInfo,
          fcbFacebookDialogAssociationListInfo, fcbFavoriteDialogAssociationListInfo,
          fcbLocationDialogAssociationListInfo, fcbPhoneDialogAssociationListInfo,
          fcbViberDialogAssociationListInfo, fcbWhatsAppDialogAssociationListInfo,
          imageDialogAssociationListInfo, textDialogAssociationListInfo,
          textDialogAssociationListInfoCity, textDialogAssociationListInfoClassification,
          textDialogAssociationListInfoName, textDialogAssociationListInfoState);
    }
    // Example: with every view present except textDialogAssociationListInfoCity and
    // textDialogAssociationListInfoState, the block breaks at City, id holds that id and the
    // message ends in id/textDialogAssociationListInfoCity; State is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
