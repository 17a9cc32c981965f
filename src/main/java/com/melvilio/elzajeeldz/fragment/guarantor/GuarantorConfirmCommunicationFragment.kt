package com.melvilio.elzajeeldz.fragment.guarantor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorConfirmCommunicationBinding

/**
 * The confirmation screen GuarantorQrFragment opens; the first commit has its binding and layout
 * but not its class, so it only shows the layout.
 */
class GuarantorConfirmCommunicationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGuarantorConfirmCommunicationBinding.inflate(inflater, container, false).root
}
