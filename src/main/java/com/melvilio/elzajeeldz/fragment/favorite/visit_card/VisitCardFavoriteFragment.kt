/*
 * Shows a fixed menu of five visit-card categories and opens a list screen for the one tapped.
 * generateDummyList pairs a fixed English key with a localized label and an icon for each row. The
 * VisitCardHomeItem adapter hands the tapped entry to listItemClicked, which matches the key,
 * shows the label in a toast and navigates. "phone" has its own destination, and the other four
 * keys share one list screen.
 */
package com.melvilio.elzajeeldz.fragment.favorite.visit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardFavoriteBinding
import com.melvilio.elzajeeldz.model.visit_card.VisitCardHome
import com.melvilio.elzajeeldz.recyclerview.visit_card.VisitCardHomeItem

class VisitCardFavoriteFragment: Fragment() {

    private lateinit var binding: FragmentVisitCardFavoriteBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with enabled set to false, so back presses get the default handling until
        // something enables it; once enabled, they lead to the favorites home screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,false){
            view.findNavController().navigate(R.id.action_visitCardFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentVisitCardFavoriteBinding.inflate(layoutInflater)

        val arrayList = generateDummyList()

        // The click lambda only forwards the tapped VisitCardHome to listItemClicked.
        binding.visitCardFavoriteRecyclerView.adapter = VisitCardHomeItem(arrayList) {
                selectSetting -> listItemClicked(selectSetting)

        }

        binding.visitCardFavoriteRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The menu always has exactly five rows, so a fixed size holds.
        binding.visitCardFavoriteRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * The first argument of each entry is the key that listItemClicked matches, case included (for
     * example "Certificate"), so a change here must be made there as well. If the fragment has no
     * context, the label becomes the text "null".
     */
    private fun generateDummyList():List<VisitCardHome>{
        val list = ArrayList<VisitCardHome>()
        list.add(VisitCardHome( "phone",context?.getString(R.string.phone).toString(), R.drawable.phone))
        list.add(VisitCardHome("name", context?.getString(R.string.name).toString(),R.drawable.user_account))
        list.add(VisitCardHome( "job",context?.getString(R.string.job).toString(), R.drawable.job_icon))
        list.add(VisitCardHome( "Certificate",context?.getString(R.string.certificate).toString(), R.drawable.certificate))
        list.add(VisitCardHome( "location",context?.getString(R.string.location).toString(), R.drawable.local))
        return list
        }

    /**
     * The five checks are independent, but the keys are distinct, so at most one branch runs; an
     * unknown key does nothing.
     */
    private fun listItemClicked (visitCardHome: VisitCardHome) {


        if ((visitCardHome.en == "phone")) {
            Toast.makeText(context, context?.getString(R.string.phone).toString(), Toast.LENGTH_LONG).show()
            // Only "phone" goes to its own list screen.
            view?.findNavController()?.navigate(R.id.action_visitCardFavoriteFragment_to_visitCardFavoriteListPhoneFragment)
        }
        if ((visitCardHome.en == "name")) {
            Toast.makeText(context, context?.getString(R.string.name).toString(), Toast.LENGTH_LONG).show()
            // "name", "job", "location" and "Certificate" all use this same action with no
            // arguments, so the destination cannot tell which row was tapped.
            view?.findNavController()?.navigate(R.id.action_visitCardFavoriteFragment_to_visitCardFavoriteListFragment)
        }

        if ((visitCardHome.en == "job")) {
            Toast.makeText(context, context?.getString(R.string.job).toString(), Toast.LENGTH_LONG).show()
            view?.findNavController()?.navigate(R.id.action_visitCardFavoriteFragment_to_visitCardFavoriteListFragment)
        }
        if ((visitCardHome.en == "location")) {
            Toast.makeText(context, context?.getString(R.string.location).toString(), Toast.LENGTH_LONG).show()
            view?.findNavController()?.navigate(R.id.action_visitCardFavoriteFragment_to_visitCardFavoriteListFragment)

        }
        if ((visitCardHome.en == "Certificate")) {
            Toast.makeText(context, context?.getString(R.string.certificate).toString(), Toast.LENGTH_LONG).show()
            view?.findNavController()?.navigate(R.id.action_visitCardFavoriteFragment_to_visitCardFavoriteListFragment)
        }
    }
}
