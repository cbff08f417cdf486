/*
 * The connection state the network layer and screens observe; the same contract as
 * com.dravador.connectivity.ConnectionManager, under the name the network package injects.
 */
package com.dravador.network.connectivity

interface ConnectionManager : com.dravador.connectivity.ConnectionManager
