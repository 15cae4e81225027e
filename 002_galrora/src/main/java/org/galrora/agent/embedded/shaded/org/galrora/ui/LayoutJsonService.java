/*
 * Declares an id-only rollup request and a compact rollup view: id, display, last display part and
 * depth.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

class LayoutJsonService {

    interface AgentRollupRequest {

        String id();
    }

    interface AgentRollupSmall {

        String id();

        String display();

        String lastDisplayPart();

        int depth();
    }
}
