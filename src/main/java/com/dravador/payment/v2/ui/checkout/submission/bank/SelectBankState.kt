/*
 * A state machine for choosing a bank. Each state's plus operator takes one input and returns the
 * next state, and it throws when the input does not fit that state. Loading moves FetchBanks to
 * FetchingBanks. From there, Failed leads to FetchBanksFailed and Success leads to Ready. Ready
 * and Filtered accept only user input: a search keyword narrows the list, and pressing a bank item
 * ends in PassBank. FetchBanksFailed and PassBank accept no further input.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import com.dravador.core.ErrorModel
import com.dravador.models.payment.bank.Bank

internal sealed interface SelectBankState {

    operator fun plus(input: SelectBankInput): SelectBankState

    object FetchBanks: SelectBankState {

        override fun plus(input: SelectBankInput): SelectBankState {
            // Only Loading is accepted here, and any other input makes require throw
            // IllegalArgumentException.
            require(input is SelectBankInput.SystemInput.Loading) {
                "Input was ${input::class.qualifiedName}"
            }
            return FetchingBanks
        }
    }

    object FetchingBanks : SelectBankState {

        override fun plus(input: SelectBankInput): SelectBankState {
            require(input is SelectBankInput.SystemInput) {
                "Input was ${input::class.qualifiedName}"
            }
            // Any system input other than Failed or Success, such as a repeated Loading, reaches
            // errorInput and throws.
            return when (input) {
                is SelectBankInput.SystemInput.Failed -> FetchBanksFailed(input.error)
                is SelectBankInput.SystemInput.Success -> Ready(input.banks)
                else -> errorInput(input)
            }
        }
    }

    data class FetchBanksFailed(
        val error: ErrorModel
    ) : SelectBankState {

        override fun plus(input: SelectBankInput): SelectBankState {
            error("Terminal state cannot handle ${input::class.qualifiedName}")
        }
    }

    data class Ready(
        val banks: List<BankItem>
    ) : SelectBankState {

        override fun plus(input: SelectBankInput): SelectBankState {
            require(input is SelectBankInput.UserInput) {
                "Input was ${input::class.qualifiedName}"
            }
            return when (input) {
                is SelectBankInput.UserInput.SearchKeyword -> {
                    // A null keyword leaves the state unchanged.
                    val search = input.search ?: return this
                    // Matching is a case-insensitive prefix check on the bank name, and headers
                    // are always dropped; for example, "cen" keeps "Central Union" but not "Union
                    // Central".
                    val filtered = banks.filter {
                        when (it) {
                            is BankItem.Item -> it.bank.name.startsWith(search, true)
                            BankItem.OtherBanksHeader,
                            BankItem.PopularHeader -> false
                        }
                    }
                    // The unfiltered list is carried along so that later searches and clearing
                    // start from every bank rather than from the narrowed result.
                    Filtered(banks, filtered, search)
                }

                is SelectBankInput.UserInput.OnBankPressed -> {
                    // The position indexes the full list here, so a header position fails the
                    // require and an out-of-range one throws.
                    val bankItem = banks[input.position]
                    require(bankItem is BankItem.Item) {
                        "Wrong bank item: ${bankItem::class.qualifiedName}"
                    }
                    PassBank(bankItem.bank)
                }
            }
        }
    }

    data class Filtered(
        val banks: List<BankItem>,
        val filtered: List<BankItem>,
        val currentSearch: String
    ) : SelectBankState {

        override fun plus(input: SelectBankInput): SelectBankState {
            require(input is SelectBankInput.UserInput) {
                "Input was ${input::class.qualifiedName}"
            }
            return when (input) {
                is SelectBankInput.UserInput.SearchKeyword -> {
                    // A null keyword clears the filter and returns to Ready with the full list.
                    val search = input.search ?: return Ready(banks)
                    // Each keyword filters the full banks list again, so shortening the keyword
                    // can widen the results.
                    val filtered = banks.filter {
                        when (it) {
                            is BankItem.Item -> it.bank.name.startsWith(search, true)
                            BankItem.OtherBanksHeader,
                            BankItem.PopularHeader -> false
                        }
                    }
                    Filtered(banks, filtered, search)
                }

                is SelectBankInput.UserInput.OnBankPressed -> {
                    // The position is read against filtered, which never holds headers, so only an
                    // out-of-range position can fail here.
                    val bankItem = filtered[input.position]
                    require(bankItem is BankItem.Item) {
                        "Wrong bank item: ${bankItem::class.qualifiedName}"
                    }
                    PassBank(bankItem.bank)
                }
            }
        }
    }

    data class PassBank(
        val bank: Bank
    ) : SelectBankState {

        override fun plus(input: SelectBankInput): SelectBankState {
            error("Terminal state cannot handle ${input::class.qualifiedName}")
        }
    }
}

/**
 * Shared failure helper that names both the input and the current state; it returns Nothing, so it
 * can stand as a when branch.
 */
private fun SelectBankState.errorInput(input: SelectBankInput): Nothing {
    error("Cannot handle input: ${input::class.qualifiedName} in state: ${this::class.qualifiedName}")
}
