/*
 * Provides UpiAppAdapter instances, and since there are no constructor dependencies, get and
 * newInstance both just call the constructor.
 */
package com.dravador.network.json.v2.payment.method.summary

import dagger.internal.Factory

public object UpiAppAdapter_Factory : Factory<UpiAppAdapter> {
    override fun get(): UpiAppAdapter = newInstance()

    @JvmStatic
    public fun create(): UpiAppAdapter_Factory = this

    @JvmStatic
    public fun newInstance(): UpiAppAdapter = UpiAppAdapter()
}
