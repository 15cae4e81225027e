/*
 * Holds a general config object together with a default agent display name as an immutable value,
 * read through the response interface and written to JSON under the keys config and
 * defaultAgentDisplayName. Instances come only from Builder.build or from the with-methods, and
 * each of those paths rejects null, so both fields are never null. When Jackson reads JSON it
 * first fills the mutable Json holder through its setters, then fromJson moves whichever fields
 * arrived into a Builder, whose build fails if either key was missing or null. copyOf turns any
 * other implementation into this class by reading both accessors through the Builder.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.List;

import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonAutoDetect;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;
import org.galrora.agent.shaded.com.google.common.base.Preconditions;
import org.galrora.agent.shaded.com.google.common.collect.Lists;
import org.galrora.agent.shaded.javax.annotation.Nullable;
import org.galrora.agent.shaded.javax.annotation.ParametersAreNonnullByDefault;
import org.galrora.agent.shaded.javax.annotation.concurrent.Immutable;
import org.galrora.agent.shaded.javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@Immutable
final class ImmutableEmbeddedAdminGeneralConfigResponse implements AdminJsonService.EmbeddedAdminGeneralConfigResponse {
	private final AdminJsonService.EmbeddedAdminGeneralConfigDto config;
	private final String defaultAgentDisplayName;

	private ImmutableEmbeddedAdminGeneralConfigResponse(AdminJsonService.EmbeddedAdminGeneralConfigDto config,
			String defaultAgentDisplayName) {
		this.config = config;
		this.defaultAgentDisplayName = defaultAgentDisplayName;
	}

	@JsonProperty("config")
	@Override
	public AdminJsonService.EmbeddedAdminGeneralConfigDto config() {
		return config;
	}

	@JsonProperty("defaultAgentDisplayName")
	@Override
	public String defaultAgentDisplayName() {
		return defaultAgentDisplayName;
	}

	public final ImmutableEmbeddedAdminGeneralConfigResponse withConfig(
			AdminJsonService.EmbeddedAdminGeneralConfigDto value) {
		// Comparison is by reference, so passing an equal but distinct config object still
		// allocates a new instance, and passing null falls through to checkNotNull and throws
		// NullPointerException.
		if (this.config == value) {
			return this;
		}
		AdminJsonService.EmbeddedAdminGeneralConfigDto newValue = Preconditions.checkNotNull(value, "config");
		return new ImmutableEmbeddedAdminGeneralConfigResponse(newValue, this.defaultAgentDisplayName);
	}

	public final ImmutableEmbeddedAdminGeneralConfigResponse withDefaultAgentDisplayName(String value) {
		// Here the check uses equals, so an equal string returns this unchanged; a null value
		// makes equals return false and then fails in checkNotNull.
		if (this.defaultAgentDisplayName.equals(value)) {
			return this;
		}
		String newValue = Preconditions.checkNotNull(value, "defaultAgentDisplayName");
		return new ImmutableEmbeddedAdminGeneralConfigResponse(this.config, newValue);
	}

	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) {
			return true;
		}
		// Only this concrete class can be equal, so a Json holder or any other implementation of
		// the interface compares unequal even when it holds the same values.
		return another instanceof ImmutableEmbeddedAdminGeneralConfigResponse
				&& equalTo((ImmutableEmbeddedAdminGeneralConfigResponse) another);
	}

	private boolean equalTo(ImmutableEmbeddedAdminGeneralConfigResponse another) {
		return config.equals(another.config) && defaultAgentDisplayName.equals(another.defaultAgentDisplayName);
	}

	@Override
	public int hashCode() {
		// Each step computes h * 33 plus the field hash, since h << 5 is h * 32; starting from
		// 5381 the first step gives 177573 plus the config hash, and int arithmetic wraps silently
		// on overflow.
		int h = 5381;
		h += (h << 5) + config.hashCode();
		h += (h << 5) + defaultAgentDisplayName.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper("EmbeddedAdminGeneralConfigResponse").omitNullValues()
				.add("config", config).add("defaultAgentDisplayName", defaultAgentDisplayName).toString();
	}

	/**
	 * Mutable holder used only as the delegate target during deserialization; its accessors throw
	 * UnsupportedOperationException, so it must not be handed to copyOf or Builder.copyFrom.
	 */
	@Deprecated
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
	static final class Json implements AdminJsonService.EmbeddedAdminGeneralConfigResponse {
		@Nullable
		AdminJsonService.EmbeddedAdminGeneralConfigDto config;
		@Nullable
		String defaultAgentDisplayName;

		@JsonProperty("config")
		public void setConfig(AdminJsonService.EmbeddedAdminGeneralConfigDto config) {
			this.config = config;
		}

		@JsonProperty("defaultAgentDisplayName")
		public void setDefaultAgentDisplayName(String defaultAgentDisplayName) {
			this.defaultAgentDisplayName = defaultAgentDisplayName;
		}

		@Override
		public AdminJsonService.EmbeddedAdminGeneralConfigDto config() {
			throw new UnsupportedOperationException();
		}

		@Override
		public String defaultAgentDisplayName() {
			throw new UnsupportedOperationException();
		}
	}

	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static ImmutableEmbeddedAdminGeneralConfigResponse fromJson(Json json) {
		Builder builder = builder();
		if (json.config != null) {
			builder.config(json.config);
		}
		if (json.defaultAgentDisplayName != null) {
			builder.defaultAgentDisplayName(json.defaultAgentDisplayName);
		}
		return builder.build();
	}

	public static ImmutableEmbeddedAdminGeneralConfigResponse copyOf(
			AdminJsonService.EmbeddedAdminGeneralConfigResponse instance) {
		// An instance of this class is already immutable, so it is returned as is instead of being
		// copied.
		if (instance instanceof ImmutableEmbeddedAdminGeneralConfigResponse) {
			return (ImmutableEmbeddedAdminGeneralConfigResponse) instance;
		}
		return ImmutableEmbeddedAdminGeneralConfigResponse.builder().copyFrom(instance).build();
	}

	public static ImmutableEmbeddedAdminGeneralConfigResponse.Builder builder() {
		return new ImmutableEmbeddedAdminGeneralConfigResponse.Builder();
	}

	@NotThreadSafe
	public static final class Builder {
		private static final long INIT_BIT_CONFIG = 0x1L;
		private static final long INIT_BIT_DEFAULT_AGENT_DISPLAY_NAME = 0x2L;
		/**
		 * Each set bit marks a required attribute not yet given: 0x3 means both are missing,
		 * config() clears 0x1 to leave 0x2, and build succeeds only once the value reaches 0.
		 */
		private long initBits = 0x3L;

		@Nullable
		private AdminJsonService.EmbeddedAdminGeneralConfigDto config;
		@Nullable
		private String defaultAgentDisplayName;

		private Builder() {
		}

		public final ImmutableEmbeddedAdminGeneralConfigResponse.Builder copyFrom(
				AdminJsonService.EmbeddedAdminGeneralConfigResponse instance) {
			// Both accessors are read and passed through the null-checking setters, so a source
			// returning null from either throws NullPointerException here.
			Preconditions.checkNotNull(instance, "instance");
			config(instance.config());
			defaultAgentDisplayName(instance.defaultAgentDisplayName());
			return this;
		}

		public final ImmutableEmbeddedAdminGeneralConfigResponse.Builder config(
				AdminJsonService.EmbeddedAdminGeneralConfigDto config) {
			this.config = Preconditions.checkNotNull(config, "config");
			initBits &= ~INIT_BIT_CONFIG;
			return this;
		}

		public final ImmutableEmbeddedAdminGeneralConfigResponse.Builder defaultAgentDisplayName(
				String defaultAgentDisplayName) {
			this.defaultAgentDisplayName = Preconditions.checkNotNull(defaultAgentDisplayName,
					"defaultAgentDisplayName");
			initBits &= ~INIT_BIT_DEFAULT_AGENT_DISPLAY_NAME;
			return this;
		}

		public ImmutableEmbeddedAdminGeneralConfigResponse build() {
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
			return new ImmutableEmbeddedAdminGeneralConfigResponse(config, defaultAgentDisplayName);
		}

		/**
		 * Lists the names whose bits are still set, for example [defaultAgentDisplayName] when
		 * only config was given.
		 */
		private String formatRequiredAttributesMessage() {
			List<String> attributes = Lists.newArrayList();
			if ((initBits & INIT_BIT_CONFIG) != 0) {
				attributes.add("config");
			}
			if ((initBits & INIT_BIT_DEFAULT_AGENT_DISPLAY_NAME) != 0) {
				attributes.add("defaultAgentDisplayName");
			}
			return "Cannot build EmbeddedAdminGeneralConfigResponse, some of required attributes are not set "
					+ attributes;
		}
	}
}
