/*
 * Header row holder that adds nothing to the base holder and binds no data.
 */
package com.dravador.utils.view_holders.domain

import android.view.View

class DomainHeaderViewHolder(itemView: View) : BaseDomainViewHolder(itemView)
