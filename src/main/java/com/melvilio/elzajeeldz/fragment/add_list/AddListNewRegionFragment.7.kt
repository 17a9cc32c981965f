package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Locale

class AddListNewRegionFragment : Fragment() {

    /**
     * Holds the "dd/MM/yyyy" text from the picker. It stays null until a date is confirmed.
     */
    private var dateOfProduction: String? = null

    /**
     * The write callbacks only log. A failure passes its exception so the stack trace is logged
     * too.
     */
    private fun onItemClickWriteSuccess48(v: Void?) {
        Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickWriteFailure49(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess50(v: Void?) {
        Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickWriteFailure51(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    /**
     * These callbacks log under the literal tag "TAG", not ContentValues.TAG. A log filter on one
     * tag will miss the other.
     */
    private fun onItemClickWriteSuccess52(v: Void?) {
        Log.d(
            "TAG",
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure53(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun onItemClickWriteSuccess54(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure55(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess56(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure57(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess58(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure59(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess60(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure61(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess62(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure63(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess64(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure65(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess66(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure67(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess68(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure69(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess70(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure71(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess72(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure73(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess74(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure75(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess76(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure77(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess78(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure79(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    /**
     * Takes a View so it can serve as a click handler.
     */
    private fun onItemClickDismiss81(dialog: AlertDialog, view: View) = dialog.dismiss()

    // Opens a date picker and stores the chosen date as the production date
    private fun onItemClickShowDatePicker83(
        fragment: AddListNewRegionFragment,
        dateView: TextView,
        view: View
    ) {
        // The listener captures this calendar, so the chosen fields overwrite the current date in
        // it.
        val calendar = Calendar.getInstance()
        // The picker opens on the current date. Its month argument is zero-based as well.
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // DatePickerDialog reports the month zero-based, as Calendar.MONTH expects, so it
                // is stored unchanged. Picking March arrives as 2; adding 1 here would shift every
                // date by a month.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The time of day left in the calendar is dropped by this pattern. Day 5 of the
                // third month formats as "05/03/" plus the four-digit year. The default locale may
                // change the digits that are produced.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val date = dateFormat.format(calendar.time)
                dateView.text = date
                // This is set only when a date is confirmed. Cancelling the dialog leaves the
                // previous value, or null.
                fragment.dateOfProduction = date
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

}
