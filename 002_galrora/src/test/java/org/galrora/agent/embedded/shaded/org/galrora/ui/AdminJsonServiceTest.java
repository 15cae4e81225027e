/*
 * Checks the immutable response that wraps the general-config DTO: its toString, with-copy,
 * builder copyFrom and required-attribute message. It also checks a JSON round trip whose output
 * is compared as a tree, so key order does not matter.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.galrora.agent.shaded.com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

class AdminJsonServiceTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Test
    void embeddedAdminGeneralConfigResponse() throws Exception {
        String json = "{\"config\":{\"agentDisplayName\":\"shop\",\"version\":\"a1b2\"},"
                + "\"defaultAgentDisplayName\":\"host-1\"}";
        AdminJsonService.EmbeddedAdminGeneralConfigDto config =
                new AdminJsonService.EmbeddedAdminGeneralConfigDto("shop", "a1b2");
        ImmutableEmbeddedAdminGeneralConfigResponse response = ImmutableEmbeddedAdminGeneralConfigResponse.builder()
                .config(config)
                .defaultAgentDisplayName("host-1")
                .build();
        // The response's toString nests the DTO's own toString, so the expected text depends on
        // both labels and on field order.
        assertEquals("EmbeddedAdminGeneralConfigResponse{config=EmbeddedAdminGeneralConfigDto{"
                + "agentDisplayName=shop, version=a1b2}, defaultAgentDisplayName=host-1}", response.toString());
        // withConfig swaps only the config, and defaultAgentDisplayName stays host-1. The DTO's
        // value equality is what makes the two responses unequal.
        ImmutableEmbeddedAdminGeneralConfigResponse renamed =
                response.withConfig(new AdminJsonService.EmbeddedAdminGeneralConfigDto("store", "c3d4"));
        assertEquals("store", renamed.config().agentDisplayName());
        assertEquals("host-1", renamed.defaultAgentDisplayName());
        assertNotEquals(response, renamed);
        assertEquals(response, ImmutableEmbeddedAdminGeneralConfigResponse.builder().copyFrom(response).build());

        // Only config is set, so the message must end with the one missing attribute.
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> ImmutableEmbeddedAdminGeneralConfigResponse.builder().config(config).build());
        assertTrue(missing.getMessage().endsWith("[defaultAgentDisplayName]"), missing.getMessage());

        // Parsing builds the nested DTO through its annotated constructor, so it compares equal to
        // the hand-built one.
        assertEquals(response, MAPPER.readValue(json, ImmutableEmbeddedAdminGeneralConfigResponse.class));
        assertEquals(MAPPER.readTree(json), MAPPER.readTree(MAPPER.writeValueAsString(response)));
    }
}
