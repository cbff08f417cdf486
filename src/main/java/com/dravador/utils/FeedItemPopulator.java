/*
 * Fills feed rows with their items' pictures; COVERSHOT_SIZE says which size of a covershot a row
 * shows (the small one in grids of several, the regular one where an item stands alone).
 */
package com.dravador.utils;

public class FeedItemPopulator {

    public enum COVERSHOT_SIZE {SMALL, REGULAR}
}
