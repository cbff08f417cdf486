package com.dravador.search.searchfragment.ui
