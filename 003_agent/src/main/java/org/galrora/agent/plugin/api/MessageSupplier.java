/*
 * Yields a message's text each time get is called.
 */
package org.galrora.agent.plugin.api;

public interface MessageSupplier {

    String get();
}
