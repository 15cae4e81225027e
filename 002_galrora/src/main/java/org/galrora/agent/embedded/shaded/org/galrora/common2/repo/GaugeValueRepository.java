/*
 * Holds the Gauge value type: an immutable pair of name and display strings. Jackson builds it
 * through the annotated constructor and writes it through the two annotated accessors, so its JSON
 * is an object with name and display keys. Equality and hashing use both fields, and either may be
 * null.
 */
package org.galrora.agent.embedded.shaded.org.galrora.common2.repo;

import java.util.Objects;

import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;

public interface GaugeValueRepository {

    final class Gauge {

        private final String name;
        private final String display;

        @JsonCreator
        public Gauge(@JsonProperty("name") String name, @JsonProperty("display") String display) {
            this.name = name;
            this.display = display;
        }

        @JsonProperty("name")
        public String name() {
            return name;
        }

        @JsonProperty("display")
        public String display() {
            return display;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Gauge)) {
                return false;
            }
            Gauge other = (Gauge) obj;
            // Objects.equals treats two nulls as equal, so Gauge(null, null) equals another
            // Gauge(null, null) and hashes the same.
            return Objects.equals(name, other.name) && Objects.equals(display, other.display);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, display);
        }

        @Override
        public String toString() {
            // A null field is left out, so Gauge(null, "Heap") prints as Gauge{display=Heap}.
            return MoreObjects.toStringHelper("Gauge")
                    .omitNullValues()
                    .add("name", name)
                    .add("display", display)
                    .toString();
        }
    }
}
