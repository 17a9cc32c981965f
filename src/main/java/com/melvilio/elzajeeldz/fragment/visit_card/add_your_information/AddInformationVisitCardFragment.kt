/*
 * Shows a vertical list of six fixed visit card sections and opens the matching entry screen when
 * one is tapped. onCreateView builds the list and hands it to the VisitCardHomeItem adapter with a
 * click lambda. That lambda calls listItemClicked, which picks a navigation action from the tapped
 * item's en key. onViewCreated separately replaces the system back button behaviour for this
 * screen.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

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
import com.melvilio.elzajeeldz.databinding.FragmentAddInformationVisitCardBinding
import com.melvilio.elzajeeldz.model.visit_card.VisitCardHome
import com.melvilio.elzajeeldz.recyclerview.visit_card.VisitCardHomeItem

class AddInformationVisitCardFragment :Fragment() {

    /**
     * Assigned in onCreateView; reading it before the view is created throws, so only touch it
     * from onCreateView onward.
     */
    private lateinit var binding: FragmentAddInformationVisitCardBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press returns to the visit card home screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Runs instead of the default back handling; because it is registered against
            // viewLifecycleOwner, it is removed once this view is destroyed rather than piling up
            // on each recreation.
            view.findNavController().navigate(R.id.action_addInformationVisitCardFragment_to_visitCardHomeFragment)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root is returned unattached and the fragment adds it
        // itself.
        binding = FragmentAddInformationVisitCardBinding.inflate(layoutInflater)

        val data = generateDummyList()

        // Every row tap is forwarded to listItemClicked with the tapped VisitCardHome.
        binding.recyclerViewAddInformationVisitCard.adapter = VisitCardHomeItem(data) { listItemClicked(it) }
        binding.recyclerViewAddInformationVisitCard.layoutManager = LinearLayoutManager(requireContext())
        // The list is built once and never changed here, so the RecyclerView can skip re-measuring
        // itself on adapter updates.
        binding.recyclerViewAddInformationVisitCard.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Builds the six rows in display order. The first argument of each is a literal key that
     * listItemClicked compares case-sensitively against en, so renaming one side alone leaves that
     * row doing nothing. The visible label comes from string resources.
     */
    private fun generateDummyList(): List<VisitCardHome> {
        val list = ArrayList<VisitCardHome>()

        list.add(VisitCardHome("phone",context?.getString(R.string.phone).toString(), R.drawable.phone))

        list.add(VisitCardHome("education",context?.getString(R.string.education).toString() ,R.drawable.certificate))

        list.add(VisitCardHome("Experience",context?.getString(R.string.experience).toString() ,R.drawable.job_icon))

        list.add(VisitCardHome("university_study",context?.getString(R.string.university_study).toString() ,R.drawable.certificate))

        list.add(VisitCardHome("ComputerPrograms",context?.getString(R.string.computer_programs).toString() ,R.drawable.computer_programs))

        list.add(VisitCardHome("language",context?.getString(R.string.language).toString() ,R.drawable.language_150))

        return list
    }

    /**
     * Checks the key against six literals in turn; since the keys are distinct, at most one branch
     * runs, showing a long toast with the section name and then navigating. An unmatched key does
     * nothing, and if the view is already gone the navigation is skipped.
     */
    private fun listItemClicked(visitCardHome: VisitCardHome) {
        if (visitCardHome.en == "language"){
            Toast.makeText(
                context,
                context?.getString(R.string.language).toString(),
                Toast.LENGTH_LONG
            ).show()
            view?.findNavController()?.navigate(R.id.action_addInformationVisitCardFragment_to_addInformationLanguagesVisitCardFragment)
        }
        if (visitCardHome.en == "phone"){
            Toast.makeText(
                context,
                context?.getString(R.string.phone).toString(),
                Toast.LENGTH_LONG
            ).show()
            view?.findNavController()?.navigate(R.id.action_addInformationVisitCardFragment_to_addInformationPhoneVisitCardFragment)
        }
        if (visitCardHome.en == "education"){
            Toast.makeText(
                context,
                context?.getString(R.string.education).toString(),
                Toast.LENGTH_LONG
            ).show()
            // The education row leads to the study screen, not to the university study screen.
            view?.findNavController()?.navigate(R.id.action_addInformationVisitCardFragment_to_addInformationStudyFragment)
        }
        if (visitCardHome.en == "Experience"){
            Toast.makeText(
                context,
                context?.getString(R.string.experience).toString(),
                Toast.LENGTH_LONG
            ).show()
            view?.findNavController()?.navigate(R.id.action_addInformationVisitCardFragment_to_addInformationExperienceVisitCardFragment)
        }
        if (visitCardHome.en == "ComputerPrograms"){
            Toast.makeText(
                context,
                context?.getString(R.string.computer_programs).toString(),
                Toast.LENGTH_LONG
            ).show()
            view?.findNavController()?.navigate(R.id.action_addInformationVisitCardFragment_to_addInformationComputerProgramsVisitCardFragment)
        }
        if (visitCardHome.en == "university_study"){
            Toast.makeText(
                context,
                context?.getString(R.string.university_study).toString(),
                Toast.LENGTH_LONG
            ).show()
            view?.findNavController()?.navigate(R.id.action_addInformationVisitCardFragment_to_addInformationUniversityStudyVisitCardFragment)
        }
    }
}
