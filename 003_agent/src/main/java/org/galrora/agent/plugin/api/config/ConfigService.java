/*
 * An interface with no members to implement.
 */
package org.galrora.agent.plugin.api.config;

public interface ConfigService {}
