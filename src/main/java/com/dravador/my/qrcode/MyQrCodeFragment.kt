/*
 * Shows the signed-in user's closet QR code, with a share button in the bar that sends the code's
 * image address to any app that takes text.
 */
package com.dravador.my.qrcode

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentQrcodeBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class MyQrCodeFragment : PMFragment() {

    private val binding by viewBinding(FragmentQrcodeBinding::bind)
    private lateinit var viewModel: MyQrCodeViewModel

    override fun getTrackingScreenName(): String = "closet_qr_code"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        val userRepository = fragmentComponent.userRepositoryV2
        val userId = fragmentComponent.session.requireUserId()
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MyQrCodeViewModel(userRepository, userId) as T
        })[MyQrCodeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_qrcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pmToolBar.setBackIcon()
        binding.pmToolBar.setLeftButtonOnClickListener { parentActivity.finishFragment(this) }
        binding.helpText.setText(R.string.qr_code_message)
        viewModel.qrImageUrl.filterNotNull().onEach { url ->
            binding.qrImage.loadImage(url)
            binding.pmToolBar.setCutomRightImageButton(
                requireContext().getDrawable(R.drawable.icon_share)
            ) { shareQrCode(url) }
        }.observeOnStartIn(viewLifecycleOwner)
        viewModel.uiEvents.onEach { handleDefaults(it) }.observeOnStartIn(viewLifecycleOwner)
    }

    private fun shareQrCode(url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(send, getString(R.string.share_qr_code)))
    }
}
