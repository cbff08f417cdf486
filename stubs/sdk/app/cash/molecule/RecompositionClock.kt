/*
 * Stand-in for molecule's RecompositionClock: molecule is served only from 1.2.0, where the same
 * choice of frame clock is named RecompositionMode (ContextClock, Immediate). The old name points
 * at it, so the app's launchMolecule(RecompositionClock.ContextClock) calls run on the served one.
 */
package app.cash.molecule

typealias RecompositionClock = RecompositionMode
