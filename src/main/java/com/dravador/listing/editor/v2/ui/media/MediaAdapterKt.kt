package com.dravador.listing.editor.v2.ui.media
