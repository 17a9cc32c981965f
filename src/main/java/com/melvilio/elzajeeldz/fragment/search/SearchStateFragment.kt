/*
 * Shows a search toolbar and, as the user types, runs a prefix query on the Firestore "map"
 * collection, sorted by a field chosen from the current language, then lists the results in a
 * RecyclerView. onCreateView inflates the binding, onViewCreated installs the toolbar as the
 * action bar, and the options menu wires a SearchView whose text listener builds each query.
 * showResultSearch fetches asynchronously and passes the items to updateRecyclerView, which builds
 * the Groupie adapter the first time and afterwards updates its Section. latestQueryId drops stale
 * responses, and onDestroyView resets shouldInitRecyclerView so that each new view gets its own
 * adapter.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentSearchStateBinding
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import recyclerview.search.StateSearchItem

class SearchStateFragment : Fragment() {

    private var _binding: FragmentSearchStateBinding? = null

    /**
     * Valid only while _binding is set. It is assigned in onCreateView, and access after onDestroyView
     * clears it throws.
     */
    private val binding get() = _binding!!

    /**
     * Created on first access, which is the first query built in onQueryTextChange.
     */
    val db: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The adapter and stateSearchSection belong to the view being destroyed. Without this
        // reset, updateRecyclerView would update that old section and the next view's RecyclerView
        // would stay empty.
        shouldInitRecyclerView = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the SearchView
        // and its listener would not be set up.
        setHasOptionsMenu(true)

        // Set up toolbar
        val toolbar =
            requireView().findViewById<Toolbar?>(R.id.toolbarCountrySearch)

        // Set a toolbar which will replace the action bar.
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""

        // Setting home button
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // No item is handled here. Returning false passes every selection on to other handlers.
        return when(item.itemId) {
            else -> false
        }
    }

    /**
     * Forwards to the overload below, which inflates through the activity's menuInflater and
     * ignores the inflater passed in.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: android.view.MenuInflater) {
        onCreateOptionsMenu(menu)
    }

    fun onCreateOptionsMenu(menu: Menu?): Boolean {
        (requireActivity() as AppCompatActivity).menuInflater.inflate(
            R.menu.search_menu,
            menu
        )

        val searchManager =
            (context?.getSystemService(Context.SEARCH_SERVICE)) as SearchManager
        // The menu must contain R.id.actionSearch with a SearchView as its action view, otherwise
        // this cast fails.
        val searchView =
            menu?.findItem(R.id.actionSearch)?.actionView as SearchView

        // Applies the searchable configuration registered for the hosting activity's component.
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(
                (requireActivity() as AppCompatActivity).componentName
            )
        )

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled. Results are already shown while typing,
            // so submit does nothing more.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            // Each supported language code selects a document field: "ar", "en", "es", "fr" and
            // "pt" map to the same name, "zh-rCN" to "zh", "cv-rRU" to "cv" and "b+ine" to "ine".
            // Any other language runs no query and returns true. Empty text returns false and
            // leaves the current list showing.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (language == "ar"){
                    if (newText!!.isEmpty()) {
                        return false
                    } else {
                        val query = db.collection("map").orderBy("ar")
                            .startAt(newText.trim())
                            .endAt("${newText.trim()}\uf8ff")

                        showResultSearch(::updateRecyclerView, query)
                    }
                }
                if (language == "en"){
                    if (newText!!.isEmpty()){
                        return false
                    } else {
                        val query = db.collection("map").orderBy("en")
                            .startAt(newText.trim())
                            .endAt("${newText.trim()}\uf8ff")

                        showResultSearch(::updateRecyclerView, query)
                    }
                }
                if (language == "es"){
                    if (newText!!.isEmpty()){
                        return false
                    } else {
                        val query = db.collection("map").orderBy("es")
                            .startAt(newText.trim())
                            .endAt("${newText.trim()}\uf8ff")

                        showResultSearch(::updateRecyclerView, query)
                    }
                }
                if (language == "fr"){
                    if (newText!!.isEmpty()){
                        return false
                    } else {
                        val query = db.collection("map").orderBy("fr")
                            .startAt(newText.trim())
                            .endAt("${newText.trim()}\uf8ff")

                        showResultSearch(::updateRecyclerView, query)
                    }
                }
                if (language == "pt"){
                    if (newText!!.isEmpty()){
                        return false
                    } else {
                        val query = db.collection("map").orderBy("pt")
                            .startAt(newText.trim())
                            .endAt("${newText.trim()}\uf8ff")

                        showResultSearch(::updateRecyclerView, query)
                    }
                }
                if (language == "zh-rCN"){
                    if (newText!!.isEmpty()){
                        return false
                    } else {
                        val query = db.collection("map").orderBy("zh")
                            .startAt(newText.trim())
                            .endAt("${newText.trim()}\uf8ff")

                        showResultSearch(::updateRecyclerView, query)
                    }
                }
                if (language == "cv-rRU"){
                    if (newText!!.isEmpty()){
                        return false
                    } else {
                        val query = db.collection("map").orderBy("cv")
                            .startAt(newText.trim())
                            .endAt("${newText.trim()}\uf8ff")

                        showResultSearch(::updateRecyclerView, query)
                    }
                }
                if (language == "b+ine"){
                    if (newText!!.isEmpty()){
                        return false
                    } else {
                        val query = db.collection("map").orderBy("ine")
                            .startAt(newText.trim())
                            .endAt("${newText.trim()}\uf8ff")

                        showResultSearch(::updateRecyclerView, query)
                    }
                }
                return true
            }
        })
        return true
    }

    /**
     * Incremented once per showResultSearch call. Only the response whose id still equals this
     * value is applied.
     */
    private var latestQueryId = 0

    internal fun showResultSearch(
        onListen:(List<Item>) -> Unit,
        query: Query
    ) {
        val items = mutableListOf<Item>()
        // For example, typing "A" and then "Al" issues ids 1 and 2. If the response for 1 arrives
        // after the one for 2, 1 != 2 and it is dropped. The view check skips results that arrive
        // after onDestroyView, when requireContext and requireView could fail.
        val queryId = ++latestQueryId

        // Results arrive asynchronously, so keystrokes in quick succession can each fire a query.
        // Only the list from the most recent query is applied.
        query.get().addOnSuccessListener { querySnapshot ->
            if (queryId != latestQueryId || view == null) return@addOnSuccessListener
            // Each document is mapped to MapsState and wrapped in a StateSearchItem together with
            // its document id.
            for (Qs in querySnapshot.documents) {
                val state = Qs.toObject(MapsState::class.java)

                items.add(
                    StateSearchItem(
                        state!!,
                        Qs.id,
                        requireContext()
                    )
                )
            }

            // Called even when the query matched nothing, so an empty list clears the section.
            onListen(items)
        }
    }

    /**
     * Assigned only in initRecyclerView. The shouldInitRecyclerView flag ensures updateItem is
     * never reached before that.
     */
    private lateinit var stateSearchSection: Section

    /**
     * True until the first results build the adapter, and set true again by onDestroyView.
     */
    private var shouldInitRecyclerView = true

    // Initialize RecyclerView
    private fun initRecyclerView(items: List<Item>) {
        // Attaches a fresh layout manager and adapter, seeded with the first result list, to the
        // current view's RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewSearchState).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSearchSection = Section(items)
                add(stateSearchSection)
                // Registers onItemClick on this adapter, so clicks reach it only once the adapter
                // has been built.
                setOnItemClickListener(onItemClick)
            }
        }
        // Later result lists go to updateItem instead of rebuilding the adapter.
        shouldInitRecyclerView = false
    }

    private fun updateItem(items: List<Item>) {
        // Section.update compares the new list with the current one and dispatches only the
        // changes to the adapter.
        stateSearchSection.update(items)
    }

    /**
     * Entry point passed to showResultSearch. It builds the list on the first call per view and
     * updates it on later calls.
     */
    fun updateRecyclerView(items: List<Item>) {
        if(shouldInitRecyclerView) {
            initRecyclerView(items)
        } else {
            updateItem(items)
        }
    }

    // Item click listener
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is StateSearchItem){
        }
    }
}
