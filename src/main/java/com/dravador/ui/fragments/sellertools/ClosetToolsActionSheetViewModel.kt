/*
 * Builds the rows of the closet tools action sheet from a ClosetActionUserData that must be stored
 * in the saved state under "USER_DATA", and tracks which row the user tapped. When the ViewModel
 * is created, a coroutine looks up the current party, stores its id and name, and builds the row
 * list for the sheet's mode. The list, the party fields and the chosen destination all live in one
 * ClosetActionSheetUiModel. That model is published through uiState. The factory at the bottom
 * fills the SavedStateHandle from the fragment's arguments and takes the party repository from the
 * fragment component.
 */
package com.dravador.ui.fragments.sellertools

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.models.user.CoverShot
import com.dravador.repository.parties.PartyRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheet.ClosetToolsActionSheetMode
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClosetToolsActionSheetViewModel(
  handle: SavedStateHandle,
  private val partyRepository: PartyRepository
) :
  BaseViewModel() {

  /**
   * Sheet input passed as a Parcelable. writeToParcel and createFromParcel must read and write the
   * fields in the same order: userId, username, isBlocked, coverShot, buyerId, mode, isShowHost.
   */
  data class ClosetActionUserData(
    val userId: String,
    val username: String,
    val isBlocked: Boolean = false,
    val coverShot: CoverShot,
    val buyerId: String,
    val mode: ClosetToolsActionSheetMode,
    val isShowHost: Boolean = false
  ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(userId)
      parcel.writeString(username)
      // Booleans are written as 1 or 0 and read back with != 0, so any non-zero int restores as
      // true.
      parcel.writeInt(if (isBlocked) 1 else 0)
      parcel.writeParcelable(coverShot, flags)
      parcel.writeString(buyerId)
      // The mode is stored by its enum constant name, so renaming a constant breaks the restore of
      // any parcel written under the old name.
      parcel.writeString(mode.name)
      parcel.writeInt(if (isShowHost) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<ClosetActionUserData> {
      override fun createFromParcel(parcel: Parcel): ClosetActionUserData {
        // The constructor arguments are read in write order, with no names. The !! calls throw if
        // a string or the cover shot comes back null, and valueOf throws if the stored mode name
        // matches no constant.
        return ClosetActionUserData(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readParcelable(ClosetActionUserData::class.java.classLoader)!!,
          parcel.readString()!!,
          ClosetToolsActionSheetMode.valueOf(parcel.readString()!!),
          parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<ClosetActionUserData?> {
        return arrayOfNulls(size)
      }
    }
  }

  sealed interface ClosetListItem {
    /**
     * In the shown list builder, only the MY_BUNDLES row sets avataarUrl, buyerId and sellerId.
     * Every other row leaves them null.
     */
    data class ClosetActionItem(
      val text: Format,
      val icon: Int,
      val destination: Destination,
      val avataarUrl: String? = null,
      val buyerId: String? = null,
      val sellerId: String? = null
    ) : ClosetListItem
    data class ClosetHeaderItem(val text: Format) : ClosetListItem
    object ClosetDivider : ClosetListItem
  }

  /**
   * The value a tapped row carries. onClosetActionClicked copies it into uiState.destination.
   */
  enum class Destination {
    MY_POSH_SHOWS,
    // Seller Tools
    MY_CUSTOMERS,
    MY_SELLER_DISCOUNTS,
    CLOSET_INSIGHTS,
    MORE_SELLER_TOOLS,
    SHARE_TO_FOLLOWERS,
    SHARE_TO_PARTY,
    MAKE_OTL,
    EDIT_LISTING_PRICE,

    // My More Tools
    EDIT_PROFILE,
    PROMOTE_MY_CLOSET,
    CLOSET_QR_CODE,
    MY_BUNDLE_SELLER,

    // Buyer Tools
    MY_BUNDLES,
    SHARE_THIS_CLOSET,
    SELLER_BUNDLES,
    REPORT_USER,
    BLOCK_USER,
    UNBLOCK_USER;
  }

  /**
   * destination stays null until a row is tapped. actionSheetData stays null until
   * updateActionList finishes. partyId and partyName stay null when no current party is found.
   */
  data class ClosetActionSheetUiModel(
    val closetActionUserData: ClosetActionUserData,
    val destination: Destination? = null,
    val actionSheetData: List<ClosetListItem>? = null,
    val partyId: String? = null,
    val partyName: String? = null
  )

  /**
   * requireNotNull throws IllegalArgumentException with this message when the key is missing, so
   * the ViewModel cannot be built without user data.
   */
  private val _uiState =
    MutableStateFlow(
      ClosetActionSheetUiModel(
        requireNotNull(handle.get<ClosetActionUserData>("USER_DATA")) {
          "Value for \"USER_DATA\" not present!!"
        }
      )
    )
  val uiState = _uiState.asStateFlow()

  fun onClosetActionClicked(actionItem: ClosetListItem.ClosetActionItem) {
    // StateFlow skips values equal to the current one, so tapping a row whose destination is
    // already stored sends out no new state.
    viewModelScope.launch { _uiState.update { it.copy(destination = actionItem.destination) } }
  }

  private fun updateActionList() {
    viewModelScope.launch {
      // Only the first of the current parties at this moment is used. An empty result gives a null
      // party, and then no share-to-party row is added.
      val party =
        partyRepository.getCurrentParties(ZonedDateTime.now()).firstOrNull()
      _uiState.update { it.copy(partyId = party?.id, partyName = party?.name) }
      // This snapshot is taken after the party fields are written, so the builder below sees the
      // updated state.
      val uiState = _uiState.value
      val itemList: MutableList<ClosetListItem> = mutableListOf()
      // Any mode not handled below falls to the empty else branch, so actionSheetData becomes an
      // empty list rather than staying null.
      when (_uiState.value.closetActionUserData.mode) {
        ClosetToolsActionSheetMode.SELLER -> {
          val sellerTools: List<ClosetListItem> =
            listOf(
              ClosetListItem.ClosetHeaderItem(
                StringResOnly(R.string.seller_tools)
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.my_shoppers),
                R.drawable.icon_my_shoppers,
                Destination.MY_CUSTOMERS
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.my_seller_discounts),
                R.drawable.ic_tag,
                Destination.MY_SELLER_DISCOUNTS
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.my_closet_insights),
                R.drawable.icon_search_insight,
                Destination.CLOSET_INSIGHTS
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.more_seller_tools),
                R.drawable.icon_seller_tools_more,
                Destination.MORE_SELLER_TOOLS
              ),
              ClosetListItem.ClosetDivider,
              ClosetListItem.ClosetHeaderItem(
                StringResOnly(R.string.bulk_listing_actions)
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.share_to_followers),
                R.drawable.icon_share,
                Destination.SHARE_TO_FOLLOWERS
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.make_offer_to_likers),
                R.drawable.icon_otl_dollar,
                Destination.MAKE_OTL
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.edit_listing_price),
                R.drawable.icon_price_drop_dollar,
                Destination.EDIT_LISTING_PRICE
              )
            )
          // The seller list has ten entries, at indices 0 to 9. "Share to followers" sits at index
          // 7 and "Make offer to likers" at index 8.
          itemList.addAll(sellerTools)
          // For show hosts, a header, a My Posh Shows row and a divider are put at the top. This
          // shifts every seller row down by three, to thirteen rows in total.
          if (uiState.closetActionUserData.isShowHost) {
            itemList.addAll(
              index = 0,
              elements =
                listOf(
                  ClosetListItem.ClosetHeaderItem(
                    StringResOnly(R.string.posh_shows)
                  ),
                  ClosetListItem.ClosetActionItem(
                    StringResOnly(R.string.my_posh_shows),
                    R.drawable.ic_livestream,
                    Destination.MY_POSH_SHOWS
                  ),
                  ClosetListItem.ClosetDivider
                )
            )
          }
          // Place the party share right after "Share to followers", shifted when the Posh Shows section is on top
          party?.let {
            // Without the show-host block, the size is 10 and the row goes in at index 8. With it,
            // the size is 13 and the row goes in at 11, which is 8 plus 3. Changing the seller
            // list length requires updating both numbers and the size check.
            itemList.add(
              index = if (itemList.size > 10) 11 else 8,
              element =
                ClosetListItem.ClosetActionItem(
                  StringResArgs(R.string.share_to_format, *arrayOf(it.name)),
                  R.drawable.icon_parties,
                  Destination.SHARE_TO_PARTY
                )
            )
          }
        }
        // The MY_BUNDLES row carries the cover shot's small image URI as a string, the buyerId,
        // and the user's id as sellerId. The last row shows Unblock when isBlocked is true and
        // Block otherwise.
        ClosetToolsActionSheetMode.BUYER_MORE -> {
          val buyerActions =
            listOf(
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.share_this_closet),
                R.drawable.icon_share,
                Destination.SHARE_THIS_CLOSET
              ),
              ClosetListItem.ClosetActionItem(
                StringResArgs(
                  R.string.my_bundle_with_user,
                  *arrayOf(uiState.closetActionUserData.username)
                ),
                R.drawable.icon_bundles,
                Destination.MY_BUNDLES,
                uiState.closetActionUserData.coverShot.uriSmall
                  .toString(),
                uiState.closetActionUserData.buyerId,
                uiState.closetActionUserData.userId
              ),
              ClosetListItem.ClosetActionItem(
                StringResArgs(
                  R.string.user_name_bundles_template,
                  *arrayOf(uiState.closetActionUserData.username)
                ),
                R.drawable.icon_bundles,
                Destination.SELLER_BUNDLES
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.report_user),
                R.drawable.icon_alert,
                Destination.REPORT_USER
              ),
              if (uiState.closetActionUserData.isBlocked)
                ClosetListItem.ClosetActionItem(
                  StringResOnly(R.string.unblock_user),
                  R.drawable.icon_block,
                  Destination.UNBLOCK_USER
                )
              else
                ClosetListItem.ClosetActionItem(
                  StringResOnly(R.string.block_user),
                  R.drawable.icon_block,
                  Destination.BLOCK_USER
                )
            )
          itemList.addAll(buyerActions)
        }
        ClosetToolsActionSheetMode.SELLER_MORE -> {
          val mySellerMoreTools =
            listOf(
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.edit_profile),
                R.drawable.icon_edit,
                Destination.EDIT_PROFILE
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.share_my_closet),
                R.drawable.icon_people,
                Destination.PROMOTE_MY_CLOSET
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.closet_qr_code),
                R.drawable.ic_qrcode,
                Destination.CLOSET_QR_CODE
              ),
              ClosetListItem.ClosetActionItem(
                StringResOnly(R.string.my_bundles),
                R.drawable.icon_bundles,
                Destination.MY_BUNDLE_SELLER
              )
            )
          itemList.addAll(mySellerMoreTools)
        }
        else -> {}
      }
      // The mutable list is stored as a read-only List in the state. This single update is what
      // shows the rows, after the earlier party update.
      _uiState.update { it.copy(actionSheetData = itemList) }
    }
  }

  /**
   * The fragment's arguments become the handle's default state, so "USER_DATA" must be present
   * among those arguments. The result is cast to T without a check, so this factory serves only
   * this ViewModel class.
   */
  class ClosetToolsActionSheetViewModelFactory(private val fragment: PMFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle
    ): T =
      ClosetToolsActionSheetViewModel(
        handle,
        fragment.fragmentComponent.partyRepository
      )
        as T
  }

  /**
   * Property initializers and init blocks run in declaration order, so _uiState already exists
   * when the list build starts here.
   */
  init {
    updateActionList()
  }

  /**
   * Worked out anew from the current mode on every read. SELLER gives "seller_tools_options", and
   * every other mode gives "closet_contextual_menu".
   */
  val trackingScreenName: String
    get() {
      return when (_uiState.value.closetActionUserData.mode) {
        ClosetToolsActionSheetMode.SELLER -> "seller_tools_options"
        else -> "closet_contextual_menu"
      }
    }
}
