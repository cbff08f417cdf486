/*
 * The find-people page under the name the news screens open it by: the same page as
 * FindPeopleFragmentV2.
 */
package com.dravador.ui.fragments

typealias FindPeopleFragment = com.dravador.ui.fragments.findpeople.FindPeopleFragmentV2
