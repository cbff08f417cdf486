/*
 * The three flash modes, cycled by nextState and flipped by toggleState.
 */
package com.dravador.ui.fragments.camera.photo

enum class FlashState {FLASH_ON, FLASH_OFF, FLASH_AUTO}
