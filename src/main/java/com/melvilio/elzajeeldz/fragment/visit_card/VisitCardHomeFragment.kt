/*
 * Shows a list of visit-card fields and sends each tap to that field's screen. onCreateView
 * creates the binding and fills the RecyclerView with five fixed entries. onViewCreated runs after
 * it and wires the two buttons and the back press onto that binding. A row tap reaches
 * listItemClicked, which picks a destination by the entry's key.
 */
package com.melvilio.elzajeeldz.fragment.visit_card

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
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardHomeBinding
import com.melvilio.elzajeeldz.model.visit_card.VisitCardHome
import com.melvilio.elzajeeldz.recyclerview.visit_card.VisitCardHomeItem

class VisitCardHomeFragment : Fragment() {

    /**
     * Set only in onCreateView; any read before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVisitCardHomeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabSettingsVisitCard.setOnClickListener {
            view.findNavController().navigate(R.id.action_visitCardHomeFragment_to_settingsIdiosyncrasyVisitCardFragment2)
        }
        binding.fabAddVisitCard.setOnClickListener {
            view.findNavController().navigate(R.id.action_visitCardHomeFragment_to_addInformationVisitCardFragment)
        }
        // Back press returns to the main screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Navigates forward to mainFragment by id instead of popping this screen; tying the
            // callback to viewLifecycleOwner removes it when this view is destroyed.
            view.findNavController().navigate(R.id.mainFragment)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentVisitCardHomeBinding.inflate(layoutInflater)
        val dummyList = generateDummyList()
        // The adapter hands the tapped VisitCardHome to the lambda, which forwards it to
        // listItemClicked.
        binding.visitCardHomeRecyclerView.adapter =
            VisitCardHomeItem(dummyList, clickListener = {
                listItemClicked(it)
            })
        binding.visitCardHomeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list never changes size after it is built here, so the fixed-size hint holds.
        binding.visitCardHomeRecyclerView.setHasFixedSize(true)
        return binding.root
    }

    /**
     * Each entry pairs a key, a label and an icon. listItemClicked compares these exact,
     * case-sensitive keys, so "Certificate" must keep its capital C in both places. If context is
     * null, the label becomes the text "null".
     */
    private fun generateDummyList(): List<VisitCardHome> {
        val list = ArrayList<VisitCardHome>()
        list.add(VisitCardHome("phone",context?.getString(R.string.phone).toString(), R.drawable.phone ))
        list.add(VisitCardHome("name",context?.getString(R.string.name).toString(), R.drawable.user_account ))
        list.add(VisitCardHome("job",context?.getString(R.string.job).toString(), R.drawable.job_icon ))
        list.add(VisitCardHome("Certificate",context?.getString(R.string.certificate).toString(), R.drawable.certificate ))
        list.add(VisitCardHome("location",context?.getString(R.string.location).toString(), R.drawable.local ))
        return list
    }
    /**
     * Each key check is independent, and a key matching none of them does nothing. A matching
     * branch shows a long toast with the label and then navigates. The safe calls on view skip
     * navigation when the view is gone.
     */
    private fun listItemClicked(visitCardHome: VisitCardHome) {
        if (visitCardHome.en == "phone"){
        Toast.makeText(context, context?.getString(R.string.phone).toString(),Toast.LENGTH_LONG).show()
            view?.findNavController()
            ?.navigate(R.id.action_visitCardHomeFragment_to_visitCardPhoneFragment)}
        if (visitCardHome.en == "name"){
            Toast.makeText(context, context?.getString(R.string.name).toString(),Toast.LENGTH_LONG).show()
            view?.findNavController()
                ?.navigate(R.id.action_visitCardHomeFragment_to_visitCardNameFragment)}
        if (visitCardHome.en == "job"){
            Toast.makeText(context, context?.getString(R.string.job).toString(),Toast.LENGTH_LONG).show()
            view?.findNavController()
                ?.navigate(R.id.action_visitCardHomeFragment_to_visitCardJobFragment)}
        if (visitCardHome.en == "location"){
            Toast.makeText(context, context?.getString(R.string.location).toString(),Toast.LENGTH_LONG).show()
            view?.findNavController()
                ?.navigate(R.id.action_visitCardHomeFragment_to_visitCardLocationFragment)}
        if (visitCardHome.en == "Certificate"){
            Toast.makeText(context, context?.getString(R.string.certificate).toString(),Toast.LENGTH_LONG).show()
            view?.findNavController()
                ?.navigate(R.id.action_visitCardHomeFragment_to_visitCardLocationFragment)}
    }



}
