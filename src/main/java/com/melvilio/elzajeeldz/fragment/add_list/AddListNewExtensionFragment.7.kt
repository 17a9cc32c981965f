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

class AddListNewExtensionFragment : Fragment() {
    private var dateOfProduction: String? = null
    companion object {
        /**
         * Only logs; the result argument is ignored. The success and failure pairs below behave
         * the same way.
         */
        private fun onWriteSuccess48(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure49(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess50(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure51(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess52(v: Void?) {
            // These two handlers log under the literal tag "TAG"; the others use the imported TAG
            // constant, so their output appears under a different tag.
            Log.d("TAG", "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure53(e: Exception) {
            Log.w("TAG", "Error writing document", e)
        }

        private fun onWriteSuccess54(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure55(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess56(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure57(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess58(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure59(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess60(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure61(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess62(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure63(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess64(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure65(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess66(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure67(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess68(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure69(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess70(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure71(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess72(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure73(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess74(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure75(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess76(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure77(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess78(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure79(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        /**
         * The view argument is ignored; only the dialog is closed.
         */
        private fun dismissDialog(dialog: AlertDialog, view: View?) {
            dialog.dismiss()
        }

        /**
         * Lives in the companion, so the fragment is passed in to reach its context and to store
         * the chosen date. The view argument is not read.
         */
        private fun showDatePicker(
            fragment: AddListNewExtensionFragment,
            dateNewProductsProducers: TextView,
            view: View?
        ) {
            // Starts at the current date and time, so the picker opens on today. Only the date
            // fields are replaced later; the time of day stays from this moment but is never
            // formatted.
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                fragment.requireContext(),
                { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                    calendar[Calendar.YEAR] = year
                    // DatePicker reports months from 0, the same base Calendar.MONTH uses, so no
                    // offset is needed here.
                    calendar[Calendar.MONTH] = month
                    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    // The output has a two-digit day, a two-digit month and a four-digit year.
                    // Digits follow the default locale's numbering system, so they may not be
                    // ASCII.
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    dateNewProductsProducers.text = sdf.format(calendar.time)
                    // This string matches the displayed text. It remains null until a date is
                    // picked.
                    fragment.dateOfProduction = sdf.format(calendar.time)
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()
        }

    }
}
