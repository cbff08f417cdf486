/*
 * Lists the selectable fonts, each paired with the name of its font file.
 */
package com.dravador.stories.overlay.model

enum class FontName(val fontFilePath: String) {
    TYPEWRITER("courier_prime.ttf"),
    MODERN("quicksand_bold.ttf"),
    BOLD("bebas_neue_bold.ttf"),
    SCRIPTY("house_slant_regular.ttf"),
    CLASSIC("cardo_regular.ttf"),
    GOTHAM("gotham.ttf"),
}
