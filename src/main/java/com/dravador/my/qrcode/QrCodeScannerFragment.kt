/*
 * Scans another closet's QR code: the camera's preview fills the page while its frames are read for
 * a code (QrCodeAnalyzer). A code whose link points at a host that the feature settings allow
 * (qr_code_hostname_allowlist) is opened in the app as a deep link in place of this page; any other
 * code is refused with a message. Without the camera permission it is asked for first.
 */
package com.dravador.my.qrcode

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.await
import com.dravador.app.R
import com.dravador.app.databinding.FragmentQrcodeScannerBinding
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.navigation.pages.PageData
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import timber.log.Timber

class QrCodeScannerFragment : PMFragment() {

    private val binding by viewBinding(FragmentQrcodeScannerBinding::bind)
    /**
     * A single thread means frames are analysed one at a time. It is shut down in onDestroy rather
     * than onDestroyView because it belongs to the fragment, not the view.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The provider is kept so onDestroyView can unbind the camera.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * After the first allowed code, this flag makes every later frame's call return at once,
     * including calls already posted.
     */
    private var opened = false
    /**
     * The last refusal is kept so that a new one cancels it instead of queuing another toast
     * behind it.
     */
    private var refusal: Toast? = null

    /**
     * The launcher is registered as the fragment is built, as the activity-result API requires. A
     * denial closes the page.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else parentActivity?.finishFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_qrcode_scanner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { parentActivity?.finishFragment(this) }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        // The camera is unbound before the preview view goes away.
        cameraProvider?.unbindAll()
        super.onDestroyView()
    }

    override fun onDestroy() {
        analysisExecutor.shutdown()
        super.onDestroy()
    }

    override fun getTrackingScreenName(): String = "closet_qr_code_scanner"

    private fun startCamera() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // await suspends on the provider's future without blocking the main thread.
                val provider = ProcessCameraProvider.getInstance(requireContext()).await().also { cameraProvider = it }
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.preView.surfaceProvider) }
                // Keep-only-latest drops frames that arrive while one is being decoded, and only
                // the newest waits.
                val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                // Decoding runs on the executor thread, and the text is posted to the main thread
                // through the view. If the view is gone, the code is dropped.
                analysis.setAnalyzer(analysisExecutor, QrCodeAnalyzer { text -> view?.post { onCodeScanned(text) } })
                // Anything bound earlier, for example by a second start, is cleared before binding
                // again.
                provider.unbindAll()
                // Binding to the view's lifecycle stops the camera when the view is stopped or
                // destroyed.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                Timber.e(e, "QR code scanner camera failed")
                Toast.makeText(requireContext(), R.string.camera_error_message, Toast.LENGTH_SHORT).show()
                parentActivity?.finishFragment(this@QrCodeScannerFragment)
            }
        }
    }

    /** Opens the scanned code's link when its host is allowed, in place of this page; refuses it otherwise. */
    fun onCodeScanned(text: String) {
        // Posted calls can run after the fragment is detached or after a code was already opened.
        if (opened || !isAdded) return
        val uri = Uri.parse(text)
        // The host of the parsed text is checked, and it is null for text without one. A refused
        // code shows a message and scanning goes on.
        if (!fragmentComponent.featureManager.qrCodeHostnameAllowList().isAllowed(uri.host)) {
            refusal?.cancel()
            refusal = Toast.makeText(requireContext(), com.dravador.resources.R.string.qr_code_message, Toast.LENGTH_SHORT).also { it.show() }
            return
        }
        // This is set before the asynchronous work so that later frames cannot start a second
        // open. It stays set even when nothing opens.
        opened = true
        val activity = parentActivity ?: return
        // The activity's scope is used so the work outlives this fragment, which is finished
        // before navigating.
        activity.lifecycleScope.launch {
            // A failed lookup is logged and yields null, so the page only closes.
            val result = runCatching { activity.activityComponent.deeplinkProcessor.getDeeplinkResult(uri, identifier) }
                .onFailure { Timber.e(it, "Scanned QR code opens nothing") }
                .getOrNull()
            // The scanner closes whatever the result is. It navigates only when the link resolves
            // to page data.
            activity.finishFragment(this@QrCodeScannerFragment)
            (result as? DeeplinkResult.PageData)?.let { activity.activityComponent.interModuleNavigator().navigateTo(it.pageData as PageData) }
        }
    }
}
