/*
 * Lets the user pick a real-estate service type and field from two spinners, then navigates on
 * with the chosen labels as arguments. The spinner listeners store only the selected positions.
 * The OK button turns those positions into labels, keeping defaults while a spinner still shows
 * its prompt at position 0. On start, the ad image view gets either a Glide-loaded image or the
 * placeholder drawable, and a countdown updates adsVarViewImageTime.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentRealEstatePropertiesBinding
import com.melvilio.elzajeeldz.glide.GlideApp

class RealEstatePropertiesFragment : Fragment() {

    private var AdsVarViewImage: String = ""

    /**
     * The first entry of each array is a prompt at position 0, not a real choice, so the OK
     * handler only reads indexes above 0.
     */
    private var realEstatePropertiesType: Array<String> = arrayOf("Type of service", "Rent", "Selling")
    private var realEstatePropertiesProducer: Array<String> = arrayOf("Service field", "Residential", "agricultural", "Tourist", "Commercial", "Industrial")
    /**
     * These hold spinner positions, written by the selection listeners and used by the OK handler
     * as indexes into the arrays above.
     */
    var realEstatePropertiesTypeVar = 0
    var realEstatePropertiesProducerVar = 0

    /**
     * These are sent when a spinner is left on its prompt. After a click overwrites one, it keeps
     * that label, so a later click with the prompt selected resends it rather than the default.
     */
    private var serviceType = "Rent"
    private var serviceField = "Residential"

    var adsVarViewImageTime = 0

    lateinit var binding: FragmentRealEstatePropertiesBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRealEstatePropertiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if(AdsVarViewImage.length > 0) {
            // Glide shows the placeholder drawable until the image loads.
            GlideApp.with(requireContext())
                .load(AdsVarViewImage)
                .placeholder(R.drawable.image_ss)
                .into(binding.imageRealEstatePropertiesAds)
            // A six-second timer ticking each second; onTick counts ticks, and onFinish pins the
            // counter to 6 whatever the tick count reached.
            object : CountDownTimer(6000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    adsVarViewImageTime++
                }

                override fun onFinish() {
                    adsVarViewImageTime = 6
                }
            }.start()
        } else {
            // This is the same drawable as Glide's placeholder, so both branches look alike until
            // a loaded image arrives.
            binding.imageRealEstatePropertiesAds.setImageResource(R.drawable.image_ss)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, realEstatePropertiesType)
        type.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerRealEstatePropertiesType.adapter = type
        binding.spinnerRealEstatePropertiesType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Only the position is stored here; the label is looked up when OK is clicked.
                realEstatePropertiesTypeVar = position
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        val category = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, realEstatePropertiesProducer)
        category.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerRealEstatePropertiesCategory.adapter = category
        binding.spinnerRealEstatePropertiesCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                realEstatePropertiesProducerVar = position
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                /** NO-OP **/
            }
        }
        binding.imageRealEstatePropertiesAds.setOnClickListener {
        }
        binding.buttonRealEstatePropertiesOk.setOnClickListener {
            // Example: "Selling" (2) and "Tourist" (3) send those labels, while both at position 0
            // send "Rent" and "Residential".
            if (realEstatePropertiesTypeVar > 0) serviceType = realEstatePropertiesType[realEstatePropertiesTypeVar]
            if (realEstatePropertiesProducerVar > 0) serviceField = realEstatePropertiesProducer[realEstatePropertiesProducerVar]
            val bundles = Bundle().apply {
                putString("serviceType", "$serviceType")
                putString("serviceField", "$serviceField")
            }
            // The navigation target receives both labels under the keys "serviceType" and
            // "serviceField".
            view.findNavController().navigate(R.id.action_realEstatePropertiesFragment_to_realEstateFragment, bundles)
        }
    }
}
