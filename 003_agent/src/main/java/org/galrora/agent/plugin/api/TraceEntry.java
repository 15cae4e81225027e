/*
 * A started trace entry that ends either normally or with a throwable, and that exposes its
 * message supplier.
 */
package org.galrora.agent.plugin.api;

public interface TraceEntry {

    void end();

    void endWithError(Throwable t);

    MessageSupplier getMessageSupplier();
}
