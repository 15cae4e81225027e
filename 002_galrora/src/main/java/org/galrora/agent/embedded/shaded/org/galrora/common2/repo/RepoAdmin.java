/*
 * Declares accessors for write totals: label, row and byte counts, bytes per column, and a
 * drilldown flag.
 */
package org.galrora.agent.embedded.shaded.org.galrora.common2.repo;

import java.util.Map;

public interface RepoAdmin {

    interface CassandraWriteTotals {

        String display();

        long rowsWritten();

        long bytesWritten();

        Map<String, Long> bytesWrittenPerColumn();

        boolean drilldown();
    }
}
