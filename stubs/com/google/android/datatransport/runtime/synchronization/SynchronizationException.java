// Stand-in: Google datatransport's SynchronizationException.
package com.google.android.datatransport.runtime.synchronization;

/**
 * Keeps a message and its cause.
 */
public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
