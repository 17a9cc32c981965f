/*
 * Searches countries in the Firestore "map" collection as the user types and lists the matches in
 * a RecyclerView. onCreateView inflates the layout and resets the init flag. onViewCreated
 * installs the toolbar and asks for an options menu. The menu callback wires a SearchView whose
 * text changes build a prefix query on the field for the current language and pass it to
 * showResultSearch. Its asynchronous result goes to updateRecyclerView, which builds the adapter
 * the first time and updates the section afterwards, while latestSearch lets only the newest
 * query's result through.
 */
package com.melvilio.elzajeeldz.fragment.search

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSearchCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import recyclerview.search.CountrySearchItem

class SearchCountryFragment : Fragment() {

    /**
     * Assigned inside init() of updateRecyclerView; updateItem reads it only after init has run,
     * since shouldInitRecyclerView starts true.
     */
    private lateinit var countrySearchSection: Section

    val db by lazy { FirebaseFirestore.getInstance() }

    /***
     * true for the first time search items
     * false the next searches
     ***/
    private var shouldInitRecyclerView = true

    /**
     * Incremented by every showResultSearch call; a callback whose captured id no longer matches
     * belongs to an older query and is dropped.
     */
    private var latestSearch = 0

    /**
     * Attached to the adapter when the RecyclerView is first set up.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is CountrySearchItem) {
        }
    }

    private var _binding: FragmentSearchCountryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so nothing may read binding until onCreateView
        // runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the framework call onCreateOptionsMenu(menu, inflater), which sets up the
        // SearchView.
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).setSupportActionBar(view!!.findViewById<Toolbar>(R.id.toolbarCountrySearch))
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSearchCountryBinding.inflate(inflater, container, false)
        // A recreated view needs a new adapter; without this reset, results would update the
        // Section bound to the destroyed RecyclerView.
        shouldInitRecyclerView = true
        return binding.root

    }

    /**
     * Returns false for every item, so menu and home selections are left to the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        else -> {
            false
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: android.view.MenuInflater) {
        // Delegates to the overload below, which ignores the inflater passed here.
        onCreateOptionsMenu(menu)
    }

    fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = (requireActivity() as AppCompatActivity).menuInflater
        inflater.inflate(R.menu.search_menu, menu)
        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu?.findItem(R.id.actionSearch)?.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo((requireActivity() as AppCompatActivity).componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                //When query text changed search in FirebaseFirestore
                if (language == "ar") {
                    // query is forced non-null here and in each branch below, so a null text
                    // throws.
                    if (query!!.isEmpty()) return false
                    val searchVal = db.collection("map")
                        .orderBy("ar").startAt(query.trim()).endAt(query.trim() + "\uf8ff")
                    showResultSearch(this@SearchCountryFragment::updateRecyclerView, searchVal)
                }

                if (language == "en") {
                    if (query!!.isEmpty()) return false
                    val searchVal = db.collection("map")
                        .orderBy("en").startAt(query.trim()).endAt(query.trim() + "\uf8ff")
                    showResultSearch(this@SearchCountryFragment::updateRecyclerView, searchVal)
                }

                if (language == "es") {
                    if (query!!.isEmpty()) return false
                    val searchVal = db.collection("map")
                        .orderBy("es").startAt(query.trim()).endAt(query.trim() + "\uf8ff")
                    showResultSearch(this@SearchCountryFragment::updateRecyclerView, searchVal)
                }

                if (language == "fr") {
                    if (query!!.isEmpty()) return false
                    val searchVal = db.collection("map")
                        .orderBy("fr").startAt(query.trim()).endAt(query.trim() + "\uf8ff")
                    showResultSearch(this@SearchCountryFragment::updateRecyclerView, searchVal)
                }

                if (language == "pt") {
                    if (query!!.isEmpty()) return false
                    val searchVal = db.collection("map")
                        .orderBy("pt").startAt(query.trim()).endAt(query.trim() + "\uf8ff")
                    showResultSearch(this@SearchCountryFragment::updateRecyclerView, searchVal)
                }
                if (language == "zh-rCN") {
                    if (query!!.isEmpty()) return false
                    val searchVal = db.collection("map")
                        .orderBy("zh").startAt(query.trim()).endAt(query.trim() + "\uf8ff")
                    showResultSearch(this@SearchCountryFragment::updateRecyclerView, searchVal)
                }
                if (language == "cv-rRU") {
                    if (query!!.isEmpty()) return false
                    val searchVal = db.collection("map")
                        .orderBy("cv").startAt(query.trim()).endAt(query.trim() + "\uf8ff")
                    showResultSearch(this@SearchCountryFragment::updateRecyclerView, searchVal)
                }
                if (language == "b+ine") {
                    if (query!!.isEmpty()) return false
                    val searchVal = db.collection("map")
                        .orderBy("ine").startAt(query.trim()).endAt(query.trim() + "\uf8ff")
                    showResultSearch(this@SearchCountryFragment::updateRecyclerView, searchVal)
                }

                // Reports the change as handled, also when the language matched no branch.
                return true
            }
        }
        )
        return true
    }

    internal fun showResultSearch(
        onListen: (List<Item>) -> Unit,
        query: Query
    ) {

        // Built fresh for each query, so results of different searches never mix.
        val listItemResult = arrayListOf<Item>()
        // Pre-increment makes this call's id equal latestSearch until the next search starts.
        val searchId = ++latestSearch

        // Results arrive asynchronously. With several keystrokes in flight, only the callback of
        // the latest query updates what is shown, and only while the view exists.
        query.get().addOnSuccessListener { documents ->
            if (searchId != latestSearch || view == null) return@addOnSuccessListener
            for (document in documents.documents) {
                val name = document.toObject(MapsCountry::class.java)
                val path = document.id
                // A document that does not map to MapsCountry throws here.
                listItemResult.add(CountrySearchItem(name!!, path, requireContext()))
            }

            // The list goes to the callback given by the caller, here updateRecyclerView.
            onListen(listItemResult)
        }
    }

    private fun updateRecyclerView(items: List<Item>) {
        fun init() {
            // The success callback has already returned when the view was null, so view is present
            // here.
            val recyclerViewSearch = view!!.findViewById<RecyclerView>(R.id.recyclerViewCountrySearch)
            recyclerViewSearch.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    // The first result list becomes the initial content of the Section that later
                    // searches update.
                    countrySearchSection = Section(items)
                    add(countrySearchSection)
                    setOnItemClickListener(onItemClick)
                }
            }
            // Every later result set for this view goes through updateItem instead of rebuilding
            // the adapter.
            shouldInitRecyclerView = false
        }

        // Groupie's Section.update diffs the new list against the shown items and applies only the
        // changes.
        fun updateItem() = countrySearchSection.update(items)

        if (shouldInitRecyclerView) {
            init()
        } else {
            updateItem()
        }
    }

}
