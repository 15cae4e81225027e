/*
 * Checks the immutable transaction-config response: toString, with-copy, builder copyFrom,
 * required-attribute message and a JSON round trip, with the written JSON compared as a tree.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.galrora.agent.shaded.com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

class ConfigJsonServiceTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Test
    void transactionConfigResponse() throws Exception {
        String json = "{\"config\":{\"slowThresholdMillis\":2000,\"version\":\"e5f6\"},"
                + "\"defaultTransactionType\":\"Web\",\"allTransactionTypes\":[\"Web\",\"Background\"]}";
        ImmutableTransactionConfigDto config = new ImmutableTransactionConfigDto(2000, "e5f6");
        ImmutableTransactionConfigResponse response = ImmutableTransactionConfigResponse.builder()
                .config(config)
                .defaultTransactionType("Web")
                .addAllTransactionTypes("Web", "Background")
                .build();
        // The nested config prints under the DTO's label TransactionConfigDto, and the list prints
        // in insertion order as [Web, Background].
        assertEquals("TransactionConfigResponse{config=TransactionConfigDto{slowThresholdMillis=2000, version=e5f6}, "
                + "defaultTransactionType=Web, allTransactionTypes=[Web, Background]}", response.toString());
        // Only the default type changes. List equality compares elements in order, so List.of
        // matches the kept list whatever its class.
        ImmutableTransactionConfigResponse background = response.withDefaultTransactionType("Background");
        assertEquals("Background", background.defaultTransactionType());
        assertEquals(List.of("Web", "Background"), background.allTransactionTypes());
        assertNotEquals(response, background);
        assertEquals(response, ImmutableTransactionConfigResponse.builder().copyFrom(response).build());

        // An empty builder reports config and defaultTransactionType but not allTransactionTypes,
        // so the list attribute is not required and starts empty.
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> ImmutableTransactionConfigResponse.builder().build());
        assertTrue(missing.getMessage().endsWith("[config, defaultTransactionType]"), missing.getMessage());

        // The JSON array fills the list in order, and the nested object goes through the DTO's
        // annotated constructor.
        assertEquals(response, MAPPER.readValue(json, ImmutableTransactionConfigResponse.class));
        assertEquals(MAPPER.readTree(json), MAPPER.readTree(MAPPER.writeValueAsString(response)));
    }
}
