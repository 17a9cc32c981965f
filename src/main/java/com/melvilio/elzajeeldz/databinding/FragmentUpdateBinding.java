/*
 * Binds the fragment_update layout: an AdView, a RadioGroup, three RadioButtons and a title
 * TextView under a LinearLayout root. Inflation goes through bind, which looks the six views up in
 * a fixed chain where each step runs only when every earlier one succeeded. The first absent view
 * ends the chain with a NullPointerException naming it. A returned binding therefore has every
 * field set.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class FragmentUpdateBinding implements ViewBinding {
    private final LinearLayout root;
    public final AdView adView;
    public final RadioGroup radioGroupUpdate;
    public final RadioButton radioNotWorking;
    public final RadioButton radioUpdateAuto;
    public final RadioButton radioUpdateShow;
    public final TextView textView;

    /**
     * The three RadioButton arguments share one type, so bind must pass them in exactly this
     * order. Swapping two would compile but bind the wrong button to each field.
     */
    private FragmentUpdateBinding(LinearLayout root, AdView adView, RadioGroup radioGroupUpdate,
            RadioButton radioNotWorking, RadioButton radioUpdateAuto, RadioButton radioUpdateShow, TextView textView) {
        this.root = root;
        this.adView = adView;
        this.radioGroupUpdate = radioGroupUpdate;
        this.radioNotWorking = radioNotWorking;
        this.radioUpdateAuto = radioUpdateAuto;
        this.radioUpdateShow = radioUpdateShow;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUpdateBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflation never attaches, so the LinearLayout root is what comes back and what bind
        // searches.
        View root = inflater.inflate(R.layout.fragment_update, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpdateBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(root, R.id.adView);
        if (adView != null) {
            missingId = R.id.radioGroupUpdate;
            // The group is checked before its buttons. A layout missing both the group and its
            // buttons reports only the group.
            RadioGroup radioGroupUpdate = (RadioGroup) ViewBindings.findChildViewById(root, R.id.radioGroupUpdate);
            if (radioGroupUpdate != null) {
                missingId = R.id.radioNotWorking;
                // Example: AdView and group found, radioNotWorking absent. missingId holds
                // radioNotWorking, the remaining lookups are skipped, and the message names it.
                RadioButton errorMessageChoice = (RadioButton) ViewBindings.findChildViewById(root, R.id.radioNotWorking);
                if (errorMessageChoice != null) {
                    missingId = R.id.radioUpdateAuto;
                    RadioButton autoUpdateChoice = (RadioButton) ViewBindings.findChildViewById(root, R.id.radioUpdateAuto);
                    if (autoUpdateChoice != null) {
                        missingId = R.id.radioUpdateShow;
                        RadioButton showNotificationChoice = (RadioButton) ViewBindings.findChildViewById(root,
                                R.id.radioUpdateShow);
                        if (showNotificationChoice != null) {
                            missingId = R.id.textView;
                            // The title is the last lookup, so its absence is reported only when
                            // all five earlier views exist.
                            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.textView);
                            if (title != null) {
                                // Runs only when all six lookups succeeded. The cast then throws
                                // ClassCastException if the root is not a LinearLayout.
                                return new FragmentUpdateBinding((LinearLayout) root, adView, radioGroupUpdate,
                                        errorMessageChoice, autoUpdateChoice, showNotificationChoice, title);
                            }
                        }
                    }
                }
            }
        }
        // All failed lookups fall through to here. missingId identifies the view that failed,
        // turned into a readable resource name for the exception.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
