/*
 * Checks the immutable rollup request and compact rollup view: with-copies, copyOf, builder
 * copyFrom, required-attribute messages and JSON round trips.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.galrora.agent.shaded.com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

class LayoutJsonServiceTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Test
    void agentRollupRequest() throws Exception {
        ImmutableAgentRollupRequest request = ImmutableAgentRollupRequest.builder().id("shop::").build();
        ImmutableAgentRollupRequest other = request.withId("shop::web1");
        assertEquals("shop::web1", other.id());
        assertNotEquals(request, other);
        // Setting id to the value it already holds returns the same instance, not a copy.
        assertSame(request, request.withId("shop::"));
        // The request interface has one abstract method, so a lambda can implement it; copyOf
        // copies its id into a new, equal object.
        assertEquals(request, ImmutableAgentRollupRequest.copyOf(() -> "shop::"));

        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> ImmutableAgentRollupRequest.builder().build());
        // Nothing was set, so id is the only attribute listed.
        assertTrue(missing.getMessage().endsWith("[id]"), missing.getMessage());

        assertEquals(request, MAPPER.readValue("{\"id\":\"shop::\"}", ImmutableAgentRollupRequest.class));
        // With one key there is no ordering question, so the exact string is compared instead of a
        // tree.
        assertEquals("{\"id\":\"shop::\"}", MAPPER.writeValueAsString(request));
    }

    @Test
    void agentRollupSmall() throws Exception {
        String json = "{\"id\":\"shop::web1\",\"display\":\"shop / web1\",\"lastDisplayPart\":\"web1\","
                + "\"depth\":1}";
        ImmutableAgentRollupSmall small = ImmutableAgentRollupSmall.builder()
                .id("shop::web1")
                .display("shop / web1")
                .lastDisplayPart("web1")
                .depth(1)
                .build();
        // Each with call returns a new object; display and lastDisplayPart carry over from small.
        ImmutableAgentRollupSmall top = small.withDepth(0).withId("shop::");
        assertEquals(0, top.depth());
        assertEquals("shop / web1", top.display());
        assertNotEquals(small, top);
        assertEquals(small, ImmutableAgentRollupSmall.builder().copyFrom(small).build());

        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> ImmutableAgentRollupSmall.builder().id("a").display("a").lastDisplayPart("a").build());
        // depth is an int yet still required: leaving it out of the builder fails rather than
        // defaulting to 0.
        assertTrue(missing.getMessage().endsWith("[depth]"), missing.getMessage());

        assertEquals(small, MAPPER.readValue(json, ImmutableAgentRollupSmall.class));
        assertEquals(MAPPER.readTree(json), MAPPER.readTree(MAPPER.writeValueAsString(small)));
    }
}
