package com.dravador.payment.select.netbanking.adapter
