package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment whose write callbacks only log the outcome; they change no state, so a failed write
 * leaves nothing here to roll back.
 */
class AddListNewExtensionThirdFragment : Fragment() {

    /**
     * Success half of a pair: each odd-numbered handler is followed by the even-numbered one for
     * the failure path. The Void? result carries no data, so only completion is logged.
     */
    private fun onItemClickLambda118Lambda45Lambda11(
        aVoid: Void?) {
        // TAG is the ContentValues constant imported above, so these entries appear under that
        // class's tag rather than one named for this fragment.
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    /**
     * Failure half of the pair. Passing e to Log.w appends its stack trace to the entry.
     */
    private fun onItemClickLambda118Lambda45Lambda12(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda13(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda14(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda15(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda16(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda17(
        aVoid: Void?) {
        // This pair uses the literal string "TAG", not the imported constant, so filtering logcat
        // by the imported tag misses these two entries.
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda18(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda19(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda20(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda21(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda22(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda23(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda24(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda25(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda26(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda27(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda28(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda29(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda30(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda31(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda32(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda33(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda34(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda35(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda36(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda37(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda38(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda39(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda40(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda41(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda42(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda43(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda44(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * Closes the dialog the click came from, and nothing else is done on this path.
     */
    private fun onItemClickLambda118Lambda46(dialog: AlertDialog, view: View) {

        dialog.dismiss()
    }

}
