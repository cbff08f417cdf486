/*
 * Drives an onboarding screen where the user may pick a clothing size, a shoe size and a postal
 * code before moving on to brands. The gender from saved state decides which categories and
 * profile parameter names are used. The domain's default country sets up zip validation and the
 * zip field's label, keyboard type and length. A size tap emits tracking and a LaunchSizeTabs
 * event carrying a request code, and the picked size comes back through handleSizeSelectionResult
 * into a state flow. Continue validates the zip, saves whatever was chosen in a coroutine, then
 * emits LaunchBrands, or an error dialog event if saving throws.
 */
package com.dravador.ui.fragments.onramp.sizes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.validators.ZipCodeValidator
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.i18n.getCountryOrNull
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.signup.GenderFilter
import com.dravador.utils.input.filters.ZipFieldHelpers
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnRampSizesViewModel(
        private val domain: Domain,
        private val userRepository: UserRepository,
        private val sessionStore: SessionStore,
        private val i18nStore: I18nStore,
        mensShirtsId: String,
        mensShoesId: String,
        dressesId: String,
        shoesId: String,
        handle: SavedStateHandle,
        private val isBrandsRedesignEnabled: Boolean
) : BaseViewModel() {

    /**
     * Read from saved state under "GENDER" and may be null; then the non-male display info applies
     * and the profile call gets a null gender id.
     */
    private val gender = handle.get<GenderFilter>("GENDER")
    private val countryCode = domain.defaultCountryCode

    /**
     * Stays null until setZipCodeData finds a country for countryCode, and stays null if there is
     * none.
     */
    private val _zipCodeData: MutableStateFlow<ZipCodeData?> = MutableStateFlow(null)
    val zipCodeData = _zipCodeData.asStateFlow()

    /**
     * Holds only the latest pick; setProfileInfo reads its id when Continue is tapped.
     */
    private val _clothingSize = MutableStateFlow<SizeInfo?>(null)
    val clothingSize = _clothingSize.asStateFlow()

    private val _shoeSize = MutableStateFlow<SizeInfo?>(null)
    val shoeSize = _shoeSize.asStateFlow()


    private val zipCodeValidator = ZipCodeValidator(countryCode, i18nStore, true)

    /**
     * Only MALE gets the shirt and men's shoe setup; every other value, null included, gets dress
     * and shoe. The param names travel with the size ids so the profile call knows which field
     * each id fills.
     */
    val genderSizeDisplayInfo: GenderSizeDisplayInfo = if (gender == GenderFilter.MALE) {
        GenderSizeDisplayInfo(
                clothingSizeParam = "men_shirt_size",
                shoeSizeParam = "men_shoe_size",
                clothingCategoryId = mensShirtsId,
                shoeCategoryId = mensShoesId,
                clothingLabel = "shirt",
                shoeLabel = "shoe",
                topHint = StringResOnly(R.string.shirt_size_optional)
        )
    } else {
        GenderSizeDisplayInfo(
                clothingSizeParam = "dress_size",
                shoeSizeParam = "shoe_size",
                clothingCategoryId = dressesId,
                shoeCategoryId = shoesId,
                clothingLabel = "dress",
                shoeLabel = "shoe",
                topHint = StringResOnly(R.string.dress_size_optional)
        )
    }

    /**
     * Runs after the property initializers above, so countryCode and the validator are already
     * set.
     */
    init {
        setZipCodeData()
    }

    /**
     * A valid zip still emits ZipCodeError, with a null format, which lets the screen clear an
     * earlier error.
     */
    fun validateZipCode(zipCodeValue: String?) {
        val zipCodeError = if (zipCodeValidator.isValid(zipCodeValue)) {
            null
        } else {
            zipCodeValidator.getErrorFormat(zipCodeValue)
        }
        offerUiEvent(SizeSelectionFormUiEvents.ZipCodeError(zipCodeError))
    }

    fun onClothingClicked() {
        val action = Event.getActionObject("button", "tap_size")
        val contentType = eventPropertiesOf("content_type" to genderSizeDisplayInfo.clothingLabel)
        offerUiEvent(TrackingData("click", action, contentType))
        val categoryId = genderSizeDisplayInfo.clothingCategoryId
        val label = genderSizeDisplayInfo.clothingLabel
        val sizeSystem = domain.defaultSizeSystem
        // Request code 149 marks a clothing result for handleSizeSelectionResult.
        offerUiEvent(SizeSelectionFormUiEvents.LaunchSizeTabs(categoryId, label, sizeSystem, 149))
    }

    fun onShoeClicked() {
        val action = Event.getActionObject("button", "tap_size")
        val contentType = eventPropertiesOf("content_type" to genderSizeDisplayInfo.shoeLabel)
        offerUiEvent(TrackingData("click", action, contentType))
        val categoryId = genderSizeDisplayInfo.shoeCategoryId
        val label = genderSizeDisplayInfo.shoeLabel
        val sizeSystem = domain.defaultSizeSystem
        // Request code 150 marks a shoe result, though handleSizeSelectionResult routes any code
        // other than 149 to the shoe slot.
        offerUiEvent(SizeSelectionFormUiEvents.LaunchSizeTabs(categoryId, label, sizeSystem, 150))
    }

    /**
     * For example, requestCode 150 writes to _shoeSize and replaces any earlier shoe pick.
     */
    fun handleSizeSelectionResult(size: SizeInfo, requestCode: Int) {
        if (requestCode == 149) {
            _clothingSize.value = size
        } else {
            _shoeSize.value = size
        }
    }

    /**
     * The click is tracked before validation, so it is recorded whether or not the zip passes.
     */
    fun onContinueClicked(zipCodeValue: String?, isCanadaBoxChecked: Boolean) {

        val action = Event.getActionObject("button", "next")
        offerUiEvent(TrackingData("click", action))

        if (zipCodeValidator.isValid(zipCodeValue)) {
            setProfileInfo(zipCodeValue, isCanadaBoxChecked)
        } else {
            val errorFormat = zipCodeValidator.getErrorFormat(zipCodeValue)
            offerUiEvent(SizeSelectionFormUiEvents.ZipCodeError(errorFormat))
        }
    }

    private fun setZipCodeData() {
        i18nStore.i18n.getCountryOrNull(countryCode)?.let {
            // requireNotNull throws if the country has no zip label, and nothing catches it here,
            // so creating the view model fails.
            val zipLabel = requireNotNull(it.addressLabels.zip)
            // Joined with a single space, the field label reads as the zip label followed by the
            // optional hint.
            val formats = listOf(StringOnly(zipLabel), StringResOnly(R.string.optional_hint))
            val separator = StringOnly(" ")
            val composedString = Strings(formats, separator)
            val keyBoardType = ZipFieldHelpers.getKeyBoardType(countryCode)
            val maxLength = ZipFieldHelpers.zipCodeLength(countryCode)
            // The Canada checkbox is offered only on the "ca" domain.
            val isCaVisible = domain.name == "ca"
            _zipCodeData.value = ZipCodeData(composedString, keyBoardType, maxLength, isCaVisible)
        }
    }


    private fun setProfileInfo(zipCodeValue: String?, isCanadaBoxChecked: Boolean) {
        viewModelScope.launch {
            try {
                // On other domains isCa stays null, so the checkbox alone never triggers a save
                // there.
                val isCa = if (domain.name == "ca") isCanadaBoxChecked else null
                //Keep in mind, we're not validating one size system or one country, so you can
                //pick a US size with California zip, for example.
                //If anything is set, make the call
                val clothingSizeId = _clothingSize.value?.id
                val shoeSizeId = _shoeSize.value?.id
                // If no size, zip or Canada flag is set, there is no network call and the flow
                // goes straight to LaunchBrands.
                if (shoeSizeId != null || clothingSizeId != null || zipCodeValue != null || isCa != null) {
                    offerUiEvent(UiEvent.Loading(true, StringResOnly(R.string.saving)))

                    // Called inside the try, so a failure here is also shown as an API error
                    // dialog.
                    val sessionUser = sessionStore.loggedInUser()

                    userRepository.setUserProfileV2(
                            sessionUser.id,
                            clothingSizeId,
                            genderSizeDisplayInfo.clothingSizeParam,
                            shoeSizeId,
                            genderSizeDisplayInfo.shoeSizeParam,
                            zipCodeValue,
                            gender?.id,
                            isCa,
                            null,
                            null
                    )
                    // LaunchBrands is reached only when the save, if made, did not throw.
                    offerUiEvent(UiEvent.Loading(false))
                }
                //Success and no problem, move to brands
                offerUiEvent(SizeSelectionFormUiEvents.LaunchBrands(gender, isBrandsRedesignEnabled))
            } catch (e: Exception) {
                // Loading false is sent even when the exception came before Loading true was
                // shown.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(SizeSelectionFormUiEvents.ShowApiError(e.toErrorModel().toDialogType(AlertType.CANCELLABLE)))
            }
        }
    }

    /**
     * Events the screen consumes through offerUiEvent, next to the shared loading and tracking
     * events.
     */
    sealed interface SizeSelectionFormUiEvents : UiEvent {
        data class ZipCodeError(val format: Format?) : SizeSelectionFormUiEvents
        data class ShowApiError(val dialogType: DialogType) : SizeSelectionFormUiEvents
        /**
         * The screen hands requestCode back to handleSizeSelectionResult together with the chosen
         * size.
         */
        data class LaunchSizeTabs(val categoryId: String, val label: String?, val sizeSystem: String?, val requestCode: Int) : SizeSelectionFormUiEvents
        data class LaunchBrands(val gender: GenderFilter?, val isBrandsRedesignEnabled: Boolean) : SizeSelectionFormUiEvents
    }
}
