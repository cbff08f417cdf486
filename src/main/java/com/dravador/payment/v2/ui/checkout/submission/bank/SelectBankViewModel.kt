package com.dravador.payment.v2.ui.checkout.submission.bank

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.http.api.v3.error.EmptyDataException
import com.dravador.core.string.StringResOnly
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.ui.fragments.PMFragment
import com.raltetia.roktsdk.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class SelectBankViewModel(
  private val commerceRepository: CommerceRepository,
  dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel() {

  /**
   * Buffers up to 10 inputs for the reducer. trySend never suspends, so an input sent while the
   * buffer is full fails and is dropped.
   */
  private val inputs = Channel<SelectBankInput>(10)

  /**
   * Folds each input into the current state with the state's plus operator, runs side effects for
   * that state, then maps it to UI data on the given dispatcher. Eager sharing starts collecting
   * at construction, so the initial FetchBanks state is emitted at once and triggers the first
   * fetch. Until then, observers see an empty SelectBankUiData.
   */
  val uiData: StateFlow<SelectBankUiData> =
    inputs
      .receiveAsFlow()
      .scan(getInitialState()) { state, input ->
        try {
          state + input
        } catch (e: Exception) {
          // An input the current state cannot take is dropped and the state is kept.
          Timber.w(e, "Input ${input::class.qualifiedName} ignored in state ${state::class.qualifiedName}")
          state
        }
      }
      .distinctUntilChanged { old, new -> old === new }
      .onEach { state ->
        Timber.d("Select bank state: ${state::class.qualifiedName}")
        // Side effects run once per emitted state. A failed fetch cancels the screen, and PassBank
        // delivers the chosen bank as a one-off success event.
        when (state) {
          SelectBankState.FetchBanks -> fetchBank()
          is SelectBankState.FetchBanksFailed -> offerUiEvent(SelectBankUiEvent.Cancel)
          SelectBankState.FetchingBanks -> Unit
          is SelectBankState.PassBank -> offerUiEvent(SelectBankUiEvent.Success(state.bank))
          is SelectBankState.Ready -> Unit
          is SelectBankState.Filtered -> Unit
        }
      }
      .map { state ->
        SelectBankUiData(
          bankItems =
            when (state) {
              is SelectBankState.Filtered -> state.filtered
              is SelectBankState.Ready -> state.banks
              else -> null
            }?.map(::toUi),
          loadingText = (state as? SelectBankState.FetchingBanks)?.let { StringResOnly(R.string.loading) }
        )
      }
      .flowOn(dispatcher)
      .stateIn(viewModelScope, SharingStarted.Eagerly, SelectBankUiData())

  /**
   * Only user inputs are accepted from outside; system inputs come from fetchBank.
   */
  fun userInput(input: SelectBankInput.UserInput) {
    inputs.trySend(input)
  }

  private fun fetchBank() {
    viewModelScope.launch {
      // Loading is queued before the request starts, so it reaches the reducer ahead of the
      // result.
      inputs.trySend(SelectBankInput.SystemInput.Loading)
      inputs.trySend(
        try {
          val banks = commerceRepository.getBanks()
          // Groups banks into popular and other, each with a header only when non-empty. For
          // example, [A popular, B, C] gives PopularHeader, A, OtherBanksHeader, B, C.
          val popular = banks.filter { it.isPopular }
          val others = banks.filterNot { it.isPopular }
          val list = mutableListOf<BankItem>()
          if (popular.isNotEmpty()) {
            list.add(BankItem.PopularHeader)
            list.addAll(popular.map { BankItem.Item(it) })
          }
          if (others.isNotEmpty()) {
            list.add(BankItem.OtherBanksHeader)
            list.addAll(others.map { BankItem.Item(it) })
          }
          // An empty response is thrown as an exception so it takes the same Failed path as a
          // request error.
          if (list.isEmpty()) throw EmptyDataException("We don't have any banks..")
          SelectBankInput.SystemInput.Success(list)
        } catch (e: Exception) {
          // Any exception from the request becomes an error model instead of escaping the
          // coroutine.
          SelectBankInput.SystemInput.Failed(e.toErrorModel())
        }
      )
    }
  }

  private fun getInitialState(): SelectBankState = SelectBankState.FetchBanks

  /**
   * A bank row shows its label, or its name when the label is null.
   */
  private fun toUi(item: BankItem): BankUiItem =
    when (item) {
      is BankItem.Item -> BankUiItem.Item(item.bank.id, item.bank.imageUrl, item.bank.label ?: item.bank.name)
      BankItem.PopularHeader -> BankUiItem.Header(StringResOnly(com.dravador.resources.R.string.popular_banks))
      BankItem.OtherBanksHeader -> BankUiItem.Header(StringResOnly(com.dravador.resources.R.string.other_banks))
    }

  /**
   * Builds the view model from the fragment's component; the key and saved state handle are not
   * used.
   */
  class Factory(private val fragment: PMFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle
    ): T {
      val component = fragment.fragmentComponent
      return SelectBankViewModel(component.commerceRepositoryV2) as T
    }
  }
}
