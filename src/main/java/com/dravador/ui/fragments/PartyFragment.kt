/*
 * Declares an abstract fragment that adds nothing to PartyV2Fragment.
 */
package com.dravador.ui.fragments

abstract class PartyFragment : PartyV2Fragment()
