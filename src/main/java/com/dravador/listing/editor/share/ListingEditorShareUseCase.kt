/*
 * Builds the share-screen extra info for the listing editor by combining the parties matched
 * against the form, a video flag and a caller-supplied banner flow. The repository is queried for
 * parties current at `now`. Each party's event JSON is parsed with Gson, and `isMatching` sets the
 * party's on flag from the form. The mapped list is written into a MutableStateFlow, and
 * collectors then follow that state flow. `isMatching` ANDs the theme's department, category,
 * subcategory, colour, size, brand and condition checks.
 */
package com.dravador.listing.editor.share

import com.dravador.data_model.models.inner_models.ThemeCategory
import com.dravador.data_model.models.inner_models.ThemeCategoryFeature
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.listing.size.SizeQuantity
import com.google.gson.Gson
import com.dravador.controllers.GlobalDbController
import com.dravador.data_model.models.PartyEvent
import com.dravador.db.parties.model.Party
import com.dravador.listing.editor.v2.ui.form.ListingFormModel
import com.dravador.models.listing.share.ShareBanner
import com.dravador.repository.parties.PartyRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * `now` defaults to the moment of construction, so every repository query made by this instance
 * uses that same instant.
 */
class ListingEditorShareUseCase constructor(
    private val partyRepository: PartyRepository,
    private val globalDbController: GlobalDbController,
    formModel: ListingFormModel,
    private val gson: Gson,
    private val now: ZonedDateTime = ZonedDateTime.now()
) {

    /**
     * This is a cold flow: each collection re-runs the query and the JSON parsing, and it emits
     * exactly one list.
     */
    private val currentParties: Flow<List<SharePartyUiModel>> = flow {
        val currentParties: List<Party> = partyRepository.getCurrentParties(now)
        val mappedParties = currentParties.map { party ->
            val partyEvent = gson.fromJson(party.partyEventJson, PartyEvent::class.java)
            val isOn = partyEvent.isMatching(formModel, globalDbController)
            SharePartyUiModel(party.id, party.name, isOn, partyEvent)
        }
        emit(mappedParties)
    }

    private val partyUi = MutableStateFlow<List<SharePartyUiModel>>(emptyList())

    /**
     * Each list from currentParties is stored into partyUi, and downstream then observes partyUi
     * rather than the one-shot list.
     */
    private val parties: Flow<List<SharePartyUiModel>> = currentParties.flatMapLatest { parties ->
        partyUi.value = parties
        partyUi
    }

    /**
     * The video list is read once per collection, so the flag reflects the form at the time
     * collection starts.
     */
    private val videos: Flow<Boolean> = flow {
        emit(formModel.videos.value.isNotEmpty())
    }

    /**
     * combine emits only after parties, videos and the banner flow have each produced a value; a
     * null banner passes through unchanged.
     */
    operator fun invoke(shareBannerFlow: StateFlow<ShareBanner?>): Flow<ListingEditorShareExtraInfoUiModel> =
        combine(
            parties,
            videos,
            shareBannerFlow
        ) { parties, videos, banner -> ListingEditorShareExtraInfoUiModel(parties, videos, banner) }

    data class ListingEditorShareExtraInfoUiModel(
        val partiesUiModel: List<SharePartyUiModel>,
        val showVideo: Boolean,
        val shareBanner: ShareBanner?
    )

    data class SharePartyUiModel(
        val id: String,
        val title: String,
        val isOn: Boolean,
        val partyEvent: PartyEvent,
    )
}

// Checks whether the listing in the form fits the party's theme; a party without a theme matches everything.
internal fun PartyEvent.isMatching(
    formModel: ListingFormModel,
    globalDbController: GlobalDbController,
): Boolean {
    if (theme == null) return true
    val deptId = formModel.catalog.value?.department?.id
    val catId = formModel.catalog.value?.category?.id
    val subCatId = formModel.catalog.value?.subcategories?.map { it.id }
    val sizeQuantity = formModel.inventory.value.sizeQuantities
    // Throws IllegalArgumentException when the party has a theme but the form has no category
    // chosen.
    val isMatchingSize = isMatchingSize(requireNotNull(catId), sizeQuantity, globalDbController)

    // A null or empty colour list counts as a match. Otherwise the theme must list no colours or
    // share a name with the form, e.g. form [Red, Blue] and theme [Blue] gives true.
    val isMatchingColor = formModel.colors.value?.takeIf { it.isNotEmpty() }?.let { colorList ->
        theme.colors.isNullOrEmpty() ||
            colorList.map { it.name }.intersect(theme.colors ?: emptyList()).isNotEmpty()
    } ?: true

    val brandName = formModel.brand.value?.canonicalName
    val condition = formModel.condition.value?.toServerString()
    return theme.isMatchingDepartment(deptId) && theme.isMatchingCategory(catId) &&
            isMatchingSubCategory(subCatId) && isMatchingColor && isMatchingSize && theme.isMatchingBrand(brandName) && theme.isMatchingCondition(
        condition
    )
}

private fun PartyEvent.isMatchingSize(
    categoryId: String,
    sizeQuantities: List<SizeQuantity>?,
    globalDbController: GlobalDbController
): Boolean {
    var isMatching = true
    // The result stays true unless the form has sizes, the theme has size-set tags, and none of
    // the tags split from each size's size set appear in the theme. For example, tags "a,b"
    // against theme tags [c] gives false.
    sizeQuantities?.let {
        it.takeIf { it.isNotEmpty() }?.let { quantities ->
            theme.sizeSetTags?.takeIf { it.isNotEmpty() }?.let {
                val names = ArrayList<String>()
                for (size in quantities) {
                    val tags =
                        globalDbController.getSizeSetForSize(size.sizeItem.id, categoryId).sizeTags.split(",")
                    names.addAll(tags ?: emptyList())
                }
                names.intersect(theme.sizeSetTags ?: emptyList()).isEmpty()
                    .takeIf { it }
                    ?.let {
                        isMatching = false
                    }
            }
        }
    }

    return isMatching
}

private fun PartyEvent.isMatchingSubCategory(subCatList: List<String?>?): Boolean {
    val themeCatLst = arrayListOf<ThemeCategory>()
    theme.catalog.departments.forEach {
        themeCatLst.addAll(it.categories ?: emptyList())
    }

    val subCatLst = arrayListOf<ThemeCategoryFeature>()
    themeCatLst.forEach { subCatLst.addAll(it.categoryFeatures ?: emptyList()) }

    val themeSubCatIds = subCatLst.map { it.id }

    var isMatchingSubCat = true

    // The check is true when the theme defines no category features or the form has no
    // subcategories; otherwise at least one id must be shared.
    if (themeSubCatIds.isNotEmpty()) {
        if (!subCatList.isNullOrEmpty()) {
            isMatchingSubCat = themeSubCatIds.intersect(subCatList).isNotEmpty()
        }
    }
    return isMatchingSubCat
}
