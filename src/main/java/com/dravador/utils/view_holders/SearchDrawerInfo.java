/*
 * Pairs a filterable fragment with a fragment UUID in two public fields.
 */
package com.dravador.utils.view_holders;

import com.dravador.ui.fragments.PMFilterableFragment;

import java.util.UUID;

public class SearchDrawerInfo {
    public PMFilterableFragment parent;
    public UUID parentFragmentId;
}
