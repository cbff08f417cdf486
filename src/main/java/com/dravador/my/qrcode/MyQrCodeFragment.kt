/*
 * The signed-in user's closet QR code: the code's picture, fetched for the user, under a line of
 * help, with a share button in the action bar that sends the picture's link. The scan button, shown
 * when the feature settings name the hosts a scanned code may open, opens the scanner
 * (QrCodeScannerFragment) for another closet's code.
 */
package com.dravador.my.qrcode

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.ActionbarQrCodeBinding
import com.dravador.app.databinding.FragmentQrcodeBinding
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.launch

class MyQrCodeFragment : PMFragment() {

    private val binding by viewBinding(FragmentQrcodeBinding::bind)
    /**
     * This is set only after a successful load, so share does nothing until the picture's link is
     * known.
     */
    private var qrCodeUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_qrcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.helpText.setText(com.dravador.resources.R.string.closet_qr_code_help)
        // The scan button stays hidden when the allow list names no hosts, since every scanned
        // code would be refused.
        binding.qrScanner.isVisible = fragmentComponent.featureManager.qrCodeHostnameAllowList().hasHostNames()
        binding.qrScanner.setOnClickListener { parentActivity?.launchFragment(null, QrCodeScannerFragment::class.java, null) }
        loadQrCode()
    }

    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_qr_code)
        // The custom view is expected from the layout set just above; if it is missing, the !!
        // throws.
        val actionBar = ActionbarQrCodeBinding.bind(toolbar.customView!!)
        actionBar.titleTextView.setText(com.dravador.resources.R.string.closet_qr_code)
        actionBar.shareButton.setOnClickListener { shareQrCode() }
    }

    override fun getTrackingScreenName(): String = "closet_qr_code"

    private fun loadQrCode() {
        // The progress dialog opens before the coroutine starts, and the finally block closes it
        // on success and on failure alike.
        showProgressDialogWithMessage(getString(com.dravador.resources.R.string.loading))
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A failure in reading the user id or in fetching the code lands in the catch
                // block and is shown as an error.
                val userId = fragmentComponent.session.requireUserId()
                val image = fragmentComponent.userRepositoryV2.getQRCode(userId).data.qrCodeImage
                qrCodeUrl = image.url
                binding.qrImage.loadImage(image.url)
            } catch (e: Exception) {
                showError(e.toDravadorException().toUiErrorData())
            } finally {
                hideProgressDialog()
            }
        }
    }

    private fun shareQrCode() {
        // Without a loaded link, tapping share does nothing.
        val url = qrCodeUrl ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        // A chooser titled with the screen's name lets the user pick the app to send the link to.
        startActivity(Intent.createChooser(intent, getString(com.dravador.resources.R.string.closet_qr_code)))
    }
}
