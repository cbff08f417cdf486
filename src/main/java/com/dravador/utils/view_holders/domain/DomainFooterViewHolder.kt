/*
 * Footer row holder that binds no data and holds no view references.
 */
package com.dravador.utils.view_holders.domain

import android.view.View

class DomainFooterViewHolder(itemView: View) : BaseDomainViewHolder(itemView)
