/*
 * Checks the immutable write-totals type: its builder, with-copies, copyOf, required-attribute
 * errors, and a JSON round trip through a default ObjectMapper. Written JSON is compared as trees,
 * so key order does not matter.
 */
package org.galrora.agent.embedded.shaded.org.galrora.common2.repo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.galrora.agent.shaded.com.fasterxml.jackson.databind.ObjectMapper;
import org.galrora.agent.shaded.com.google.common.collect.ImmutableMap;
import org.junit.jupiter.api.Test;

class ImmutableCassandraWriteTotalsTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Holds the same values as the builder chain in the first test, so parsing it must yield an
     * object equal to totals.
     */
    private static final String JSON = "{\"display\":\"trace_tt_slow_point\",\"rowsWritten\":12,"
            + "\"bytesWritten\":3400,\"bytesWrittenPerColumn\":{\"value\":1200,\"header\":2200},"
            + "\"drilldown\":true}";

    @Test
    void buildsCopiesAndGoesToAndFromJson() throws Exception {
        ImmutableCassandraWriteTotals totals = ImmutableCassandraWriteTotals.builder()
                .display("trace_tt_slow_point")
                .rowsWritten(12)
                .bytesWritten(3400)
                .putBytesWrittenPerColumn("value", 1200)
                .putBytesWrittenPerColumn("header", 2200)
                .drilldown(true)
                .build();
        // The int arguments are widened to long. The expected map uses 1200L because a map with
        // Integer values would not equal one with Long values.
        assertEquals(ImmutableMap.of("value", 1200L, "header", 2200L), totals.bytesWrittenPerColumn());

        // Returns a new instance with only rowsWritten changed; totals keeps 12.
        ImmutableCassandraWriteTotals fewer = totals.withRowsWritten(5);
        assertEquals(5, fewer.rowsWritten());
        assertEquals(12, totals.rowsWritten());
        assertNotEquals(totals, fewer);
        // Passing an object already of the immutable type returns that same object rather than a
        // copy.
        assertSame(totals, ImmutableCassandraWriteTotals.copyOf(totals));
        // Any other implementation of the interface is copied field by field. Equality and hashing
        // go by values, so the copy matches totals.
        ImmutableCassandraWriteTotals copy = ImmutableCassandraWriteTotals.copyOf(new RepoAdmin.CassandraWriteTotals() {
            @Override public String display() { return "trace_tt_slow_point"; }
            @Override public long rowsWritten() { return 12; }
            @Override public long bytesWritten() { return 3400; }
            @Override public Map<String, Long> bytesWrittenPerColumn() { return totals.bytesWrittenPerColumn(); }
            @Override public boolean drilldown() { return true; }
        });
        assertEquals(totals, copy);
        assertEquals(totals.hashCode(), copy.hashCode());

        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> ImmutableCassandraWriteTotals.builder().display("x").drilldown(false).build());
        // The message ends with the unset required attributes in declaration order. Display and
        // drilldown were set, so only the two counts remain.
        assertTrue(missing.getMessage().endsWith("[rowsWritten, bytesWritten]"), missing.getMessage());

        assertEquals(totals, MAPPER.readValue(JSON, ImmutableCassandraWriteTotals.class));
        assertEquals(MAPPER.readTree(JSON), MAPPER.readTree(MAPPER.writeValueAsString(totals)));
    }

    @Test
    void explicitJsonNullMapIsEmptyButMissingRequiredFails() throws Exception {
        // An explicit null for the map becomes an empty map, while 0 for rowsWritten still counts
        // as set.
        ImmutableCassandraWriteTotals totals = MAPPER.readValue("{\"display\":\"t\",\"rowsWritten\":0,"
                + "\"bytesWritten\":0,\"bytesWrittenPerColumn\":null,\"drilldown\":false}",
                ImmutableCassandraWriteTotals.class);
        assertEquals(ImmutableMap.of(), totals.bytesWrittenPerColumn());
        assertEquals(0, totals.rowsWritten());

        // Any Exception is accepted because the mapper may wrap the build failure in its own type;
        // the message must still name rowsWritten.
        Exception e = assertThrows(Exception.class, () -> MAPPER.readValue(
                "{\"display\":\"t\",\"bytesWritten\":0,\"drilldown\":false}", ImmutableCassandraWriteTotals.class));
        assertTrue(e.getMessage().contains("[rowsWritten]"), e.getMessage());
    }

    @Test
    void duplicateColumnFailsTheBuild() {
        ImmutableCassandraWriteTotals.Builder builder = ImmutableCassandraWriteTotals.builder()
                .display("t").rowsWritten(1).bytesWritten(1).drilldown(false)
                .putBytesWrittenPerColumn("value", 1)
                .putBytesWrittenPerColumn("value", 2);
        // Both puts succeed, since they run outside assertThrows; the duplicate key is rejected
        // only when build runs.
        assertThrows(IllegalArgumentException.class, builder::build);
    }
}
