package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

@Suppress("DEPRECATION")
class AddListNewExtensionFragment : Fragment() {

    /**
     * Only dismisses the dialog. The view argument lets this match a click-handler signature.
     */
    private fun dismissDialog(dialog: AlertDialog, v: View) {
                dialog.dismiss()
    }

    /**
     * Logs at warn level with the exception attached, so the stack trace reaches logcat. Nothing
     * is rethrown.
     */
    private fun onWriteFailure1(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * The Void? argument carries no data. Being called at all is the signal that the write
     * finished.
     */
    private fun onWriteSuccess1(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure2(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess2(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure3(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess3(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    /**
     * Uses the literal string "TAG" rather than the imported constant. To see this pair's lines in
     * logcat, filter on that string, not on the tag the other pairs use.
     */
    private fun onWriteFailure4(e: java.lang.Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    /**
     * Must keep the same literal tag as onWriteFailure4, so both outcomes of this write show up
     * under one filter.
     */
    private fun onWriteSuccess4(v: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure5(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess5(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure6(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess6(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure7(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess7(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure8(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess8(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure9(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess9(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure10(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess10(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure11(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess11(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure12(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess12(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure13(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess13(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure14(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess14(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure15(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess15(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure16(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess16(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure17(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess17(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }
}
