/*
 * Declares no members; the code here only creates empty anonymous instances of it.
 */
package org.galrora.agent.plugin.api;

public interface MethodInfo {}
