/*
 * Binds the views of the recycler_view_item_53 layout into a single object: two image views (one
 * of them a CircleImageView from the circleimageview library), eight text views and the
 * ConstraintLayout root. inflate builds the tree from that layout and passes it to bind. bind
 * looks up the ten required children by id in a fixed order and builds the binding only if all are
 * there. When one is missing, bind stops and throws a NullPointerException with the resource name
 * of that id. The constructor stores every view in a final field, so callers read the views
 * straight from the binding without further lookups.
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

public final class RecyclerViewItem53Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageAnimalsSellerList;

    /**
     * Typed as CircleImageView, so the view found under this id must be that class or a subclass.
     */
    @NonNull
    public final CircleImageView imageAnimalsSellerListFlag;

    /**
     * Set to the root itself in bind, so this field and getRoot return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout recyclerView53;

    @NonNull
    public final TextView textAnimalsSellerList;

    @NonNull
    public final TextView textAnimalsSellerListAge;

    @NonNull
    public final TextView textAnimalsSellerListColor;

    @NonNull
    public final TextView textAnimalsSellerListDate;

    @NonNull
    public final TextView textAnimalsSellerListEye;

    @NonNull
    public final TextView textAnimalsSellerListPrice;

    @NonNull
    public final TextView textAnimalsSellerListSecond;

    @NonNull
    public final TextView textAnimalsSellerListSex;

    private RecyclerViewItem53Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageAnimalsSellerList,
            @NonNull CircleImageView imageAnimalsSellerListFlag,
            @NonNull ConstraintLayout recyclerView53, @NonNull TextView textAnimalsSellerList,
            @NonNull TextView textAnimalsSellerListAge,
            @NonNull TextView textAnimalsSellerListColor,
            @NonNull TextView textAnimalsSellerListDate, @NonNull TextView textAnimalsSellerListEye,
            @NonNull TextView textAnimalsSellerListPrice,
            @NonNull TextView textAnimalsSellerListSecond,
            @NonNull TextView textAnimalsSellerListSex) {
        this.rootView = rootView;
        this.imageAnimalsSellerList = imageAnimalsSellerList;
        this.imageAnimalsSellerListFlag = imageAnimalsSellerListFlag;
        this.recyclerView53 = recyclerView53;
        this.textAnimalsSellerList = textAnimalsSellerList;
        this.textAnimalsSellerListAge = textAnimalsSellerListAge;
        this.textAnimalsSellerListColor = textAnimalsSellerListColor;
        this.textAnimalsSellerListDate = textAnimalsSellerListDate;
        this.textAnimalsSellerListEye = textAnimalsSellerListEye;
        this.textAnimalsSellerListPrice = textAnimalsSellerListPrice;
        this.textAnimalsSellerListSecond = textAnimalsSellerListSecond;
        this.textAnimalsSellerListSex = textAnimalsSellerListSex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItem53Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItem53Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only shapes layout params. The optional
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_view_item_53, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItem53Binding bind(@NonNull View rootView) {
        int id;
        // Every lookup that comes back null breaks out of this block, leaving id set to the
        // failing id for the message built afterwards. Later lookups are skipped.
        missingId: {
            id = R.id.imageAnimalsSellerList;
            ImageView imageAnimalsSellerList = ViewBindings.findChildViewById(rootView, id);
            if (imageAnimalsSellerList == null) {
                break missingId;
            }

            id = R.id.imageAnimalsSellerListFlag;
            // findChildViewById returns a generic type. If the view with this id is not a
            // CircleImageView, the assignment throws ClassCastException instead of taking the
            // missing-id path.
            CircleImageView imageAnimalsSellerListFlag = ViewBindings.findChildViewById(rootView, id);
            if (imageAnimalsSellerListFlag == null) {
                break missingId;
            }

            // Taken from the root by cast. A root of another type throws ClassCastException here,
            // after the two image lookups have passed.
            ConstraintLayout recyclerView53 = (ConstraintLayout) rootView;

            id = R.id.textAnimalsSellerList;
            TextView textAnimalsSellerList = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsSellerList == null) {
                break missingId;
            }

            id = R.id.textAnimalsSellerListAge;
            TextView textAnimalsSellerListAge = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsSellerListAge == null) {
                break missingId;
            }

            id = R.id.textAnimalsSellerListColor;
            TextView textAnimalsSellerListColor = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsSellerListColor == null) {
                break missingId;
            }

            id = R.id.textAnimalsSellerListDate;
            TextView textAnimalsSellerListDate = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsSellerListDate == null) {
                break missingId;
            }

            id = R.id.textAnimalsSellerListEye;
            TextView textAnimalsSellerListEye = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsSellerListEye == null) {
                break missingId;
            }

            id = R.id.textAnimalsSellerListPrice;
            TextView textAnimalsSellerListPrice = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsSellerListPrice == null) {
                break missingId;
            }

            id = R.id.textAnimalsSellerListSecond;
            TextView textAnimalsSellerListSecond = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsSellerListSecond == null) {
                break missingId;
            }

            id = R.id.textAnimalsSellerListSex;
            TextView textAnimalsSellerListSex = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsSellerListSex == null) {
                break missingId;
            }

            // Reached only once all ten lookups have returned views. The root is passed as both
            // rootView and recyclerView53.
            return new RecyclerViewItem53Binding((ConstraintLayout) rootView,
                    imageAnimalsSellerList, imageAnimalsSellerListFlag, recyclerView53,
                    textAnimalsSellerList, textAnimalsSellerListAge, textAnimalsSellerListColor,
                    textAnimalsSellerListDate, textAnimalsSellerListEye, textAnimalsSellerListPrice,
                    textAnimalsSellerListSecond, textAnimalsSellerListSex);
        }
        // Resolves to a name such as com.melvilio.elzajeeldz:id/text_animals_seller_list_age.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if both images and the name text are found but the age text is missing, id
        // holds R.id.textAnimalsSellerListAge. The color through sex lookups never run, and the
        // message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
