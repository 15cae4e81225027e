package org.galrora.agent.impl;

import java.util.Map;

import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonAutoDetect;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;
import org.galrora.agent.shaded.com.google.common.base.Objects;
import org.galrora.agent.shaded.com.google.common.base.Preconditions;
import org.galrora.agent.shaded.com.google.common.collect.ImmutableMap;
import org.galrora.agent.shaded.javax.annotation.CheckReturnValue;
import org.galrora.agent.shaded.javax.annotation.ParametersAreNonnullByDefault;
import org.galrora.agent.shaded.javax.annotation.concurrent.Immutable;
import org.galrora.agent.shaded.javax.annotation.concurrent.NotThreadSafe;
import org.galrora.agent.shaded.org.checkerframework.checker.nullness.qual.Nullable;

/**
 * @see TransactionCollector.SlowThresholdsForType
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
final class ImmutableSlowThresholdsForType implements TransactionCollector.SlowThresholdsForType {

  private final @Nullable Long defaultThresholdNanos;
  private final ImmutableMap<String, Long> thresholdNanos;

  private ImmutableSlowThresholdsForType(
      @Nullable Long defaultThresholdNanos,
      ImmutableMap<String, Long> thresholdNanos) {
    this.defaultThresholdNanos = defaultThresholdNanos;
    this.thresholdNanos = thresholdNanos;
  }

  @Override
  @JsonProperty("defaultThresholdNanos")
  public @Nullable Long defaultThresholdNanos() {
    return defaultThresholdNanos;
  }

  @Override
  @JsonProperty("thresholdNanos")
  public ImmutableMap<String, Long> thresholdNanos() {
    return thresholdNanos;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link
  ImmutableSlowThresholdsForType#defaultThresholdNanos() defaultThresholdNanos} attribute. An
  equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for defaultThresholdNanos (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSlowThresholdsForType withDefaultThresholdNanos(@Nullable Long value) {
    // The value is compared by equality, not identity, so an equal boxed Long returns this
    // unchanged.
    if (Objects.equal(this.defaultThresholdNanos, value)) return this;
    return new ImmutableSlowThresholdsForType(value, this.thresholdNanos);
  }

  /**
   * Copy the current immutable object by replacing the {@link
  ImmutableSlowThresholdsForType#thresholdNanos() thresholdNanos} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   * @param entries The entries to be added to the thresholdNanos map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSlowThresholdsForType withThresholdNanos(Map<String, ? extends Long> entries) {
    // Only reference identity short-circuits here. An equal but distinct map is still copied into
    // a new instance. ImmutableMap.copyOf may return its argument as is when that argument is
    // already an ImmutableMap.
    if (this.thresholdNanos == entries) return this;
    ImmutableMap<String, Long> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableSlowThresholdsForType(this.defaultThresholdNanos, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSlowThresholdsForType} that have
   * equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@org.galrora.agent.shaded.javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSlowThresholdsForType
        && equalTo((ImmutableSlowThresholdsForType) another);
  }

  private boolean equalTo(ImmutableSlowThresholdsForType another) {
    // This agrees with hashCode(). Both use only the two attributes, and map equality ignores
    // entry order.
    return Objects.equal(defaultThresholdNanos, another.defaultThresholdNanos)
        && thresholdNanos.equals(another.thresholdNanos);
  }

  /**
   * Computes a hash code from attributes: {@code defaultThresholdNanos}, {@code thresholdNanos}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a djb2-style mix: h = h * 33 + part for each attribute. For example, with a null
    // default the first step adds 0, giving 5381 + 172192 = 177573. The map hash is then mixed in
    // the same way. Overflow wraps silently, which is harmless for a hash.
    int h = 5381;
    h += (h << 5) + Objects.hashCode(defaultThresholdNanos);
    h += (h << 5) + thresholdNanos.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SlowThresholdsForType} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues() leaves a null default out of the text entirely instead of printing "null".
    return MoreObjects.toStringHelper("SlowThresholdsForType")
        .omitNullValues()
        .add("defaultThresholdNanos", defaultThresholdNanos)
        .add("thresholdNanos", thresholdNanos)
        .toString();
  }

  /**
   * This is a mutable holder that Jackson fills through the setters. Its accessors throw, so it is
   * only usable as input to fromJson.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements TransactionCollector.SlowThresholdsForType {
    
    @org.galrora.agent.shaded.javax.annotation.Nullable Long defaultThresholdNanos;
    
    /**
     * If the JSON omits this property, the map starts out empty. An explicit JSON null sets it to
     * null, and fromJson then treats that the same as empty.
     */
    @org.galrora.agent.shaded.javax.annotation.Nullable Map<String, Long> thresholdNanos = ImmutableMap.of();
    
    @JsonProperty("defaultThresholdNanos")
    public void setDefaultThresholdNanos(@Nullable Long defaultThresholdNanos) {
      this.defaultThresholdNanos = defaultThresholdNanos;
    }
    
    @JsonProperty("thresholdNanos")
    public void setThresholdNanos(Map<String, Long> thresholdNanos) {
      this.thresholdNanos = thresholdNanos;
    }
    
    @Override
    public Long defaultThresholdNanos() { throw new UnsupportedOperationException(); }
    
    @Override
    public Map<String, Long> thresholdNanos() { throw new UnsupportedOperationException(); }
  }

  /**
   * Jackson binds the input to Json first and delegates to this method. A missing or null default,
   * or a null map, yields a null default or an empty map in the result.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSlowThresholdsForType fromJson(Json json) {
    ImmutableSlowThresholdsForType.Builder builder = ImmutableSlowThresholdsForType.builder();
    if (json.defaultThresholdNanos != null) {
      builder.defaultThresholdNanos(json.defaultThresholdNanos);
    }
    if (json.thresholdNanos != null) {
      builder.putAllThresholdNanos(json.thresholdNanos);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TransactionCollector.SlowThresholdsForType} value.
   * Uses accessors to get values to initialize or copy the new instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SlowThresholdsForType instance
   */
  public static ImmutableSlowThresholdsForType copyOf(TransactionCollector.SlowThresholdsForType instance) {
    // An instance that is already immutable is returned without copying, because it cannot change.
    if (instance instanceof ImmutableSlowThresholdsForType) {
      return (ImmutableSlowThresholdsForType) instance;
    }
    return ImmutableSlowThresholdsForType.builder()
        .copyFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSlowThresholdsForType ImmutableSlowThresholdsForType}.
   * @return A new ImmutableSlowThresholdsForType builder
   */
  public static ImmutableSlowThresholdsForType.Builder builder() {
    return new ImmutableSlowThresholdsForType.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSlowThresholdsForType ImmutableSlowThresholdsForType}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {

    private @Nullable Long defaultThresholdNanos;
    /**
     * Guava's ImmutableMap.Builder rejects duplicate keys at build() time. Putting the same key
     * twice, for example through copyFrom followed by putAllThresholdNanos, makes build() throw
     * IllegalArgumentException. It does not keep the last value.
     */
    private ImmutableMap.Builder<String, Long> thresholdNanos = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SlowThresholdsForType} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder copyFrom(TransactionCollector.SlowThresholdsForType instance) {
      Preconditions.checkNotNull(instance, "instance");
      // The accessor is read once into a local so that only a single call is made on the source.
      Long defaultThresholdNanosValue = instance.defaultThresholdNanos();
      // A null default from the source instance is skipped, so a default already set on this
      // builder survives. Map entries, by contrast, are always appended.
      if (defaultThresholdNanosValue != null) {
        defaultThresholdNanos(defaultThresholdNanosValue);
      }
      putAllThresholdNanos(instance.thresholdNanos());
      return this;
    }

    /**
     * Initializes the value for the {@link ImmutableSlowThresholdsForType#defaultThresholdNanos() defaultThresholdNanos} attribute.
     * @param defaultThresholdNanos The value for defaultThresholdNanos (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder defaultThresholdNanos(@Nullable Long defaultThresholdNanos) {
      this.defaultThresholdNanos = defaultThresholdNanos;
      return this;
    }

    /**
     * Put one entry to the {@link ImmutableSlowThresholdsForType#thresholdNanos() thresholdNanos} map.
     * @param key The key in the thresholdNanos map
     * @param value The associated value in the thresholdNanos map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putThresholdNanos(String key, long value) {
      this.thresholdNanos.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link ImmutableSlowThresholdsForType#thresholdNanos() thresholdNanos} map.
     * @param entry A key-value pair
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putThresholdNanos(Map.Entry<String, ? extends Long> entry) {
      this.thresholdNanos.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link ImmutableSlowThresholdsForType#thresholdNanos() thresholdNanos} map. Nulls are not permitted as keys or values.
     * @param entries The entries that will be added to the thresholdNanos map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder thresholdNanos(Map<String, ? extends Long> entries) {
      // The map builder is replaced rather than cleared, so entries put before this call are
      // dropped. That is what makes this method "set" instead of "add".
      this.thresholdNanos = ImmutableMap.builder();
      return putAllThresholdNanos(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link ImmutableSlowThresholdsForType#thresholdNanos() thresholdNanos} map. Nulls are not permitted as keys or values.
     * @param entries The entries that will be added to the thresholdNanos map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putAllThresholdNanos(Map<String, ? extends Long> entries) {
      // Null keys or values fail here with a NullPointerException. A duplicate key fails later, in
      // build().
      this.thresholdNanos.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableSlowThresholdsForType ImmutableSlowThresholdsForType}.
     * @return An immutable instance of SlowThresholdsForType
     */
    public ImmutableSlowThresholdsForType build() {
      return new ImmutableSlowThresholdsForType(defaultThresholdNanos, thresholdNanos.build());
    }
  }
}
