/*
 * Searches the Firestore "map" collection by name prefix and lists the matches in a RecyclerView
 * through a Groupie section. Each text change in the toolbar's SearchView builds a range query on
 * the field for the current language. It passes that query, with updateRecyclerView as the
 * callback, to showResultSearch, which fetches the documents and wraps each as a CitySearchItem.
 * The first result set for a view builds the adapter and section, and later sets update that
 * section in place; shouldInitRecyclerView switches between the two. searchGeneration makes sure
 * that only the newest fetch is shown.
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
import com.melvilio.elzajeeldz.databinding.FragmentSearchCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.search.CitySearchItem

class SearchCityFragment : Fragment() {

    /**
     * Lazy, so the Firestore instance is first obtained when the first query is built.
     */
    val db by lazy { FirebaseFirestore.getInstance() }
    private var _binding: FragmentSearchCityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only by updateRecyclerViewInit, and read only once shouldInitRecyclerView is false,
     * so it is set before any update uses it.
     */
    private lateinit var citySearchSection: Section
    /**
     * True for each new view until the first result set builds the adapter.
     */
    private var shouldInitRecyclerView = true
    /**
     * Counts started searches; if queries 1 and 2 are started, a reply to query 1 that arrives
     * later sees 1 != 2 and is dropped.
     */
    private var searchGeneration = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this also makes view null, which showResultSearch checks so late replies are
        // skipped.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called and no SearchView is
        // installed.
        setHasOptionsMenu(true)

        (requireActivity() as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbarCountrySearch))

        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSearchCityBinding.inflate(inflater, container, false)
        // Reset so results for a recreated view build a new adapter on the new RecyclerView
        // instead of updating a section bound to the old one.
        shouldInitRecyclerView = true
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: android.view.MenuInflater) {
        // The framework's inflater is ignored; the overload below inflates with the activity's
        // menuInflater.
        onCreateOptionsMenu(menu)
    }

    fun onCreateOptionsMenu(menu: Menu?): Boolean {
        (requireActivity() as AppCompatActivity).menuInflater.inflate(R.menu.search_menu, menu)
        // These casts need an attached context and a menu item whose action view is a SearchView;
        // otherwise they throw.
        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu?.findItem(R.id.actionSearch)?.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo((requireActivity() as AppCompatActivity).componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (language == "ar"){
                    if (newText!!.isEmpty())
                        return false
                    showResultSearch(::updateRecyclerView, db.collection("map").orderBy("ar").startAt(newText.trim()).endAt(newText.trim() + '\uf8ff'))
                }
                if (language == "en"){
                    if (newText!!.isEmpty())
                        return false
                    showResultSearch(::updateRecyclerView, db.collection("map").orderBy("en").startAt(newText.trim()).endAt(newText.trim() + '\uf8ff'))
                }
                if (language == "es"){
                    if (newText!!.isEmpty())
                        return false
                    showResultSearch(::updateRecyclerView, db.collection("map").orderBy("es").startAt(newText.trim()).endAt(newText.trim() + '\uf8ff'))
                }
                if (language == "fr"){
                    if (newText!!.isEmpty())
                        return false
                    showResultSearch(::updateRecyclerView, db.collection("map").orderBy("fr").startAt(newText.trim()).endAt(newText.trim() + '\uf8ff'))
                }
                if (language == "pt"){
                    if (newText!!.isEmpty())
                        return false
                    showResultSearch(::updateRecyclerView, db.collection("map").orderBy("pt").startAt(newText.trim()).endAt(newText.trim() + '\uf8ff'))
                }
                // These codes map to shorter field names: zh-rCN to zh, cv-rRU to cv and b+ine to
                // ine.
                if (language == "zh-rCN"){
                    if (newText!!.isEmpty())
                        return false
                    showResultSearch(::updateRecyclerView, db.collection("map").orderBy("zh").startAt(newText.trim()).endAt(newText.trim() + '\uf8ff'))
                }
                if (language == "cv-rRU"){
                    if (newText!!.isEmpty())
                        return false
                    showResultSearch(::updateRecyclerView, db.collection("map").orderBy("cv").startAt(newText.trim()).endAt(newText.trim() + '\uf8ff'))
                }
                if (language == "b+ine"){
                    if (newText!!.isEmpty())
                        return false
                    showResultSearch(::updateRecyclerView, db.collection("map").orderBy("ine").startAt(newText.trim()).endAt(newText.trim() + '\uf8ff'))
                }
                return true
            }
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Results already follow every text change, so submit only consumes the event.
                return true
            }
        })
        return true
    }

    /**
     * Each call gathers its own list and hands it to onListen only on success, so a failed get()
     * leaves the current results on screen. Every document must map to MapsCity, or the !! throws.
     * Each keystroke starts a separate get(), and only the most recently started one updates the list.
     */
    internal fun showResultSearch(onListen: (List<Item>) -> Unit, query: Query) {
        val list = ArrayList<Item>()
        // Pre-increment makes this call's number the newest one.
        val generation = ++searchGeneration
        query.get().addOnSuccessListener {
            // Stale replies and replies after the view is destroyed stop here, before
            // requireContext or the RecyclerView is used.
            if (generation != searchGeneration || view == null) return@addOnSuccessListener
            it.documents.forEach {
                list.add(
                    CitySearchItem(
                        it.toObject(MapsCity::class.java)!!,
                        it.id,
                        requireContext()
                    )
                )
            }
            onListen(list)
        }
    }

    val onItemClick = OnItemClickListener { item, _ ->
        if (item is CitySearchItem) {

        }
    }

    /**
     * Builds a new adapter holding one section with the click listener; called once per view.
     */
    private fun updateRecyclerViewInit(fragment: SearchCityFragment, items :List<Item>){
        //Observando resultados sobre a pesquisa

        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewSearchCity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                fragment.citySearchSection = Section(items)
                add(fragment.citySearchSection)
                setOnItemClickListener(fragment.onItemClick)
            }
        }
        // From here on, results go through section.update.
        fragment.shouldInitRecyclerView = false
    }

    private fun updateRecyclerViewUpdateItem(fragment: SearchCityFragment, items :List<Item>){
        // Section.update diffs the new list against the current items, so only changed rows are
        // redrawn.
        fragment.citySearchSection.update(items)
    }

    /**
     * Passed to showResultSearch as its callback; it builds the list on the first result set for a
     * view and updates it after that.
     */
    fun updateRecyclerView(items: List<Item>) {
        if (shouldInitRecyclerView)
            updateRecyclerViewInit(this, items)
        else
            updateRecyclerViewUpdateItem(this, items)
    }

}
