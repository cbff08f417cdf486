package com.dravador.ui.fragments.closetmetrics.models

import com.dravador.ui.fragments.closetmetrics.TimeWindow

data class HeaderData(val timeWindow: TimeWindow)
