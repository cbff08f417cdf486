package com.dravador.payment.v2.ui.checkout.submission
