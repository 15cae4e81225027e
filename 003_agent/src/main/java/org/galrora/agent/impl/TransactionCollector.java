/*
 * Declares slow thresholds in nanoseconds: a nullable default and a map of thresholds keyed by
 * string.
 */
package org.galrora.agent.impl;

import java.util.Map;

import org.galrora.agent.shaded.org.checkerframework.checker.nullness.qual.Nullable;

class TransactionCollector {

    interface SlowThresholdsForType {

        @Nullable
        Long defaultThresholdNanos();

        Map<String, Long> thresholdNanos();
    }
}
