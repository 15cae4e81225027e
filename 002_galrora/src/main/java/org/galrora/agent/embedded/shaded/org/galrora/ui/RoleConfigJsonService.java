/*
 * Declares a flattened rollup entry: depth, id, full display and last display part.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

class RoleConfigJsonService {

    interface FlattenedAgentRollup {

        int depth();

        String id();

        String display();

        String lastDisplayPart();
    }
}
