/*
 * Declares a general-config response shape, which pairs a config DTO with a default display name,
 * and also declares that DTO. The DTO is an immutable pair of strings that Jackson builds through
 * the annotated constructor and reads back through the annotated accessors. The accessors need
 * @JsonProperty because their names lack a get prefix and they are not public.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.Objects;

import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;

class AdminJsonService {

    interface EmbeddedAdminGeneralConfigResponse {

        EmbeddedAdminGeneralConfigDto config();

        String defaultAgentDisplayName();
    }

    static final class EmbeddedAdminGeneralConfigDto {

        private final String agentDisplayName;
        private final String version;

        @JsonCreator
        EmbeddedAdminGeneralConfigDto(@JsonProperty("agentDisplayName") String agentDisplayName,
                @JsonProperty("version") String version) {
            this.agentDisplayName = agentDisplayName;
            this.version = version;
        }

        @JsonProperty("agentDisplayName")
        String agentDisplayName() {
            return agentDisplayName;
        }

        @JsonProperty("version")
        String version() {
            return version;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof EmbeddedAdminGeneralConfigDto)) {
                return false;
            }
            EmbeddedAdminGeneralConfigDto other = (EmbeddedAdminGeneralConfigDto) obj;
            // Both fields may be null; Objects.equals here and Objects.hash below keep equals and
            // hashCode consistent for that case.
            return Objects.equals(agentDisplayName, other.agentDisplayName)
                    && Objects.equals(version, other.version);
        }

        @Override
        public int hashCode() {
            return Objects.hash(agentDisplayName, version);
        }

        @Override
        public String toString() {
            // Nulls are omitted, so ("shop", "a1b2") prints
            // EmbeddedAdminGeneralConfigDto{agentDisplayName=shop, version=a1b2}, the text
            // AdminJsonServiceTest expects inside the response's own toString.
            return MoreObjects.toStringHelper("EmbeddedAdminGeneralConfigDto")
                    .omitNullValues()
                    .add("agentDisplayName", agentDisplayName)
                    .add("version", version)
                    .toString();
        }
    }
}
