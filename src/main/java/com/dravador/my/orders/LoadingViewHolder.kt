/*
 * The orders list's loading footer; it shows its layout's progress view and binds nothing.
 */
package com.dravador.my.orders

import com.dravador.app.databinding.FeedListFooterLoadingBinding

class LoadingViewHolder(binding: FeedListFooterLoadingBinding) : BaseViewHolder(binding)
