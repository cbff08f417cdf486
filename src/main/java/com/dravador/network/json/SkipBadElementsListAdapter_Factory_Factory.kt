/*
 * Dagger factory for SkipBadElementsListAdapter.Factory, which has no dependencies.
 */
package com.dravador.network.json

import dagger.`internal`.Factory

public class SkipBadElementsListAdapter_Factory_Factory : Factory<SkipBadElementsListAdapter.Factory> {
  /**
   * Each get still returns a new SkipBadElementsListAdapter.Factory; only this outer factory is
   * shared.
   */
  override fun `get`(): SkipBadElementsListAdapter.Factory = newInstance()

  public companion object {
    // One instance serves every create call, which works because the class holds no state.
    private val INSTANCE: SkipBadElementsListAdapter_Factory_Factory = SkipBadElementsListAdapter_Factory_Factory()

    @JvmStatic
    public fun create(): SkipBadElementsListAdapter_Factory_Factory = INSTANCE

    @JvmStatic
    public fun newInstance(): SkipBadElementsListAdapter.Factory = SkipBadElementsListAdapter.Factory()
  }
}
