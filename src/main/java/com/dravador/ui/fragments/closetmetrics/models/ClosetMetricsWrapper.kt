package com.dravador.ui.fragments.closetmetrics.models

sealed class ClosetMetricsWrapper
