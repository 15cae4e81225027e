/*
 * Builds one ImmutableCassandraWriteTotals through its builder and reads another from JSON with
 * the shaded Jackson mapper. It then prints each value twice, once with toString and once written
 * back as JSON.
 */
package org.galrora.agent.examples;

import org.galrora.agent.embedded.shaded.org.galrora.common2.repo.ImmutableCassandraWriteTotals;
import org.galrora.agent.shaded.com.fasterxml.jackson.databind.ObjectMapper;

public class ValuesExample {

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Each putBytesWrittenPerColumn call adds one map entry; the two columns here add up to
        // bytesWritten, 30000 + 18000 = 48000.
        ImmutableCassandraWriteTotals built = ImmutableCassandraWriteTotals.builder()
                .display("trace_tt_slow_point")
                .rowsWritten(120)
                .bytesWritten(48000)
                .putBytesWrittenPerColumn("header", 30000)
                .putBytesWrittenPerColumn("entries", 18000)
                .drilldown(true)
                .build();
        // This JSON gives no per-column map, so the value read here differs from the built one in
        // more than just its numbers.
        ImmutableCassandraWriteTotals read = mapper.readValue("{\"display\":\"gauge_value_rollup_1\","
                + "\"rowsWritten\":40,\"bytesWritten\":960,\"drilldown\":false}",
                ImmutableCassandraWriteTotals.class);
        for (ImmutableCassandraWriteTotals totals : new ImmutableCassandraWriteTotals[] {built, read}) {
            System.out.println(totals);
            System.out.println(mapper.writeValueAsString(totals));
        }
    }
}
