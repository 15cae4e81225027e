/*
 * Checks the immutable flattened-rollup entry: with-copy, builder copyFrom, a JSON round trip
 * compared as a tree, and a parse that fails when depth is absent.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.galrora.agent.shaded.com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

class RoleConfigJsonServiceTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Test
    void flattenedAgentRollup() throws Exception {
        String json = "{\"depth\":2,\"id\":\"shop::eu::web1\",\"display\":\"shop / eu / web1\","
                + "\"lastDisplayPart\":\"web1\"}";
        ImmutableFlattenedAgentRollup rollup = ImmutableFlattenedAgentRollup.builder()
                .depth(2)
                .id("shop::eu::web1")
                .display("shop / eu / web1")
                .lastDisplayPart("web1")
                .build();
        // Only lastDisplayPart changes; depth 2 and the other strings carry over, as the next
        // assertions check.
        ImmutableFlattenedAgentRollup web2 = rollup.withLastDisplayPart("web2");
        assertEquals("web2", web2.lastDisplayPart());
        assertEquals(2, web2.depth());
        assertNotEquals(rollup, web2);
        // copyFrom followed by build gives an object equal by value to the source.
        assertEquals(rollup, ImmutableFlattenedAgentRollup.builder().copyFrom(rollup).build());

        assertEquals(rollup, MAPPER.readValue(json, ImmutableFlattenedAgentRollup.class));
        // Comparing trees ignores key order, so a literal that lists depth first need not match
        // the order the mapper writes.
        assertEquals(MAPPER.readTree(json), MAPPER.readTree(MAPPER.writeValueAsString(rollup)));

        // depth is a primitive: leaving it out of the JSON fails instead of reading 0
        Exception missing = assertThrows(Exception.class, () -> MAPPER.readValue(
                "{\"id\":\"a\",\"display\":\"a\",\"lastDisplayPart\":\"a\"}", ImmutableFlattenedAgentRollup.class));
        // Only the message is checked, for the name of the missing attribute.
        assertTrue(missing.getMessage().contains("[depth]"), missing.getMessage());
    }
}
