/*
 * The signed-out metadata job: NoAuthRepositoryImpl asks the metadata service on this machine for a
 * locale's i18n data and hands back the parsed model; a server failure reaches the caller.
 */
package com.dravador.repository.metadata

import com.dravador.local.data.store.adapters.AddressFieldAdapter
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter
import com.dravador.local.data.store.adapters.AddressLabelsAdapter
import com.dravador.local.data.store.adapters.CountryAdapter
import com.dravador.local.data.store.adapters.I18nAdapter
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter
import com.dravador.local.data.store.adapters.I18nMetaAdapter
import com.dravador.local.data.store.adapters.PaymentCcLabelsAdapter
import com.dravador.local.data.store.adapters.StateAdapter
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.di.I18nModule
import com.dravador.local.data.store.i18n.I18nJsonProvider
import com.dravador.models.i18n.I18n
import com.dravador.models.i18n.getCountry
import com.dravador.network.MetaDataService
import com.dravador.network.visitor.VisitorService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetSocketAddress

/**
 * Runs under Robolectric while serving responses from a real loopback HTTP server, so the Retrofit
 * services go through actual sockets.
 */
@RunWith(RobolectricTestRunner::class)
class NoAuthRepositoryTest {
    /**
     * The same Moshi instance writes the server's reply in canadaOnly and decodes it through
     * Retrofit, so both sides of the round trip use the same adapters.
     */
    private val moshi = I18nModule.moshi(
        adapters = setOf(
            I18nAdapter(
                CountryAdapter(StateAdapter(), AddressLabelsAdapter(), AddressFieldAdapter(AddressFieldStatusAdapter()), PaymentCcLabelsAdapter()),
                I18nCurrencyAdapter(),
                I18nMetaAdapter(),
            ),
        ),
        commonAdapters = setOf(AddressFieldStatusAdapter(), ZonedDateTimeAdapter()),
    )
    /**
     * Holds each request's path with its query string, so the test can check that exactly one call
     * with the locale was made.
     */
    private val requests = mutableListOf<String>()
    /**
     * Read on every exchange, so setting it mid-test changes only later responses; the same JSON
     * body is still sent with it.
     */
    private var status = 200
    /**
     * Port 0 lets the system pick a free port, which the Retrofit base URL then reads from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/meta/i18n") { exchange ->
            requests += exchange.requestURI.toString()
            val body = canadaOnly().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length passed is the exact byte count of the body written next.
            exchange.sendResponseHeaders(status, body.size.toLong())
            // Closing the response stream ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * The base URL ends in a slash, which Retrofit requires; service paths resolve below /api/.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/api/")
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
    private val repository = NoAuthRepositoryImpl(retrofit.create(MetaDataService::class.java), retrofit.create(VisitorService::class.java))

    private fun canadaOnly(): String {
        val bundled = I18nJsonProvider(moshi).data()
        val adapter = moshi.adapter(I18n::class.java)
        // Keeps the bundled i18n data but cuts its countries down to the one with code "ca".
        return adapter.toJson(bundled.copy(countries = listOf(bundled.getCountry("ca"))))
    }

    /**
     * A delay of 0 stops the server without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun fetchesTheLocalesI18nAndReportsServerFailures() = runBlocking {
        val i18n = repository.i18n("en_CA")
        assertEquals(listOf("/api/meta/i18n?locale=en_CA"), requests)
        assertEquals("Ontario", i18n.getCountry("ca").states.first { it.code == "ON" }.displayName)
        assertEquals("Postal Code", i18n.getCountry("ca").addressLabels.zip)

        status = 503
        // Retrofit raises HttpException for a non-2xx status; the inner runBlocking is needed
        // because assertThrows takes a plain block.
        val failure = assertThrows(HttpException::class.java) { runBlocking { repository.i18n("en_CA") } }
        assertEquals(503, failure.code())
    }
}
