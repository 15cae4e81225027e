/*
 * A started timer, which its holder ends by calling stop.
 */
package org.galrora.agent.plugin.api;

public interface Timer {

    void stop();
}
