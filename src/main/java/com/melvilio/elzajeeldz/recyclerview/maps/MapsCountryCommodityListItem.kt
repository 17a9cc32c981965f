/*
 * Shows one commodity listing as a Groupie row. The bind method fills in the merchant, production
 * date, price, image, and the quantity with its unit. It also turns the listing's dd/MM/yyyy date
 * into a relative age label such as today, days, weeks or months. The same parsed date feeds a
 * time filter read from the "date_and_time" preferences, which hides rows outside the chosen
 * window by giving them zero height. Views are looked up by id on each bind, and the Firebase
 * Storage instance is created on the first image load.
 */
package com.melvilio.elzajeeldz.recyclerview.maps

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem32Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountryCommodityList
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import kotlin.math.abs

class
MapsCountryCommodityListItem(
	val uid: String
	, val mapsCountryCommodityList: MapsCountryCommodityList
	, val context: Context
): Item(){

	// Created on first access, which in bind happens only when the listing has a non-empty image
	// path.
	internal val storageInstance: FirebaseStorage by lazy {
		
		return@lazy FirebaseStorage.getInstance()
		
	}

	// Wraps an inflated binding as a plain RecyclerView holder; bind works on Groupie's own
	// holder, not on this type.
	inner class ViewHolder(val binding: RecyclerViewItem32Binding): RecyclerView.ViewHolder(binding.root)
	
	
	// Groupie inflates this layout for the row, and bind then finds each view by id on the
	// holder's root.
	override fun getLayout(): Int = R.layout.recycler_view_item_32
	
	// Inflates the binding with no parent view and wraps it in ViewHolder.
	fun onCreateViewHolder(parent: ViewGroup): ViewHolder{
		
		val inflate = RecyclerViewItem32Binding.inflate(LayoutInflater.from(parent.context))
		
		return ViewHolder(inflate)
		
	}
	
	
	// The android.icu formatter needs API level 24; this annotation silences lint's check for that
	// call.
	@SuppressLint("NewApi")
	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		
		viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityList).text = mapsCountryCommodityList.merchant
		
		viewHolder.root.findViewById<TextView>(R.id.textCountryCommodityListProductionDate).text = mapsCountryCommodityList.dateOfProduction
		
		// Holds the filter choice. A missing key falls back to "all", which matches no branch of
		// the when below, so the row keeps its height.
		val condition = context.getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
			.getString("time_method_maps", "all").toString()
		
		// The listing date must follow dd/MM/yyyy; text that does not fit makes parse throw
		// instead of returning a date.
		val parse = (SimpleDateFormat("dd/MM/yyyy").parse(mapsCountryCommodityList.date))
		
		val memoryDay = (Calendar.getInstance())
		
		// Holds the current moment, which is compared with the stored date only by year and day of
		// year.
		val nowDay = (Calendar.getInstance())
		
		
		memoryDay.time = parse
		
		val memoryYear = memoryDay.get(Calendar.YEAR)
		
		val memoryDays = memoryDay.get(Calendar.DAY_OF_YEAR)
		
		
		
		val nowYear = nowDay.get(Calendar.YEAR)
		
		val nowDays = nowDay.get(Calendar.DAY_OF_YEAR)
		
		
		// Ages that no label below covers keep the item's own date text.
		viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text = mapsCountryCommodityList.date
		// Same-year age is a plain day difference, and a stored date later than today gives a
		// negative value that matches no range. For example, day 50 seen on day 53 gives "3 day",
		// and an age of 95 days gives 95 / 30 = 3 months.
		if(memoryYear == nowYear) {
			
			val compare = nowDays - memoryDays;

			if (compare == 0) {

				viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
					context.getString(R.string.today)

			}

			if (compare in 1..6) {

				viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
					"$compare " + context.getString(R.string.day)

			}

			// Ages of a week or more are grouped into whole weeks; 7..13 shows the single-week
			// string with no number.
			if (compare in 7..29) {

				if (compare in 7..13) {
					
					viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
						context.getString(R.string.week)

				}
				
				if (compare in 14..20) {
					
					viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
						"2 " + context.getString(R.string.weeks)

				}
				
				if (compare in 21..27) {
					
					viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
						"3 " + context.getString(R.string.weeks)

				}
				
				// Inside the enclosing 7..29 block, this range only sees ages 28 and 29.
				if (compare in 28..30) {
					
					viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
						"4 " + context.getString(R.string.weeks)

				}

			}
			
			// Months are whole 30-day blocks, so 59 days gives 1 and 60 gives 2.
			if (compare in 30..354) {
				
				val month = abs(compare / 30)
				
				viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
					"$month " + context.getString(R.string.month)

			}

			
		}

		
		
		// Handles stored dates from the previous year. Here the age is always at least 1, ages
		// from 355 to 364 keep the date text, and 365 or more shows the one-year string.
		if(nowYear == memoryYear + 1){
			
			// Counts days across the year boundary with the earlier year's own length. For
			// example, in a 365-day year, day 365 then day 2 gives 2 + 365 - 365 = 2, which shows
			// "2 day".
			val compare = nowDays + memoryDay.getActualMaximum(Calendar.DAY_OF_YEAR) - memoryDays;

			if (compare == 0) {

				viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
					context.getString(R.string.today)

			}

			if (compare in 1..6) {

				viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
					"$compare " + context.getString(R.string.day)

			}

			if (compare in 7..29) {

				if (compare in 7..13) {
					
					viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
						context.getString(R.string.week)

				}
				
				if (compare in 14..20) {
					
					viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
						"2 " + context.getString(R.string.weeks)

				}
				
				if (compare in 21..27) {
					
					viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
						"3 " + context.getString(R.string.weeks)

				}
				
				if (compare in 28..30) {
					
					viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
						"4 " + context.getString(R.string.weeks)

				}

			}
			
			if (compare in 30..354) {
				
				val month = abs(compare / 30)
				
				viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
					"$month " + context.getString(R.string.month)

			}

			if (compare >= 365){
				
				viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListDate).text =
					context.getString(R.string.one_year)
				
			}

		}
		
		

		// Rows are hidden by giving them zero height rather than by removing them from the list.
		// A recycled row first gets back the layout's wrap_content height.
		val rowParams = viewHolder.itemView.layoutParams
		rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
		viewHolder.itemView.layoutParams = rowParams
		when(condition){
			
			"today" -> {
				
				// For "today", hide a row whose day of year differs in the same year, or a row from
				// another year.
				if(nowDays != memoryDays && memoryYear == nowYear) {
					
					val layoutParams = viewHolder.itemView.layoutParams
					layoutParams.height = 0
					
					viewHolder.itemView.layoutParams = layoutParams

				}
				
				if(memoryYear != nowYear){
					
					val layoutParams = viewHolder.itemView.layoutParams
					layoutParams.height = 0
					
					viewHolder.itemView.layoutParams = layoutParams

				}
				
			}
			
			"yesterday" -> {
				
				
				// A same-year row stays only when it is from the day before, or from today,
				// because the outer test excludes equal days. For example, stored day 40 stays on
				// day 40 or 41 and is hidden on day 42.
				if(nowDays != memoryDays && memoryYear == nowYear) {
					
					if (nowDays != memoryDays + 1) {
						
						val layoutParams = viewHolder.itemView.layoutParams
						layoutParams.height = 0
						
						viewHolder.itemView.layoutParams = layoutParams

					}

				}


				if(nowYear == memoryYear + 1) {
					
					// Across the year boundary, only the earlier year's last day followed by day 1
					// counts as yesterday.
					if (memoryDays == memoryDay.getActualMaximum(Calendar.DAY_OF_YEAR) && nowDays != 1) {
						
						val layoutParams = viewHolder.itemView.layoutParams
						layoutParams.height = 0
						
						viewHolder.itemView.layoutParams = layoutParams
						
					}

				}


				// Any other year is hidden unless the stored day is the last day of the previous year.
				if(memoryYear != nowYear) {
					
					if (memoryDays != memoryDay.getActualMaximum(Calendar.DAY_OF_YEAR) || nowYear != memoryYear + 1) {
						
						val layoutParams = viewHolder.itemView.layoutParams
						layoutParams.height = 0
						
						viewHolder.itemView.layoutParams = layoutParams

					}

				}
				
			}
			
			"week" -> {
				
				
				// Same-year rows 7 or more days old are hidden.
				if(nowDays >= memoryDays + 7 && memoryYear == nowYear) {
					
					val layoutParams = viewHolder.itemView.layoutParams
					layoutParams.height = 0
					
					viewHolder.itemView.layoutParams = layoutParams
					
				}
				
				// Previous-year rows from day 358 on are hidden once the cross-year age reaches 7.
				// For example, in a 365-day year, day 360 seen on day 3 gives 3 + 365 = 368, at
				// least 360 + 7 = 367, so it is hidden; seen on day 1 it gives 366 and stays.
				if(nowDays + memoryDay.getActualMaximum(Calendar.DAY_OF_YEAR) >= memoryDays + 7 && memoryDays >= 358 && nowYear == memoryYear + 1) {
					
					val layoutParams = viewHolder.itemView.layoutParams
					layoutParams.height = 0
					
					viewHolder.itemView.layoutParams = layoutParams
					
				}
				
				// Hides every other row from another year, including a previous-year day of 358 or
				// less.
				if(memoryYear != nowYear && (memoryDays <= 358 || nowYear != memoryYear + 1)) {
					
					val layoutParams = viewHolder.itemView.layoutParams
					layoutParams.height = 0
					
					viewHolder.itemView.layoutParams = layoutParams
					
				}
				
			}
			
			"one_month" -> {
				
				// The same as the week filter, with a 30-day window.
				if(nowDays >= memoryDays + 30 && memoryYear == nowYear) {
					
					val layoutParams = viewHolder.itemView.layoutParams
					layoutParams.height = 0
					
					viewHolder.itemView.layoutParams = layoutParams
					
				}
				
				// For example, in a 365-day year, day 340 seen on day 4 gives 369, below 340 + 30
				// = 370, so it stays; on day 5 it reaches 370 and is hidden.
				if(nowDays + memoryDay.getActualMaximum(Calendar.DAY_OF_YEAR) >= memoryDays + 30 && memoryDays >= 335 && nowYear == memoryYear + 1) {
					
					val layoutParams = viewHolder.itemView.layoutParams
					layoutParams.height = 0
					
					viewHolder.itemView.layoutParams = layoutParams
					
				}
				
				// Rows from another year stay only when they fall after day 335 of the previous
				// year.
				if(memoryYear != nowYear && (memoryDays <= 335 || nowYear != memoryYear + 1)) {
					
					val layoutParams = viewHolder.itemView.layoutParams
					layoutParams.height = 0
					
					viewHolder.itemView.layoutParams = layoutParams
					
				}
				
			}
			
		}

		
		viewHolder.root.findViewById<TextView>(R.id.textViewCountryCommodityListPrice).text = mapsCountryCommodityList.price
		
		
		// A non-empty image is treated as a Firebase Storage path and loaded through Glide, with
		// the placeholder shown until it arrives.
		if(mapsCountryCommodityList.image.isNotEmpty()){
			
			GlideApp.with(context)
				.load(storageInstance.getReference(mapsCountryCommodityList.image))
				.placeholder(R.drawable.image_ss)
				.into(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewCountryCommodityList))
			
			
		} else {
			
			// Clearing cancels any load still pending for this recycled view, so an earlier row's
			// image cannot land after the placeholder is set.
			GlideApp.with(context).clear(viewHolder.root.findViewById<CircleImageView>(R.id.imageViewCountryCommodityList))
			viewHolder.root.findViewById<CircleImageView>(R.id.imageViewCountryCommodityList).setImageResource(R.drawable.image_ss)
			
		}
		
		// Stays empty when sortUnit or unite matches no case below, which leaves only the quantity
		// and a trailing space.
		var enUnit = ""
		
		
		// Categories 4 and 5 share codes 0 to 2. Code 3 means a unit in category 4 but tons in
		// category 5, and only category 5 has the area codes 4 to 6.
		if(mapsCountryCommodityList.sortUnit == 4){
			
			if(mapsCountryCommodityList.unite == 0) enUnit = context.getString(R.string.pound)
			
			if(mapsCountryCommodityList.unite == 1) enUnit = context.getString(R.string.kilogram)
			
			if(mapsCountryCommodityList.unite == 2) enUnit = context.getString(R.string.quintal)
			
			if(mapsCountryCommodityList.unite == 3) enUnit = context.getString(R.string.unit)
			
		}
		
		if(mapsCountryCommodityList.sortUnit == 5){
			
			if(mapsCountryCommodityList.unite == 0) enUnit = context.getString(R.string.pound)
			
			if(mapsCountryCommodityList.unite == 1) enUnit = context.getString(R.string.kilogram)
			
			if(mapsCountryCommodityList.unite == 2) enUnit = context.getString(R.string.quintal)
			
			if(mapsCountryCommodityList.unite == 3) enUnit = context.getString(R.string.tons)
			
			if(mapsCountryCommodityList.unite == 4) enUnit = context.getString(R.string.are)
			
			if(mapsCountryCommodityList.unite == 5) enUnit = context.getString(R.string.hectare)
			
			if(mapsCountryCommodityList.unite == 6) enUnit = context.getString(R.string.feddan)
			
		}
		
		
		// For example, quantity 20 with sortUnit 5 and unite 1 shows 20, a space, then the
		// kilogram string.
		viewHolder.root.findViewById<TextView>(R.id.textCountryCommodityListQuantity).text = "${mapsCountryCommodityList.quantity} $enUnit"
		

	}
	
	
}
