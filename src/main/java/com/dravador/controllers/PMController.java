/*
 * Base of the headless fragments that carry one flow's state and callbacks (payment methods,
 * checkout) across the screens of a container activity, which finds them by tag or launches them.
 * They show no view of their own.
 */
package com.dravador.controllers;

import androidx.fragment.app.Fragment;

public abstract class PMController extends Fragment {
}
