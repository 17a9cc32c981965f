package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Locale

class AddListNewExtensionThirdFragment : Fragment() {

    /**
     * Null until the user picks a date, then a dd/MM/yyyy string formatted with the default
     * locale.
     */
    private var dateOfProduction: String? = null

    /**
     * The write-result handlers only log; a failed write is neither retried nor shown to the user.
     */
    private fun onItemClickLambda118Lambda79Lambda47(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda48(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda49(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda50(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    /**
     * These two handlers log under "TAG" while the others use "ContentValues", so filtering the
     * log needs both tags.
     */
    private fun onItemClickLambda118Lambda79Lambda51(aVoid: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda52(e: Exception) {
        Log.w("TAG", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda53(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda54(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda55(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda56(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda57(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda58(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda59(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda60(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda61(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda62(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda63(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda64(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda65(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda66(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda67(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda68(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda69(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda70(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda71(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda72(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda73(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda74(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda75(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda76(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda77(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda78(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    /**
     * Closes the progress dialog; the clicked view is not used.
     */
    private fun onItemClickLambda118Lambda80(
        progressDialog: AlertDialog,
        v1: View
    ) {
        progressDialog.dismiss()

    }

    // Opens a date picker; the chosen date is shown in the text view and kept as the production date.
    private fun onItemClickLambda118Lambda82(
        fragment: AddListNewExtensionThirdFragment,
        dateNewProductsProducers: TextView,
        v: View
    ) {
        val calendar = Calendar.getInstance()

        // The picker opens on today's date because the calendar starts at the current time.
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // DatePickerDialog reports a zero-based month, the same base as Calendar.MONTH, so
                // it is stored unchanged; month index 0 formats as 01.
                calendar.set(Calendar.MONTH, month)
                // Only year, month and day change; the time of day kept from opening the picker is
                // dropped by the pattern.
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                dateNewProductsProducers.text = sdf.format(calendar.time)

                // Formats the same calendar again, so the stored value always matches the
                // displayed text.
                fragment.dateOfProduction = sdf.format(calendar.time)

            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()

    }

}
