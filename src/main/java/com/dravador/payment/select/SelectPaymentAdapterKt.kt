package com.dravador.payment.select
