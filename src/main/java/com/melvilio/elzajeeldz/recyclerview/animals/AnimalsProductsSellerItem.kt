/*
 * Binds one seller row in a Groupie list. bind starts two Firestore reads that fill the job and
 * occupation labels in the current app language. It then sets, in the same call, the merchant
 * name, a relative age label worked out from the seller's dd/MM/yyyy date, and the photo. A time
 * filter kept in shared preferences decides whether the row keeps its wrapped height or is
 * collapsed to zero height, so the filter is applied row by row each time the row is bound. The
 * asynchronous listeners write into the view holder they captured, and they stop early if that
 * holder now shows another item.
 */
package com.melvilio.elzajeeldz.recyclerview.animals

import android.content.ContentValues
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem52Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSeller
import kotlinx.android.synthetic.main.recycler_view_item_52.view.*
import java.util.Calendar
import kotlin.math.abs

/**
 * Holds one seller record and the context used for preferences, string resources and image
 * loading. getLayout names the layout Groupie inflates, and bind fills that layout's views.
 */
class AnimalsProductsSellerItem(val uid: String, val animalsSeller: AnimalsSeller,
                                val context:Context): Item() {


    /**
     * One Firestore handle per item, reused by both label reads every time bind runs.
     */
    private val db = Firebase.firestore
    /**
     * Created on first access, which happens only in bind when the record has a non-empty image
     * path.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Holds a view binding for the item_52 layout, and the binding's root becomes the holder's
     * item view.
     */
    inner class ViewHolder(val binding:RecyclerViewItem52Binding):RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Inflates that binding with no parent and wraps it in ViewHolder. The parent is used only to
     * get a LayoutInflater with its context.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewItem52Binding.inflate(inflater)
        return ViewHolder(binding)
    }

    /**
     * Groupie calls this each time a holder shows this item, including recycled holders that last
     * showed another item. So each view set synchronously here is reset or overwritten first. The
     * job and occupation labels are written only from the lookups below.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Path job/{sector}/{sector}/{job]: the sector value names both the document and its
        // subcollection. The job document holds one translated name per language code, stored as a
        // string field named after that code.
        val docRef = db.collection("job")
            .document(animalsSeller.sector)
            .collection(animalsSeller.sector)
            .document(animalsSeller.job)
        // The lookup is asynchronous. The text is written when the listener runs, after bind has
        // returned, and only if the row still shows this item.
        docRef.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@AnimalsProductsSellerItem) return@addOnSuccessListener
                // Firestore's success callback passes a snapshot even when the document does not
                // exist. In that case, or when the language field is absent, getString returns
                // null and toString turns it into the text null, which the label then shows.
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Each branch compares the global language code with one literal and reads the
                    // field of the same name, so at most one branch writes. A code not in the list
                    // writes nothing, and the label keeps its earlier text.
                    if(language=="ar"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("ar").toString()
                    }
                    if(language=="en"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("en").toString()
                    }
                    if(language=="es"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("es").toString()
                    }
                    if(language=="fr"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("fr").toString()
                    }
                    if(language=="pt"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("pt").toString()
                    }
                    if(language=="zh"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("zh").toString()
                    }
                    if(language=="hi"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("hi").toString()
                    }
                    if(language=="fa"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("fa").toString()
                    }
                    if(language=="it"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("it").toString()
                    }
                    if(language=="vi"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("vi").toString()
                    }
                    if(language=="jv"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("jv").toString()
                    }
                    if(language=="pa"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("pa").toString()
                    }
                    if(language=="bn"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("bn").toString()
                    }
                    if(language=="ru"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("ru").toString()
                    }
                    if(language=="ja"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("ja").toString()
                    }
                    if(language=="tr"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("tr").toString()
                    }
                    if(language=="de"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("de").toString()
                    }
                    if(language=="ps"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("ps").toString()
                    }
                    if(language=="ur"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("ur").toString()
                    }
                    if(language=="ms"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("ms").toString()
                    }
                    if(language=="in"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("in").toString()
                    }
                    if(language=="uk"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("uk").toString()
                    }
                    if(language=="am"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("am").toString()
                    }
                    if(language=="sw"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("sw").toString()
                    }
                    if(language=="ko"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("ko").toString()
                    }
                    if(language=="pl"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("pl").toString()
                    }
                    if(language=="sq"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("sq").toString()
                    }
                    if(language=="el"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("el").toString()
                    }
                    if(language=="th"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("th").toString()
                    }
                    if(language=="ta"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("ta").toString()
                    }
                    if(language=="te"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("te").toString()
                    }
                    if(language=="mr"){
                        viewHolder.root.textAnimalsProductsCountrySellerJob.text = document.getString("mr").toString()
                    }

                } else {
                    // Only logged. The job label is left unchanged here and on the failure path.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // The occupation document sits two levels below the job document, at
        // job/{sector}/{sector}/{job}/{job}/{occupation}, with the job value reused as the
        // subcollection name. It is fetched independently of the first read, so either label may
        // be filled first.
        val docRef1 = db.collection("job")
            .document(animalsSeller.sector)
            .collection(animalsSeller.sector)
            .document(animalsSeller.job)
            .collection(animalsSeller.job)
            .document(animalsSeller.occupation)
        docRef1.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@AnimalsProductsSellerItem) return@addOnSuccessListener
                // Same stale-holder guard and null handling as the job read. A language code not
                // covered leaves the occupation label untouched.
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // This chain covers the same language codes as the job label.
                    if(language=="ar"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("ar").toString()
                    }
                    if(language=="en"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("en").toString()
                    }
                    if(language=="es"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("es").toString()
                    }
                    if(language=="fr"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("fr").toString()
                    }
                    if(language=="pt"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("pt").toString()
                    }
                    if(language=="zh"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("zh").toString()
                    }
                    if(language=="hi"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("hi").toString()
                    }
                    if(language=="fa"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("fa").toString()
                    }
                    if(language=="it"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("it").toString()
                    }
                    if(language=="vi"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("vi").toString()
                    }
                    if(language=="jv"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("jv").toString()
                    }
                    if(language=="pa"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("pa").toString()
                    }
                    if(language=="bn"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("bn").toString()
                    }
                    if(language=="ru"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("ru").toString()
                    }
                    if(language=="ja"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("ja").toString()
                    }
                    if(language=="tr"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("tr").toString()
                    }
                    if(language=="de"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("de").toString()
                    }
                    if(language=="ps"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("ps").toString()
                    }
                    if(language=="ur"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("ur").toString()
                    }
                    if(language=="ms"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("ms").toString()
                    }
                    if(language=="in"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("in").toString()
                    }
                    if(language=="uk"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("uk").toString()
                    }
                    if(language=="am"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("am").toString()
                    }
                    if(language=="sw"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("sw").toString()
                    }
                    if(language=="ko"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("ko").toString()
                    }
                    if(language=="pl"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("pl").toString()
                    }
                    if(language=="sq"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("sq").toString()
                    }
                    if(language=="el"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("el").toString()
                    }
                    if(language=="th"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("th").toString()
                    }
                    if(language=="ta"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("ta").toString()
                    }
                    if(language=="te"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("te").toString()
                    }
                    if(language=="mr"){
                        viewHolder.root.textAnimalsProductsCountrySellerOccupation.text = document.getString("mr").toString()
                    }


                } else {
                    // Only logged, as for the job read, and the occupation label keeps what it
                    // showed before.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // The merchant name comes straight from the record and is written before either lookup
        // finishes.
        viewHolder.root.textAnimalsProductsSeller.text = animalsSeller.merchant
        // The private preferences file date_and_time holds the time filter chosen for this list
        // under the key time_method_animals.
        val sharedPreferencesTimeMethod = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // A missing key gives all. Only today, yesterday, week and one_month are tested below, so
        // all or any other value leaves every row at wrapped height.
        val timeMethod = sharedPreferencesTimeMethod.getString("time_method_animals","all").toString()
        // The record's date has day, month and year but no time, so the age is worked out from
        // calendar year and day-of-year, not from elapsed hours.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date = sdf.parse(animalsSeller.date)
        // calendar is set to the posting date just below, and currentDate holds the device's
        // current date in the default time zone. getActualMaximum on calendar gives the posting
        // year's length, 365 or 366.
        val calendar = Calendar.getInstance()
        val currentDate = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_YEAR runs from 1 to 365, or to 366 in a leap year. All label and filter
        // arithmetic below works on these day numbers and the two years.
        val year = calendar.get(Calendar.YEAR)
        val dateDay = calendar.get((Calendar.DAY_OF_YEAR))
        val currentYear = currentDate.get(Calendar.YEAR)
        val currentDateDay = currentDate.get(Calendar.DAY_OF_YEAR)
        // Cleared first so a recycled row never keeps a previous item's age, and so an age that no
        // range below matches shows nothing.
        viewHolder.root.textAnimalsProductsSellerDate.text = ""
        if(year == currentYear){
            // A posting date later in the current year gives a negative difference, which matches
            // no range and leaves the text empty.
            val dateDayCurrentDayDay = currentDateDay-dateDay
            if(dateDayCurrentDayDay==0){
                viewHolder.root.textAnimalsProductsSellerDate.text = context.getString(R.string.today)
            }
            // For example, posted on day 40 and viewed on day 43 gives 3, shown as the number
            // followed by the day string.
            if(dateDayCurrentDayDay in 1..6){
                viewHolder.root.textAnimalsProductsSellerDate.text = "${dateDayCurrentDayDay} ${context.getString(R.string.day)}"
            }
            // Inside this block, 28 and 29 give four weeks. 30 is outside the outer range, so the
            // inner 28..30 test never sees it, and a difference of 30 is labelled by the month
            // block.
            if(dateDayCurrentDayDay in 7..29){
                if(dateDayCurrentDayDay in 7..13){
                    viewHolder.root.textAnimalsProductsSellerDate.text = context.getString(R.string.week)
                }
                if(dateDayCurrentDayDay in 14..20){
                    viewHolder.root.textAnimalsProductsSellerDate.text = "2 ${context.getString(R.string.weeks)}"
                }
                if(dateDayCurrentDayDay in 21..27){
                    viewHolder.root.textAnimalsProductsSellerDate.text = "3 ${context.getString(R.string.weeks)}"
                }
                if(dateDayCurrentDayDay in 28..30){
                    viewHolder.root.textAnimalsProductsSellerDate.text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            // Whole months by integer division: 30..59 gives 1, 95 gives 3 and 354 gives 11, and
            // abs does not change these non-negative values. A same-year difference of 355 or more
            // matches no range and stays empty.
            if(dateDayCurrentDayDay in 30..354){
                val mon = abs(dateDayCurrentDayDay/30)
                viewHolder.root.textAnimalsProductsSellerDate.text = "${mon} ${context.getString(R.string.month)}"
            }

        }
        // For a date in the previous calendar year, the age counts the days of that year, e.g.
        // posted on day 360 of a 365-day year and viewed on day 3 gives 8, shown as "week". Dates
        // two or more years back match neither block and get an empty date text.
        if(year+1 == currentYear) {
            // Adds the posting year's length so the count runs across the year boundary. For
            // example, posted on day 100 of a 365-day year and viewed on day 50 gives 315, which
            // the month block labels 10 months.
            val dateDayCurrentDayDay = currentDateDay+calendar.getActualMaximum(Calendar.DAY_OF_YEAR)-dateDay
            if(dateDayCurrentDayDay==0){
                viewHolder.root.textAnimalsProductsSellerDate.text = context.getString(R.string.today)
            }
            if(dateDayCurrentDayDay in 1..6){
                viewHolder.root.textAnimalsProductsSellerDate.text = "${dateDayCurrentDayDay} ${context.getString(R.string.day)}"
            }
            if(dateDayCurrentDayDay in 7..29){
                if(dateDayCurrentDayDay in 7..13){
                    viewHolder.root.textAnimalsProductsSellerDate.text = context.getString(R.string.week)
                }
                if(dateDayCurrentDayDay in 14..20){
                    viewHolder.root.textAnimalsProductsSellerDate.text = "2 ${context.getString(R.string.weeks)}"
                }
                if(dateDayCurrentDayDay in 21..27){
                    viewHolder.root.textAnimalsProductsSellerDate.text = "3 ${context.getString(R.string.weeks)}"
                }
                if(dateDayCurrentDayDay in 28..30){
                    viewHolder.root.textAnimalsProductsSellerDate.text = "4 ${context.getString(R.string.weeks)}"
                }
            }
            if(dateDayCurrentDayDay in 30..354){
                val mon = abs(dateDayCurrentDayDay/30)
                viewHolder.root.textAnimalsProductsSellerDate.text = "${mon} ${context.getString(R.string.month)}"
            }
            // Only this previous-year block has a one-year label. For example, posted on day 100
            // of a 365-day year and viewed on day 100 gives 365. Values from 355 to 364 match no
            // range and stay empty.
            if (dateDayCurrentDayDay >=365){
                viewHolder.root.textAnimalsProductsSellerDate.text = context.getString(R.string.one_year)
            }
        }
        // Rows outside the chosen time filter are collapsed to zero height
        viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        // The height was just set back to wrapped, so a holder collapsed for an earlier item shows
        // again unless a test below zeroes it. The tests only set height 0 and never restore it.
        // With today, only a row posted on the current day of the current year stays visible. This
        // first test hides same-year rows from any other day, including days later in the year.
        if(timeMethod == "today"){
            if(currentDateDay!=dateDay){
                if(year==currentYear){
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // With the "today" filter, a row from a different year is hidden too.
            if(currentDateDay==dateDay || year!=currentYear){
                if(year!=currentYear){
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
        }
        // A same-year row stays visible only on the current day or the day before. A previous-year
        // row stays visible only if it was posted on that year's last day and today is day 1. Any
        // other year is hidden.
        if(timeMethod == "yesterday"){
            // For example, a row posted on day 40 is visible on days 40 and 41, and hidden on day
            // 42 and on any day before 40.
            if(currentDateDay!=dateDay){
                if(year==currentYear){
                    if(currentDateDay!=dateDay+1){
                        val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            // For example, a row posted on day 366 of a leap year (that year's getActualMaximum)
            // stays visible when viewed on day 1 and is hidden when viewed on day 2.
            if(year+1 == currentYear&&dateDay==calendar.getActualMaximum(Calendar.DAY_OF_YEAR)){
                if(currentDateDay!=1){
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // Hides previous-year rows not posted on that year's last day, and rows two or more
            // years old. A last-day row passes this test and is decided by the test above.
            if(year!=currentYear){
                if(dateDay!=calendar.getActualMaximum(Calendar.DAY_OF_YEAR) || year+1!=currentYear){
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }


        }
        // A same-year row is hidden once it is 7 or more days old.
        if(timeMethod == "week"){
            // Same-year rows 0 to 6 days old stay visible. For example, a row posted on day 100
            // shows through day 106 and is hidden from day 107. A same-year date ahead of today is
            // not hidden by this test.
            if(currentDateDay >= dateDay+7){
                if(year==currentYear){
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // A previous-year row from day 358 on is hidden once currentDateDay plus that year's
            // length reaches dateDay+7, e.g. day 360 of a 365-day year seen on day 2 gives 367 >= 367.
            if(currentDateDay+calendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateDay+7){
                if(dateDay>=358){
                    if(year+1 ==currentYear){
                        val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            // A row from any other year posted on day 358 or earlier, or not from the previous
            // year, is hidden.
            if(year!=currentYear){
                // Day 358 is caught both here and by the test above. Together they keep a
                // previous-year row visible only when it was posted on day 359 or later and is
                // still under seven days old. For example, day 362 of a 365-day year stays visible
                // on day 3, since 368 < 369.
                if(dateDay<=358 || year+1!=currentYear){
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }

        }
        // This block mirrors the week filter with 30 days and a boundary of day 335. A same-year
        // row 30 or more days old is hidden.
        if(timeMethod == "one_month"){
            // For example, a row posted on day 100 stays visible through day 129 and is hidden
            // from day 130. Same-year dates ahead of today stay visible.
            if(currentDateDay>=dateDay+30){
                if(year==currentYear){
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }
            // A previous-year row from day 335 on is hidden once currentDateDay plus that year's
            // length reaches dateDay+30, e.g. day 340 of a 365-day year seen on day 5 gives 370 >= 370.
            if(currentDateDay+calendar.getActualMaximum(Calendar.DAY_OF_YEAR) >= dateDay+30){
                if(dateDay>=335){
                    if(year+1 ==currentYear){
                        val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                        params.height = 0
                        viewHolder.itemView.layoutParams = params
                    }
                }
            }
            // A row from any other year posted on day 335 or earlier, or not from the previous
            // year, is hidden.
            if(year!=currentYear){
                // Together with the test above, a previous-year row stays visible only when it was
                // posted on day 336 or later and is under 30 days old. For example, day 350 of a
                // 365-day year viewed on day 14 gives 379 < 380, so it stays.
                if(dateDay<=335 || year+1!=currentYear){
                    val params: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    params.height = 0
                    viewHolder.itemView.layoutParams = params
                }
            }

        }
        // A non-empty image value is used as a Firebase Storage path, and an empty one skips
        // loading.
        if(animalsSeller.image.count()> 0) {
            // Glide takes the StorageReference as its model and shows the placeholder until the
            // image arrives. Loading into the view replaces any earlier request on that recycled
            // view.
            GlideApp.with(context).load(storageInstance.getReference(animalsSeller.image))
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.imageAnimalsProductsSeller)
        }
        else{
            // Clearing cancels a load started for a previous item on this recycled view. Such a
            // load could otherwise finish later and replace the placeholder set on the next line.
            GlideApp.with(context).clear(viewHolder.root.imageAnimalsProductsSeller)
            viewHolder.root.imageAnimalsProductsSeller.setImageResource(R.drawable.image_ss)
        }


    }

    /**
     * Groupie inflates this layout for the row. viewHolder.root in bind is that inflated view, and
     * the synthetic accessors look up its children.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_52
    }

}
