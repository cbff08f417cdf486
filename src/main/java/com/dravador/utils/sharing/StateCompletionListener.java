/*
 * Callbacks a share state uses to report success or failure to the machine driving it.
 */
package com.dravador.utils.sharing;

public interface StateCompletionListener {
    public void stateCompleted();
    public void stateFailed();
}
