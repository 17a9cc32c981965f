package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

class AddListNewFragment : Fragment() {

    /**
     * The Void? parameter can only ever be null, because Void cannot be instantiated. It is
     * ignored here, and the success handlers that follow work the same way.
     */
    private fun writeSuccess11(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    /**
     * Passing the exception as the third argument makes Log.w print its stack trace along with the
     * message. Every failure handler below does the same.
     */
    private fun writeFailure12(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess13(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure14(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess15(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure16(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess17(
        v: Void?) {
        // Unlike the other handlers, this one logs under the literal tag "TAG", not the imported
        // ContentValues.TAG constant. A log filter set to that constant will not show this line.
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun writeFailure18(
        e: Exception) {
        // Also logs under the literal "TAG". Keep it paired with writeSuccess17 if the tag is
        // changed.
        Log.w("TAG", "Error writing document", e)
    }

    private fun writeSuccess19(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure20(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess21(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure22(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess23(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure24(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess25(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure26(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess27(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure28(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess29(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure30(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess31(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure32(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess33(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure34(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess35(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure36(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess37(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure38(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess39(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure40(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess41(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure42(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess43(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure44(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * Only dismisses the dialog. The view argument is never read, so any view may be passed.
     */
    private fun dismissDialog46(
        dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }
}
