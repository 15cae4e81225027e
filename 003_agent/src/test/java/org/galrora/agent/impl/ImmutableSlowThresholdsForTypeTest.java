/*
 * Tests the immutable value type that implements TransactionCollector.SlowThresholdsForType. It
 * checks the builder, a wither, copyOf, value equality and hash code, and a JSON round trip
 * through the shaded Jackson mapper. The second test checks that copyFrom keeps a default already
 * set on the builder. It also checks that repeating a type key makes build fail, and that
 * replacing the whole map clears the repeat.
 */
package org.galrora.agent.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.galrora.agent.shaded.com.fasterxml.jackson.databind.ObjectMapper;
import org.galrora.agent.shaded.com.google.common.collect.ImmutableMap;
import org.junit.jupiter.api.Test;

class ImmutableSlowThresholdsForTypeTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Test
    void slowThresholdsForType() throws Exception {
        String json = "{\"defaultThresholdNanos\":2000000000,"
                + "\"thresholdNanos\":{\"checkout\":500000000,\"search\":800000000}}";
        ImmutableSlowThresholdsForType thresholds = ImmutableSlowThresholdsForType.builder()
                .defaultThresholdNanos(2000000000L)
                .putThresholdNanos("checkout", 500000000L)
                .putThresholdNanos("search", 800000000L)
                .build();
        // Null is accepted for the default; the result keeps the same per-type map but no longer
        // equals the original.
        ImmutableSlowThresholdsForType noDefault = thresholds.withDefaultThresholdNanos(null);
        assertNull(noDefault.defaultThresholdNanos());
        assertEquals(thresholds.thresholdNanos(), noDefault.thresholdNanos());
        assertNotEquals(thresholds, noDefault);
        // This map lists search before checkout, the reverse of the builder's order, yet the copy
        // still equals the built value, so equality and hash code do not depend on entry order.
        ImmutableSlowThresholdsForType copy = ImmutableSlowThresholdsForType.copyOf(new TransactionCollector.SlowThresholdsForType() {
            @Override public Long defaultThresholdNanos() { return 2000000000L; }
            @Override public Map<String, Long> thresholdNanos() {
                return ImmutableMap.of("search", 800000000L, "checkout", 500000000L);
            }
        });
        assertEquals(thresholds, copy);
        assertEquals(thresholds.hashCode(), copy.hashCode());

        assertEquals(thresholds, MAPPER.readValue(json, ImmutableSlowThresholdsForType.class));
        // Comparing parsed trees instead of strings makes the check independent of key order and
        // whitespace in the written JSON.
        assertEquals(MAPPER.readTree(json), MAPPER.readTree(MAPPER.writeValueAsString(thresholds)));
        // the default is the one optional value: an empty object reads as no default and no types
        assertEquals(ImmutableSlowThresholdsForType.builder().build(),
                MAPPER.readValue("{}", ImmutableSlowThresholdsForType.class));
    }

    @Test
    void copyFromKeepsDefaultAndRejectsARepeatedType() {
        // After copyFrom the builder holds checkout twice, 1 and then 2, and the next line expects
        // build to reject that. The copied value set no default, so the builder's 7 stays.
        ImmutableSlowThresholdsForType.Builder builder = ImmutableSlowThresholdsForType.builder()
                .defaultThresholdNanos(7L)
                .putThresholdNanos("checkout", 1L)
                .copyFrom(ImmutableSlowThresholdsForType.builder().putThresholdNanos("checkout", 2L).build());
        assertThrows(IllegalArgumentException.class, builder::build);
        // Replacing the map with an empty one drops both checkout entries, so build succeeds and
        // still returns the default 7.
        assertEquals(7L, builder.thresholdNanos(Map.of()).build().defaultThresholdNanos());
    }
}
