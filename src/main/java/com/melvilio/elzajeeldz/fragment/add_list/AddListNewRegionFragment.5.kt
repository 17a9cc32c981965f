package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Each writeSuccess/writeFailure pair has the same body apart from the tag, so a change to the log
 * text has to be made in every pair.
 */
class AddListNewRegionFragment : Fragment() {

    // Success and failure listeners for document writes.
    private fun writeSuccess12(aVoid: Void?) {
        // The Void? argument carries no data and is never read; only the fact that the write
        // completed is logged.
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure13(e: Exception) {
        // Passing the exception as the third argument makes logcat print its stack trace as well
        // as the message.
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess14(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure15(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess16(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure17(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess18(aVoid: Void?) {
        // Logs under the literal tag "TAG", not the imported ContentValues.TAG constant, so a
        // logcat filter on one tag will not show the other's messages.
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun writeFailure19(e: Exception) {
        // Same literal "TAG" as the matching success handler, so this success/failure pair stays
        // under one tag.
        Log.w("TAG", "Error writing document", e)
    }

    private fun writeSuccess20(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure21(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess22(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure23(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess24(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure25(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess26(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure27(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess28(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure29(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess30(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure31(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess32(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure33(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess34(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure35(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess36(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure37(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess38(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure39(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess40(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure41(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess42(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure43(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess44(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure45(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * The view argument is not read; the only effect is closing the given dialog.
     */
    private fun dismissDialog47(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }
}
