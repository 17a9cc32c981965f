package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues.TAG
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.Fragment

import java.util.Calendar
import java.util.Locale

class AddListNewFragment : Fragment() {

    /**
     * Stays null until a date is picked.
     */
    private var dateOfProduction: String? = null

    /**
     * These success and failure handlers only log. Failures pass the exception along so its stack
     * trace is logged.
     */
    private fun onWriteSuccess47(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")

    }

    private fun onWriteFailure48(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess49(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure50(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onTaggedWriteSuccess51(unused: Void?) {
        // Logs under the literal tag "TAG", not the imported TAG constant, so filtering logcat by
        // TAG will not show these two lines.
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun onTaggedWriteFailure52(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun onWriteSuccess53(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure54(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess55(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure56(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess57(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure58(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess59(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure60(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess61(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure62(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess63(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure64(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess65(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure66(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess67(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure68(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess69(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure70(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess71(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure72(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess73(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure74(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess75(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure76(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess77(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure78(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    // Opens a date picker and stores the chosen date in the view and in dateOfProduction.
    private fun onDateClick(fragment: AddListNewFragment, dateView: TextView, view: View) {
        // Starts at the current date, so the picker opens on today each time rather than on the
        // previous choice.
        val cal = Calendar.getInstance()
        val displayFormat = "dd/MM/yyyy"

        val onDateSelected = DatePickerDialog.OnDateSetListener { _: DatePicker, y: Int, m: Int, d: Int ->
            cal[Calendar.YEAR] = y
            // DatePicker and Calendar both count months from 0, so m goes in unchanged: picking
            // March gives m = 2, which is formatted as "03".
            cal[Calendar.MONTH] = m
            cal[Calendar.DATE] = d

            // The default locale decides the digits used, so some locales can produce non-Latin
            // digits in the stored string.
            val sdf = SimpleDateFormat(displayFormat, Locale.getDefault())
            dateView.text = sdf.format(cal.time)
            // Stored in the same dd/MM/yyyy form as the shown text, e.g. d = 5, m = 2 gives
            // "05/03/" plus the four-digit year.
            fragment.dateOfProduction = sdf.format(cal.time)
        }

        DatePickerDialog(
            fragment.requireContext(), onDateSelected,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DATE]
        ).show()
    }
}
