/*
 * Extension properties that step between flash modes: nextState cycles through all three, while
 * toggleState flips only between on and off.
 */
package com.dravador.ui.fragments.camera.photo

val FlashState.nextState get() = when(this) {
    FlashState.FLASH_AUTO -> FlashState.FLASH_OFF
    FlashState.FLASH_OFF -> FlashState.FLASH_ON
    FlashState.FLASH_ON -> FlashState.FLASH_AUTO
}
val FlashState.toggleState get() = when(this) {
    // Auto has no toggle partner, so callers must check for it first.
    FlashState.FLASH_AUTO -> throw UnsupportedOperationException("Auto is not supported")
    FlashState.FLASH_OFF -> FlashState.FLASH_ON
    FlashState.FLASH_ON -> FlashState.FLASH_OFF
}
